/*
 * Screen that sets the activity_kind_search layout before the base activity's onCreate. It
 * declares fields typed for the all, artist and notice kinds fragments.
 */
package com.mitario.cloudshow.activity.home;

import android.os.Bundle;

import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.base.BaseActivity;
import com.mitario.cloudshow.fragment.AllKindsFragment;
import com.mitario.cloudshow.fragment.ArtistKindsFragment;
import com.mitario.cloudshow.fragment.NoticeKindsFragment;

public class KindSearchActivity extends BaseActivity {
    AllKindsFragment allKindsFragment;
    ArtistKindsFragment artistKindsFragment;
    NoticeKindsFragment noticeKindsFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kind_search);
        super.onCreate(savedInstanceState);
    }
}
