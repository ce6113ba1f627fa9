// Stand-in for the separate "mob share" module's com.mitario.mob.share.share.ShareAllUtils (not in
// the tree and not served by any registry). Instead of a share SDK's sheet it hands the text to
// Android's own share sheet (an ACTION_SEND chooser).
package com.mitario.mob.share.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public class ShareAllUtils {

    /**
     * Shares text and url as plain text, with title as subject and chooser title. imageUrl is
     * not attached: a plain-text share carries no picture.
     */
    public static void showShare(Context context, String title, String url, String imageUrl, String text) {
        StringBuilder body = new StringBuilder();
        if (!TextUtils.isEmpty(text)) {
            body.append(text);
        }
        if (!TextUtils.isEmpty(url)) {
            if (body.length() > 0) {
                body.append(' ');
            }
            body.append(url);
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, body.toString());
        Intent chooser = Intent.createChooser(send, title);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
