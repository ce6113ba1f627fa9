/*
 * Robolectric tests of ReleaseCircleActivity, the menu over the home screen. Each button opens its
 * screen and back returns to MainActivity, a second tab_fb tap closes the menu, and a camera
 * picture is uploaded and then appears in my album.
 */
package com.mitario.cloudshow.activity;

import com.mitario.cloudshow.JobTestBase;
import com.mitario.cloudshow.activity.home.DtReleaseNoticeActivity;
import com.mitario.cloudshow.activity.home.ReleaseDingTaiActivity;
import com.mitario.cloudshow.activity.home.ReleaseNoticeActivity;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The publish menu from the centre tab button. */
public class ReleaseCircleActivityTest extends JobTestBase {

    /**
     * The screen's simple name is the failure message, so a wrong screen is named in the report.
     */
    private void openFrom(String button, Class<?> screen) {
        device.tap("tab_fb");
        assertTrue(device.top() instanceof ReleaseCircleActivity);
        device.tap(button);
        assertTrue(device.top().getClass().getSimpleName(), screen.isInstance(device.top()));
        device.back();
        assertTrue(device.top() instanceof MainActivity);
    }

    @Test
    public void menuButtonsOpenTheirScreensAndTheTabButtonClosesIt() throws Exception {
        login(MERCHANT);
        openFrom("btn_dongtai", ReleaseNoticeActivity.class);
        openFrom("btn_tonggao", DtReleaseNoticeActivity.class);
        openFrom("btn_niming", ReleaseDingTaiActivity.class);

        device.tap("tab_fb");
        device.tap("tab_fb");
        assertTrue(device.top() instanceof MainActivity);

        device.tap("tab_fb");
        device.tap("btn_paizhao");
        // Fixed bytes decoded from Base64 are written to a temp file, which device.picture hands
        // back as the taken picture.
        File photo = File.createTempFile("photo", ".png");
        Files.write(photo.toPath(), Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAACgAAAAeCAIAAADRv8uKAAAAK0lEQVR4"
                + "nO3NMQ0AAAgDsGmafwHIQgYcTfo3056IWCwWi8VisVgsFov/xgsth36Mmzf4yAAAAABJRU5ErkJggg=="));
        device.picture(photo);
        assertEquals("上传成功", device.toast());
        // After the upload the menu is gone and the home screen is on top.
        assertTrue(device.top() instanceof MainActivity);
        device.tap("tab_zl");
        device.tap("我的相册");
        device.find("image_zs");
    }
}
