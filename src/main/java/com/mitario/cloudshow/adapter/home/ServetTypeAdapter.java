package com.mitario.cloudshow.adapter.home;

import android.content.Context;

/**
 * List of top-level service categories; it shows them the way ClassContentAdatper does.
 */
public class ServetTypeAdapter extends ClassContentAdatper {

    public ServetTypeAdapter(Context context) {
        super(context);
    }
}
