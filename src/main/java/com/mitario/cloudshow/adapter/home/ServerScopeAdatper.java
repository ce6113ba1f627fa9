package com.mitario.cloudshow.adapter.home;

import android.content.Context;

/**
 * Grid of service-scope categories; it shows them the way ClassContentAdatper does.
 */
public class ServerScopeAdatper extends ClassContentAdatper {

    public ServerScopeAdatper(Context context) {
        super(context);
    }
}
