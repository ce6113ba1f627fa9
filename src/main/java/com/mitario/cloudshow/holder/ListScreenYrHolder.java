/*
 * Binds one classify-filter entry into the same row layout that ListScreenHolder uses, and routes
 * a tap on the row to a screen chosen by the entry's status. onBindViewHolder hands the entity to
 * the data binding, fills the picture, name, type, price, rating and popularity views directly,
 * and keeps the entity in a field. onClick reads that field, so a tap acts on the item bound most
 * recently and does nothing before the first bind.
 */
package com.mitario.cloudshow.holder;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.home.NoticeInfoActivity;
import com.mitario.cloudshow.activity.home.ParticularsActivity;
import com.mitario.cloudshow.databinding.ClassifyListCententScreenBinding;
import com.mitario.cloudshow.entity.home.ClassFilletEntity;
import com.mitario.cloudshow.utils.ImageLoadUtils;

import org.xutils.common.util.LogUtil;

public class ListScreenYrHolder extends XViewHolder<ClassFilletEntity> {
    private Context context;
    private ClassifyListCententScreenBinding binding;

    public ListScreenYrHolder(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.classify_list_centent_screen, adapter);
        context = parent.getContext();
        binding = DataBindingUtil.bind(itemView);
        picture = itemView.findViewById(R.id.picture);
        name = itemView.findViewById(R.id.name);
        money = itemView.findViewById(R.id.money);
        occupation = itemView.findViewById(R.id.occupation);
        number = itemView.findViewById(R.id.number);
        site = itemView.findViewById(R.id.site);
        title_layout = itemView.findViewById(R.id.title_layout);
        title_layout.setOnClickListener(this);
    }


    private View title_layout;
    private ImageView picture;
    private TextView name;
    private TextView money;
    private TextView number;
    private TextView site;
    private TextView occupation;

    @Override
    public void onBindViewHolder(ClassFilletEntity itemData) {
        super.onBindViewHolder(itemData);
        binding.setClassfillet(itemData);
        // Saved for onClick, which runs later and has no other access to the bound item.
        classFilletEntity = itemData;
        // Only the first comma-separated path is shown, so p1.jpg,p2.jpg loads p1.jpg. A path made
        // only of commas splits to an empty array and loads nothing, which leaves the picture as
        // it was.
        String[] pic = itemData.getPath().split(",");
        if (pic.length > 0) {
            ImageLoadUtils.imageLoad(context, picture, pic[0]);
        }
        name.setText(itemData.getNickname());
        occupation.setText(itemData.getType());
        // Price is shown per hour, so a price of 120 gives ￥120/小时. A positive_ratio of 98 gives
        // 好评率98%.
        money.setText("￥" + itemData.getPrice() + "/" + "小时");
        number.setText("好评率" + itemData.getPositive_ratio() + "%");
        site.setText("人气" + itemData.getPopularity());
    }

    private ClassFilletEntity classFilletEntity;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.title_layout:
                //按状态跳转到不同界面
                if (classFilletEntity != null) {
                    // Status 1 opens the details screen with key_id as id plus mid. Status 2 opens
                    // the notice screen with key_id as id. Any other status, including null,
                    // ignores the tap.
                    if (TextUtils.equals(classFilletEntity.getStatus(), "1")) {
                        Intent intent = new Intent(context, ParticularsActivity.class);
                        intent.putExtra("id", classFilletEntity.getKey_id() + "");
                        intent.putExtra("mid", classFilletEntity.getMid() + "");
                        context.startActivity(intent);
                    } else if (TextUtils.equals(classFilletEntity.getStatus(), "2")) {
                        //通告
                        LogUtil.e("key_id = "+classFilletEntity.getKey_id());
                        Intent intent = new Intent(context, NoticeInfoActivity.class)
                                .putExtra("id", "" + classFilletEntity.getKey_id());
                        LogUtil.e("通告id = "+classFilletEntity.getKey_id());
                        context.startActivity(intent);
                    }
                }
                break;
        }
    }
}
