/*
 * Checks the two feed tabs against posts another user publishes: the merchant posts through
 * publish, then the artist logs in and works each row's buttons. The 订阅 test follows the like and
 * follow state through a return from other screens and through a recreate of the home activity.
 * The 发现 test checks that only anonymous posts appear there. It also binds a TreeHolder by hand to
 * check what a reused row shows.
 */
package com.mitario.cloudshow.fragment.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mitario.cloudshow.JobTestBase;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.home.CommentActivity;
import com.mitario.cloudshow.activity.home.DongTaiInfoActivity;
import com.mitario.cloudshow.activity.user.UserActivity;
import com.mitario.cloudshow.entity.DingYueEntity;
import com.mitario.cloudshow.holder.TreeHolder;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The 订阅 and 发现 (树洞) tabs: a second user's posts, with like, follow, comment, share and open. */
public class FeedTabsTest extends JobTestBase {

    @Test
    public void subscribedTabShowsAnotherUsersPostAndItsButtonsWork() {
        login(MERCHANT);
        publish("btn_dongtai", "新歌首发，欢迎来听");
        login(ARTIST);
        device.tap("tab_xx");
        String shown = device.shownText();
        assertTrue(shown, shown.contains("星河文化") && shown.contains("新歌首发，欢迎来听") && shown.contains("加关注"));
        // A new post starts at 0 likes.
        assertEquals("0", text("btn_zan_text"));

        // the like toggles with its count; following after a like follows (not unfollows)
        device.tap("btn_zan");
        assertEquals("1", text("btn_zan_text"));
        device.tap("btn_zan");
        assertEquals("0", text("btn_zan_text"));
        device.tap("btn_zan");
        device.tap("tv_gz_layout");
        assertEquals("关注成功", device.toast());
        assertEquals("已关注", text("tv_gz"));

        device.tap("btn_zhuanfa");
        // Sharing opens the system chooser, which the screen dump shows as the pending chooser
        // intent.
        assertTrue(device.screen().contains("request: android.intent.action.CHOOSER"));
        device.tap("btn_pinlun");
        assertTrue(device.top() instanceof CommentActivity);
        device.back();
        device.tap("新歌首发，欢迎来听");
        assertTrue(device.top() instanceof DongTaiInfoActivity);
        device.back();
        device.tap("img_uimg");
        assertTrue(device.top() instanceof UserActivity);
        assertTrue(device.shownText().contains("星河文化"));
        device.back();

        // reloaded on return: the like and the follow are the server's
        assertEquals("1", text("btn_zan_text"));
        assertEquals("已关注", text("tv_gz"));
        // The follow state read back from the server now toggles off.
        device.tap("tv_gz_layout");
        assertEquals("已取消关注", device.toast());

        // as after a turn of the phone: the home screen and its tabs are made again from their saved state
        device.top().recreate();
        device.settle();
        // After recreate the tab has to be chosen again, and it must still list the post.
        device.tap("tab_xx");
        assertTrue(device.shownText().contains("新歌首发，欢迎来听"));
    }

    @Test
    public void discoverTabShowsAnonymousPostsWithLikeCommentShareAndOpen() {
        login(MERCHANT);
        publish("btn_niming", "今天有点累");
        publish("btn_dongtai", "署名的动态");
        login(ARTIST);
        device.tap("tab_wd");
        String shown = device.shownText();
        assertTrue(shown, shown.contains("匿名用户") && shown.contains("今天有点累"));
        // The signed post must not appear here, and the anonymous post must not show its author's
        // name.
        assertFalse(shown, shown.contains("星河文化") || shown.contains("署名的动态"));

        device.tap("btn_zan");
        assertEquals("1", text("btn_zan_shudong"));
        device.tap("btn_zan");
        assertEquals("0", text("btn_zan_shudong"));
        device.tap("btn_zhuanfa");
        assertTrue(device.screen().contains("request: android.intent.action.CHOOSER"));
        device.tap("btn_pinglun");
        assertTrue(device.top() instanceof CommentActivity);
        device.back();
        device.tap("今天有点累");
        assertTrue(device.top() instanceof DongTaiInfoActivity);
        shown = device.shownText();
        assertTrue(shown, shown.contains("匿名用户") && shown.contains("今天有点累"));
        assertFalse(shown, shown.contains("tv_gz_layout"));

        // a row reused from a liked post with a picture shows an unliked post without one as such
        TreeHolder row = new TreeHolder(new FrameLayout(device.top()), null);
        DingYueEntity liked = new DingYueEntity();
        liked.setIs_like(1);
        liked.setPath("/upload/p.jpg");
        row.onBindViewHolder(liked);
        row.onBindViewHolder(new DingYueEntity());
        // Constant states are compared because two loads of one drawable are different objects;
        // matching ic_zan shows the unliked icon was restored.
        assertSame(device.top().getDrawable(R.drawable.ic_zan).getConstantState(),
                ((ImageView) row.itemView.findViewById(R.id.zan)).getDrawable().getConstantState());
        assertEquals(View.GONE, row.itemView.findViewById(R.id.shu_dong_image).getVisibility());
        row.onBindViewHolder(liked);
        // Binding the liked post again shows the picture, so a row hidden by the earlier bind is
        // shown again when a picture is present.
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.shu_dong_image).getVisibility());
    }
}
