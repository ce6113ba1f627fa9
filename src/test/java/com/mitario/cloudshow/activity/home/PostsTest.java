/*
 * Checks posts: a post's page with its likes, follows and comments, publishing signed and
 * anonymous posts, and the lists of one user's posts. The tests work through the UI with the
 * shared device and the publish helper. feedRows reads the signed feed straight from the server
 * through the app's own x.http client, to check stored fields the UI doesn't show. One test also
 * binds DingYueDetailHolder and DongTaiInfoHolder by hand to check how a reused row is reset.
 */
package com.mitario.cloudshow.activity.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.elvatra.framework.http.ParamsMap;
import com.elvatra.framework.http.XCallback;
import com.elvatra.framework.http.XPage;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.framework.x;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fasterxml.jackson.core.type.TypeReference;
import com.mitario.cloudshow.ConstHost;
import com.mitario.cloudshow.JobTestBase;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.MainActivity;
import com.mitario.cloudshow.activity.mine.MyDongTaiActivity;
import com.mitario.cloudshow.activity.user.UserActivity;
import com.mitario.cloudshow.entity.home.CommentListEntity;
import com.mitario.cloudshow.entity.home.DongTaiInfoEntity;
import com.mitario.cloudshow.holder.DingYueDetailHolder;
import com.mitario.cloudshow.holder.DongTaiInfoHolder;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** A post's page, comments, publishing signed and anonymous posts, and the lists of one user's posts. */
public class PostsTest extends JobTestBase {

    /** The signed feed's rows as the server sends them, read through the app's own client. */
    private List<Map<String, Object>> feedRows() {
        // type 1 is posted to DING_YUE_URL. On success the page's rows are copied into the list,
        // and on failure the list stays empty.
        final List<Map<String, Object>> rows = new ArrayList<>();
        ParamsMap params = new ParamsMap();
        params.put("type", "1");
        x.http().post(device.top(), ConstHost.DING_YUE_URL, params, new XCallback.XCallbackEntity<XPage<Map<String, Object>>>() {
            @Override
            public TypeReference getTypeReference() {
                // The TypeReference gives Jackson the full generic shape XResult<XPage<Map>>,
                // which erasure would otherwise lose, so data arrives as a typed page.
                return new TypeReference<XResult<XPage<Map<String, Object>>>>() {
                };
            }

            @Override
            public void onSuccess(int code, String msg, XPage<Map<String, Object>> data) {
                rows.addAll(data.getData());
            }

            @Override
            public void onFinished() {
            }
        });
        // settle lets the asynchronous request finish, so that rows is filled before it is
        // returned.
        device.settle();
        return rows;
    }

    @Test
    public void postPageShowsThePostAndReloadsLikeAndFollowOnReturn() {
        login(MERCHANT);
        publish("btn_dongtai", "新歌首发，欢迎来听");
        login(ARTIST);
        device.tap("tab_xx");
        device.tap("新歌首发，欢迎来听");
        assertTrue(device.top() instanceof DongTaiInfoActivity);
        String shown = device.shownText();
        assertTrue(shown, shown.contains("星河文化") && shown.contains("新歌首发，欢迎来听") && shown.contains("评论（0）人"));
        // A like and a follow are made here. After visiting the poster's page and coming back, the
        // page reloads, and both must still read 1 and 已关注.
        device.tap("btn_zan");
        assertEquals("1", text("btn_zan_text"));
        device.tap("tv_gz_layout");
        assertEquals("已关注", text("tv_gz"));
        device.tap("img_uimg");
        assertTrue(device.top() instanceof UserActivity);
        device.back();
        assertTrue(device.top() instanceof DongTaiInfoActivity);
        assertEquals("1", text("btn_zan_text"));
        assertEquals("已关注", text("tv_gz"));
        // 转发 shares the app, as a feed row's does
        device.tap("btn_zhuanfa");
        String happened = device.screen();
        assertTrue(happened, happened.contains("request: android.intent.action.CHOOSER") && happened.contains("pocket-economy.apk"));

        // the post's row reused from an anonymous, unverified, liked post with two pictures for another
        // user's post: the avatar is the poster's (Fresco's controller names its address)
        FrameLayout parent = new FrameLayout(device.top());
        DingYueDetailHolder post = new DingYueDetailHolder(parent, null);
        DongTaiInfoEntity anonymous = new DongTaiInfoEntity();
        // The first bind sets type 2, status 0, is_like 1, an avatar and two picture paths. The
        // second bind sets type 1 and a uid and leaves the rest unset. Every state that the first
        // bind set must then be reset.
        anonymous.setType(2);
        anonymous.setStatus("0");
        anonymous.setIs_like(1);
        anonymous.setHead_portrait("/upload/head.jpg");
        anonymous.setPath("/upload/1.jpg,/upload/2.jpg");
        post.onBindViewHolder(anonymous);
        View row = post.itemView;
        assertTrue(String.valueOf(((SimpleDraweeView) row.findViewById(R.id.img_uimg)).getController()).contains("/upload/head.jpg"));
        DongTaiInfoEntity other = new DongTaiInfoEntity();
        other.setType(1);
        other.setUid("10002");
        post.onBindViewHolder(other);
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_gz_layout).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_renzheng).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_renzheng_x).getVisibility());
        // The drawables are compared by ConstantState because two loads of the same resource are
        // different objects that share one state.
        assertSame(device.top().getDrawable(R.drawable.ic_zan).getConstantState(),
                ((ImageView) row.findViewById(R.id.imageView)).getDrawable().getConstantState());
        assertEquals(View.GONE, row.findViewById(R.id.gridView_img).getVisibility());
        // and a comment row reused from an unverified commenter for a verified one
        DongTaiInfoHolder comment = new DongTaiInfoHolder(parent, null);
        CommentListEntity unverified = new CommentListEntity();
        unverified.setStatus("0");
        comment.onBindViewHolder(unverified);
        // A default CommentListEntity after one with status 0 must show both verification badges
        // again.
        comment.onBindViewHolder(new CommentListEntity());
        assertEquals(View.VISIBLE, comment.itemView.findViewById(R.id.iv_renzheng).getVisibility());
        assertEquals(View.VISIBLE, comment.itemView.findViewById(R.id.iv_renzheng_x).getVisibility());
    }

    @Test
    public void commentNeedsTextAndShowsOnThePostsPage() {
        login(MERCHANT);
        publish("btn_dongtai", "新歌首发，欢迎来听");
        login(ARTIST);
        device.tap("tab_xx");
        device.tap("btn_pinlun");
        device.tap("btn_right");
        // An empty comment is refused and CommentActivity stays open.
        assertEquals("内容不能为空", device.toast());
        assertTrue(device.top() instanceof CommentActivity);
        device.type("et_context", "期待现场😀");
        device.tap("btn_right");
        // A comment sent from the feed returns to MainActivity, and the row's comment count
        // becomes 1.
        assertTrue(device.top() instanceof MainActivity);
        assertEquals("1", text("btn_pinlun_text"));

        device.tap("新歌首发，欢迎来听");
        device.tap("btn_pinlun");
        device.type("et_context", "再来一首");
        device.tap("btn_right");
        // A comment sent from the post's page returns there instead, and the page shows both
        // comments.
        assertTrue(device.top() instanceof DongTaiInfoActivity);
        String shown = device.shownText();
        assertTrue(shown, shown.contains("再来一首") && shown.contains("林小乐") && shown.contains("评论（2）人"));
        // the header and both comments are in the list (the older one is below the fold)
        assertEquals(3, ((XRecyclerEntityView) device.find("mXRecyclerEntityView")).getXRecyclerViewAdapter().getItemCount());
    }

    @Test
    public void postWithPictureTogglesAndMentionShowsInFeedAndMyPosts() throws Exception {
        // This picture file's bytes differ from NoticeTest's but are written the same way.
        File picture = File.createTempFile("picture", ".png");
        Files.write(picture.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGM4YWQEAALyAS2saifrAAAAAElFTkSuQmCC"));
        login(ARTIST);
        device.tap("tab_fb");
        device.tap("btn_dongtai");
        device.tap("btn_right");
        assertEquals("内容不能为空", device.toast());
        device.type("et_context", "周末驻唱😀");
        device.tap("choice_add");
        device.picture(picture);
        // bt_toggle and bt_area are tapped only on this post. The server later stores it with
        // is_visible and address 2, and the merchant's untouched post with 1.
        device.tap("bt_toggle");
        device.tap("bt_area");
        device.tap("btn_right");
        assertEquals("发布成功", device.toast());

        login(MERCHANT);
        device.tap("tab_xx");
        // The merchant first follows the feed's poster, and 林小乐 is then picked from the btn_yuying
        // list, which appends @林小乐 to the text.
        device.tap("tv_gz_layout");
        device.tap("tab_zl");
        device.tap("我的动态");
        device.tap("btn_right");
        device.type("et_context", "感谢合作");
        device.tap("btn_yuying");
        device.tap("林小乐");
        assertEquals("感谢合作@林小乐", text("et_context"));
        device.tap("btn_right");
        assertEquals("发布成功", device.toast());
        assertTrue(device.top() instanceof MyDongTaiActivity);
        assertTrue(device.shownText().contains("感谢合作@林小乐"));

        device.back();
        device.tap("tab_xx");
        String shown = device.shownText();
        assertTrue(shown, shown.contains("感谢合作@林小乐") && shown.contains("周末驻唱😀") && shown.contains("image_zs"));
        // The rows come newest first: index 0 is the merchant's post without a picture, whose path
        // is empty, and index 1 is the artist's post, whose path points into the upload folder.
        List<Map<String, Object>> rows = feedRows();
        assertEquals("感谢合作@林小乐", rows.get(0).get("content"));
        assertEquals("1", rows.get(0).get("is_visible"));
        assertEquals("1", rows.get(0).get("address"));
        assertEquals("", rows.get(0).get("path"));
        assertEquals("2", rows.get(1).get("is_visible"));
        assertEquals("2", rows.get(1).get("address"));
        assertTrue(String.valueOf(rows.get(1).get("path")).startsWith("http://127.0.0.1:8084/upload/"));
        // 公开可见 was left off: the others don't see the post
        login(ARTIST);
        device.tap("tab_xx");
        shown = device.shownText();
        assertTrue(shown, shown.contains("周末驻唱😀") && !shown.contains("感谢合作@林小乐"));
    }

    @Test
    public void anonymousPostNeedsTextAndShowsUnderDiscover() {
        login(MERCHANT);
        device.tap("tab_fb");
        // btn_niming opens ReleaseDingTaiActivity, which also refuses empty text.
        device.tap("btn_niming");
        device.tap("btn_right");
        assertEquals("内容不能为空", device.toast());
        assertTrue(device.top() instanceof ReleaseDingTaiActivity);
        device.type("et_context", "今天有点累");
        device.tap("btn_right");
        assertEquals("发布成功", device.toast());
        // Under tab_wd the post shows as 匿名用户 instead of the merchant's name.
        device.tap("tab_wd");
        String shown = device.shownText();
        assertTrue(shown, shown.contains("今天有点累") && shown.contains("匿名用户"));
    }

    @Test
    public void myPostsHavePublishAndAnArtistsPostsHaveNone() {
        login(ARTIST);
        // 公开可见 left off
        device.tap("tab_fb");
        device.tap("btn_dongtai");
        // This post is sent with the form's defaults, so the other user's view below must not show
        // it.
        device.type("et_context", "只给自己看");
        device.tap("btn_right");
        publish("btn_dongtai", "周末驻唱");
        publish("btn_niming", "匿名心事");
        device.tap("tab_zl");
        device.tap("我的动态");
        String shown = device.shownText();
        assertTrue(shown, shown.contains("周末驻唱") && shown.contains("匿名心事"));
        // The btn_right label reads 发布 on one's own post list and is empty on another user's.
        assertEquals("发布", text("btn_right"));

        login(MERCHANT);
        device.tap("民谣弹唱");
        device.tap("xq_dt");
        assertTrue(device.top() instanceof MyDongTaiActivity);
        // Opened from an artist's page, the same MyDongTaiActivity is titled 艺人动态 and hides both
        // the anonymous post and the one kept from others.
        assertEquals("艺人动态", device.top().getTitle().toString());
        shown = device.shownText();
        assertTrue(shown, shown.contains("周末驻唱") && !shown.contains("匿名心事") && !shown.contains("只给自己看"));
        assertEquals("", text("btn_right"));
    }
}
