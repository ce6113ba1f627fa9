package com.mitario.cloudshow.activity.home;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.mitario.cloudshow.JobTestBase;

import org.junit.Test;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/** TEMPORARY scratch (helper artist): deleted after use. */
public class ArtistScratchTest extends JobTestBase {

    private JsonNode call(String path, String... kv) throws Exception {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            b.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8084/index.php/app/" + path + ".html").openConnection();
        c.setDoOutput(true);
        c.setRequestMethod("POST");
        try (OutputStream o = c.getOutputStream()) { o.write(b.toString().getBytes("UTF-8")); }
        try (InputStream in = c.getInputStream()) {
            JsonNode n = new ObjectMapper().readTree(in);
            System.out.println("SCRATCH " + path + " " + n);
            return n;
        }
    }

    @Test
    public void reviewShows() throws Exception {
        String mt = call("yymember/login", "mobile", MERCHANT, "password", PASSWORD).path("data").path("token").asText();
        String at = call("yymember/login", "mobile", ARTIST, "password", PASSWORD).path("data").path("token").asText();
        String order = call("yyrecord/createindent", "token", mt, "serveid", "1", "anid", "3", "type", "2").path("data").asText();
        call("yyannunciate/getallserve", "token", mt, "mid", "10001");
        call("yyrecord/record_pay", "token", mt, "kid", order, "type", "1");
        String pact = call("yyrecord/getpact", "token", at, "kid", order).path("data").path("key_id").asText();
        call("yyrecord/confirmpact", "token", at, "kid", pact, "type", "1");
        call("yyrecord/record_pay", "token", mt, "kid", order, "type", "1");
        call("yyrecord/affirmserve", "token", mt, "kid", order);
        call("yyrecord/commentserve", "token", mt, "indentid", order, "content", "唱得很好", "grade", "1");
        login(MERCHANT);
        device.tap("林小乐");
        System.out.println("SCRATCH " + device.screen());
        device.screenshot(new java.io.File("/tmp/artist-review.png"));
    }
}
