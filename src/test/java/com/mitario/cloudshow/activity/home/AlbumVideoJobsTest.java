/*
 * Robolectric job tests for album and verification uploads. Pictures from the album camera and the
 * publish menu go into the signed-in user's album, and the verification screen stores pictures and
 * a video address. The stored video and batches then show to another user on the artist's page.
 * Batches are counted from markers in shownText, and pictures are fed to the app through
 * device.picture.
 */
package com.mitario.cloudshow.activity.home;

import android.view.ViewGroup;

import com.mitario.cloudshow.JobTestBase;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.MainActivity;
import com.mitario.cloudshow.activity.ReleaseCircleActivity;
import com.mitario.cloudshow.activity.mine.MineJobsTest;
import com.mitario.cloudshow.activity.mine.RengZhengActivity;

import org.junit.Test;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Issue 15: album, camera, verification, verification video and the multi-image picker's uploader. */
public class AlbumVideoJobsTest extends JobTestBase {

    /**
     * split with -1 keeps trailing empty pieces, so the number of pieces minus one is the number
     * of matches: "a tv_time b tv_time " splits into 3 pieces and gives 2. The word is read as a
     * regular expression.
     */
    private static int count(String text, String word) {
        return text.split(word, -1).length - 1;
    }

    /** Opens my album from the 我的 grid and gives the number of batches shown. */
    private int myAlbumBatches() {
        device.tap("tab_zl");
        device.tap("我的相册");
        assertTrue(device.top() instanceof AlbumActivity);
        // There is one tv_time marker per shown batch.
        return count(device.shownText(), "tv_time ");
    }

    /** On the verification screen: pictures through the picker, the video address, then 确定. */
    private void verify(String url, File... pictures) {
        assertTrue(device.top() instanceof RengZhengActivity);
        for (File picture : pictures) {
            device.tap("choice_add");
            try {
                device.picture(picture);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        device.type("user_url", url);
        device.tap("btn_right");
    }

    @Test
    public void albumCameraUploadsAndShowsTheBatchToOthers() throws Exception {
        login(ARTIST);
        assertEquals(0, myAlbumBatches());
        // On the album screen, btn_right takes a picture for upload.
        device.tap("btn_right");
        device.picture(MineJobsTest.picture());
        assertEquals("上传成功", device.toast());
        assertEquals(1, count(device.shownText(), "tv_time "));
        login(MERCHANT);
        // The merchant opens the artist's page by nickname and then its album.
        device.tap("林小乐");
        device.tap("xq_xc");
        assertTrue(device.top() instanceof AlbumActivity);
        assertEquals(1, count(device.shownText(), "tv_time "));
    }

    @Test
    public void publishMenuPhotoGoesToTheAlbum() throws Exception {
        login(ARTIST);
        device.tap("tab_fb");
        assertTrue(device.top() instanceof ReleaseCircleActivity);
        device.tap("btn_paizhao");
        device.picture(MineJobsTest.picture());
        assertEquals("上传成功", device.toast());
        assertTrue(device.top() instanceof MainActivity);
        assertEquals(1, myAlbumBatches());
    }

    @Test
    public void verificationStoresPicturesAndVideo() throws Exception {
        login(ARTIST);
        device.tap("tab_zl");
        device.tap("iv_head");
        device.tap("tv_renzheng");
        device.tap("btn_right");
        // Confirming with no video address is refused with this toast.
        assertEquals("地址不能为空", device.toast());
        verify("http://video.example/lin.mp4", MineJobsTest.picture());
        assertEquals("上传成功", device.toast());
        assertTrue(device.shownText().contains("已认证"));
        device.back();
        // The verification pictures land in the album as one batch.
        assertEquals(1, myAlbumBatches());
    }

    @Test
    public void verificationVideoIsChangedAndShownOnTheArtistPage() throws Exception {
        login(ARTIST);
        device.tap("tab_zl");
        device.tap("我的认证视频");
        // No video is stored yet, so the list shows its empty view.
        assertTrue(device.shownText().contains("list_empty"));
        device.tap("btn_right");
        // the pictures may be left out
        verify("http://video.example/lin.mp4");
        assertEquals("上传成功", device.toast());
        assertTrue(device.top() instanceof VideoXiuGaiActivity);
        assertTrue(device.shownText().contains("http://video.example/lin.mp4"));
        login(MERCHANT);
        device.tap("林小乐");
        device.tap("xq_sp");
        assertTrue(device.shownText().contains("http://video.example/lin.mp4"));
    }

    @Test
    public void pickerUploadsEachPictureAndJoinsThePaths() throws Exception {
        login(ARTIST);
        device.tap("tab_zl");
        device.tap("iv_head");
        device.tap("tv_renzheng");
        verify("http://video.example/lin.mp4", MineJobsTest.picture(), MineJobsTest.picture());
        assertEquals("上传成功", device.toast());
        device.back();
        myAlbumBatches();
        ViewGroup grid = (ViewGroup) device.top().findViewById(R.id.gridView);
        // Both pictures of one verification show in one batch's grid.
        assertEquals(2, grid.getChildCount());
        // a picture the server refuses: its message shows, and the video is stored without it
        device.back();
        device.tap("iv_head");
        device.tap("tv_renzheng");
        // An empty file: its upload is refused with the server's message, yet the video address is
        // still stored.
        verify("http://video.example/lin2.mp4", File.createTempFile("empty", ".png"));
        String happened = device.screen();
        assertTrue(happened, happened.contains("toast: 请选择要上传的文件") && happened.contains("toast: 上传成功"));
        device.back();
        // The refused picture adds no batch, so the album still has one.
        assertEquals(1, myAlbumBatches());
    }
}
