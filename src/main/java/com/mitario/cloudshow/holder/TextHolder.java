/*
 * Builds a plain text row for a RecyclerView in code, with no layout file: a full-width white
 * TextView 40dp high and text centred vertically. Each bind shows the given string as the row's
 * text.
 */
package com.mitario.cloudshow.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvatra.framework.utils.XViewUtil;
import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.mitario.cloudshow.R;

public class TextHolder extends XViewHolder<String> {
    TextView textView;
   private Context context;
    public TextHolder(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(new TextView(parent.getContext()), adapter);
        context=parent.getContext();
        // dip2px turns 40dp into pixels for the row height, so the height scales with screen
        // density while the width fills the parent.
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, XViewUtil.dip2px(parent.getContext(), 40)));
        textView=(TextView)itemView;
        textView.setGravity(Gravity.CENTER_VERTICAL);
        // setPadding takes raw pixels, so this left inset is 15px and does not scale with density.
        textView.setPadding(15, 0, 0, 0);
        textView.setBackgroundResource(R.color.white);
    }

    @Override
    public void onBindViewHolder(String itemData) {
        super.onBindViewHolder(itemData);
        textView.setText(itemData);
    }
}
