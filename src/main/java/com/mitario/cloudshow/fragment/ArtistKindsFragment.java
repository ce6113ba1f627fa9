/*
 * Inflates fragment_index and hands it back as the view. It binds no widgets and makes no
 * requests.
 */
package com.mitario.cloudshow.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitario.cloudshow.R;

public class ArtistKindsFragment extends Fragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_index, null);

        return view;
    }
}
