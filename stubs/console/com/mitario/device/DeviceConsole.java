package com.mitario.device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stands in for the phone's screen: a console over {@link Device}. It prints the current screen after
 * each command and reads commands from standard input (see HELP). Started by stubs/start.sh.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeviceConsole {

    static final String HELP = "commands: screen | tap <id or text> | type <id> <text> | back | wait <seconds>\n"
            + "  swipe <id> up|down|left|right | drag <id> <from%> <to%>\n"
            + "  picture <file> (answers the camera, gallery or crop) | start <Activity> [key=value ...]\n"
            + "  shot <file.png> | help | quit";

    @Test
    public void run() throws Exception {
        Device device = Device.boot();
        System.out.println(HELP);
        System.out.print(device.screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line;
        System.out.print("> ");
        System.out.flush();
        while ((line = in.readLine()) != null) {
            line = line.trim();
            String[] words = line.split("\\s+", 3);
            try {
                switch (words[0]) {
                    case "":
                    case "screen":
                        break;
                    case "quit":
                        return;
                    case "tap":
                        device.tap(line.substring(4).trim());
                        break;
                    case "type":
                        device.type(words[1], words.length > 2 ? words[2] : "");
                        break;
                    case "swipe":
                        device.swipe(words[1], words[2]);
                        break;
                    case "drag":
                        String[] along = words[2].split("\\s+");
                        device.drag(words[1], Float.parseFloat(along[0]), Float.parseFloat(along[1]));
                        break;
                    case "back":
                        device.back();
                        break;
                    case "wait":
                        device.waitSeconds(Long.parseLong(words[1]));
                        break;
                    case "picture":
                        device.picture(new File(line.substring(8).trim()));
                        break;
                    case "shot":
                        device.screenshot(new File(words[1]));
                        System.out.println("saved " + words[1]);
                        break;
                    case "start":
                        Map<String, String> extras = new LinkedHashMap<>();
                        String[] parts = line.split("\\s+");
                        for (int i = 2; i < parts.length; i++) {
                            int eq = parts[i].indexOf('=');
                            extras.put(parts[i].substring(0, eq), parts[i].substring(eq + 1));
                        }
                        device.start(words[1], extras);
                        break;
                    default:
                        System.out.println(HELP);
                }
            } catch (RuntimeException e) {
                System.out.println("!! " + e);
            }
            device.settle();
            System.out.print(device.screen());
            System.out.print("> ");
            System.out.flush();
        }
    }
}
