/*
 * Robolectric tests of shared framework parts, run on the booted device from JobTestBase. They
 * cover sign-in posting a UserInfoEntity on EventBus and storing it through MemberManager, a
 * request helper answering on the main thread, paged loading in XRecyclerEntityView, and the
 * wiring of XRecyclerView and XViewHolder. Posted users are gathered in logins by the @Subscribe
 * method while the test is registered.
 */
package com.elvatra.framework;

import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import com.elvatra.framework.member.MemberManager;
import com.elvatra.framework.member.UserInfoEntity;
import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.framework.view.recyclerView.XRecyclerView;
import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.mitario.cloudshow.JobTestBase;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.home.TodayHeadineActivity;
import com.mitario.cloudshow.callback.Callback;
import com.mitario.cloudshow.entity.mine.UserEntity;
import com.mitario.cloudshow.fractory.OrderFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class FrameworkTest extends JobTestBase {

    private final List<UserInfoEntity> logins = new ArrayList<>();

    @Subscribe
    public void onLogin(UserInfoEntity user) {
        logins.add(user);
    }

    /**
     * Signs in with any password, unlike JobTestBase.login, which always uses PASSWORD.
     */
    private void login(String mobile, String password) {
        start("user.LoginActivity");
        device.type("et_username_dl", mobile);
        device.type("et_password_dl", password);
        device.tap("btn_login");
    }

    @Test
    public void loginPostsEventLoginAndStoresTheUser() {
        // Registered before the first attempt, so an event from the wrong password would be
        // caught.
        EventBus.getDefault().register(this);
        login(ARTIST, "wrong");
        assertNotNull(device.toast());
        assertTrue(logins.isEmpty());
        // A refused sign-in shows a toast, posts nothing and leaves the stored uid at 0.
        assertEquals(0, x.user().getUserInfo().uid);

        login(ARTIST, PASSWORD);
        EventBus.getDefault().unregister(this);
        assertEquals(1, logins.size());
        assertEquals(UserInfoEntity.Event.EVENT_LOGIN, logins.get(0).event_type);
        // A fresh MemberManager reads the stored user, so this checks what was saved, not only
        // what was posted.
        UserInfoEntity stored = new MemberManager().getUserInfo();
        assertTrue(stored.uid > 0);
        assertEquals(logins.get(0).uid, stored.uid);
        assertNotNull(stored.token);
    }

    @Test
    public void getAddsStoredUidAndTokenAndAnswersOnTheMainThreadInOrder() {
        login(ARTIST);
        final List<String> calls = new ArrayList<>();
        OrderFactory.getUserInfo(device.top(), new Callback<UserEntity>() {
            @Override
            public void onSuccess(UserEntity data) {
                // Each entry records whether it ran on the main looper.
                calls.add("success " + data.getNickname() + " " + (Looper.myLooper() == Looper.getMainLooper()));
            }

            @Override
            public void onFinished() {
                calls.add("finished " + (Looper.myLooper() == Looper.getMainLooper()));
            }
        });
        // Runs the pending request and its callbacks before the check.
        device.settle();
        // Success comes first with the seeded artist's nickname, then finished, both on the main
        // thread.
        assertEquals("[success 林小乐 true, finished true]", calls.toString());
    }

    @Test
    public void entityListLoadsPageOneThenTheNextPages() {
        device.tap("sy_ckgd");
        assertTrue(device.top() instanceof TodayHeadineActivity);
        XRecyclerEntityView list = (XRecyclerEntityView) device.top().findViewById(R.id.mXRecyclerEntityView);
        RecyclerView.Adapter<?> rows = list.getRecyclerView().getAdapter();
        int all = rows.getItemCount();
        // The seeded server data gives five rows.
        assertEquals(5, all);

        // Pages of two: page 1 replaces the rows (the list may fetch the next page by itself while it
        // still fits on the screen), further pages append, and the empty page after the end adds nothing.
        list.put("pageSize", "2");
        list.onRefresh();
        device.settle();
        int first = rows.getItemCount();
        // The count is 2 if only page 1 came, or 4 if the list also fetched page 2 to fill the
        // screen.
        assertTrue(first == 2 || first == 4);
        // Three more loads cover both cases. From 2 rows, pages 2 and 3 reach 4 and 5 and page 4
        // adds nothing. From 4 rows, page 3 reaches 5 and the rest are empty.
        for (int i = 0; i < 3; i++) {
            list.onLoadMore();
            device.settle();
        }
        assertEquals(all, rows.getItemCount());
        list.onRefresh();
        device.settle();
        assertEquals(first, rows.getItemCount());
        // The empty pages raise no toast.
        assertFalse(device.screen().contains("toast"));
    }

    @Test
    public void aListTakesTheCallersRefreshListenerLayoutAndHolders() {
        XRecyclerView list = new XRecyclerView(device.top());
        final List<String> calls = new ArrayList<>();
        list.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                calls.add("refresh");
            }
        });
        // Checked without settle, so autoRefresh calls the listener straight away.
        list.autoRefresh();
        assertEquals("[refresh]", calls.toString());

        GridLayoutManager grid = new GridLayoutManager(device.top(), 2);
        list.setLayout(grid);
        assertSame(grid, list.getRecyclerView().getLayoutManager());

        // A holder built with the list's adapter gets a click listener on its item view;
        // notifyDataSetChanged on the holder is only called here, not checked.
        XViewHolder<Object> holder = new XViewHolder<>(new FrameLayout(device.top()), list.getXRecyclerViewAdapter());
        assertTrue(holder.itemView.hasOnClickListeners());
        holder.notifyDataSetChanged();
    }
}
