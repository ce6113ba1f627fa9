/*
 * Loads my followed users through PublishFactory.getGuanZhu and builds two lists in the same
 * order: SortModel entries kept in contacts and nicknames shown in the ListView. A tap maps the
 * row position to the matching SortModel, posts it on EventBus and closes.
 */
package com.mitario.cloudshow.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.elvatra.framework.http.XPage;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.base.BaseActivity;
import com.mitario.cloudshow.callback.Callback;
import com.mitario.cloudshow.entity.EventEntity;
import com.mitario.cloudshow.entity.mine.MyFollowEntity;
import com.mitario.cloudshow.fractory.PublishFactory;
import com.mitario.cloudshow.view.sortlistview.SortModel;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks one of the users I follow to @-mention. No extras. The choice goes back as event 33 with a
 * SortModel (kid = uid, name = nickname) and the screen closes.
 */
public class SelectContactsActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    protected ListView listView;
    /**
     * Row i of the list is contacts entry i; the list stays empty until the response arrives, and
     * while it is empty there are no rows to tap.
     */
    private List<SortModel> contacts = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setContentView(R.layout.activity_base_listview);
        super.onCreate(savedInstanceState);
        setTitle("选择联系人");
        initView();
    }

    private void initView() {
        listView = findViewById(R.id.list_view);
        listView.setEmptyView(findViewById(R.id.list_empty));
        listView.setOnItemClickListener(this);

        PublishFactory.getGuanZhu(this, new Callback<XPage<MyFollowEntity>>() {
            @Override
            public void onSuccess(XPage<MyFollowEntity> result) {
                List<SortModel> list = new ArrayList<>();
                List<String> names = new ArrayList<>();
                // Null data leaves both lists empty, so the list_empty view is shown.
                if (result.getData() != null) {
                    for (MyFollowEntity entity : result.getData()) {
                        SortModel sortModel = new SortModel();
                        sortModel.setKid(entity.getUid());
                        sortModel.setName(entity.getNickname());
                        list.add(sortModel);
                        names.add(entity.getNickname());
                    }
                }
                // Replaced together with the adapter so positions stay aligned with the rows.
                contacts = list;
                listView.setAdapter(new ArrayAdapter<String>(SelectContactsActivity.this, android.R.layout.simple_list_item_1, names));
            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Relies on contacts matching the row order; the post happens before finish, so
        // subscribers get the choice before this screen goes away.
        EventBus.getDefault().post(new EventEntity(EventEntity.SELECT_CONTACTS, contacts.get(position)));
        finish();
    }
}
