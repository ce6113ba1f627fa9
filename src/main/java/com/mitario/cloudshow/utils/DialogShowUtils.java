/*
 * Static helpers that build and show the app's dialogs: photo source pickers, a call confirmation,
 * dialogs that add, edit or delete a service amount, two display-only prompts, and a confirm
 * dialog showing caller text. Each custom dialog follows the same order: create a Dialog with
 * myDialogTheme, inflate a layout, clear the window background, set the content, show it, then
 * look up views and wire the buttons. Results leave a dialog in one of three ways: a
 * caller-supplied callback, an EventEntity posted on EventBus, or a camera, album or phone-call
 * action. No state is kept between calls; each dialog's views are held only by its own listeners.
 */
package com.mitario.cloudshow.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.elvatra.framework.utils.PermissionUtil;
import com.elvatra.framework.utils.XToastUtil;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.callback.Callback;
import com.mitario.cloudshow.entity.EventEntity;
import com.mitario.cloudshow.entity.SetServerEntity;
import com.mitario.cloudshow.fractory.MyFactory;
import com.mitario.cloudshow.utils.photo.CramUtils;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.util.LogUtil;

public class DialogShowUtils {

    /**
     * Offers the entries of R.array.photo_arr: index 0 starts cramUtils.camera() and index 1
     * starts cramUtils.album(). Any other index does nothing, so the array order must match these
     * cases.
     */
    public static void showFeedback(Activity activity, final CramUtils cramUtils){
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("图片选择");
        builder.setItems(R.array.photo_arr, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        cramUtils.camera();
                        break;
                    case 1:
                        cramUtils.album();
                        break;
                }
            }
        });
        builder.create().show();

    }

    /**
     * Shows the number as the dialog title, and confirming passes it to callPhoneDialog. There the
     * context is cast to Activity, so passing any other Context type throws ClassCastException on
     * the confirm tap.
     */
    public static void showCallDialog(final Context context, final String num) {
        final Dialog dialog = new Dialog(context, R.style.myDialogTheme);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_call, null);
        // Colour value 0 is fully transparent, which removes the window's default background so
        // only the inflated layout's own shape is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0)); // 关键代码
        dialog.setContentView(view);
        dialog.show();

        TextView tv_title = view.findViewById(R.id.title);
        Button bt_cancel = view.findViewById(R.id.bt_cancel);
        Button bt_sure = view.findViewById(R.id.bt_sure);

        tv_title.setText(num);
        bt_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhoneDialog((Activity) context,num);
                // The dialog closes after callPhoneDialog returns, whether or not a call was
                // started.
                dialog.dismiss();

            }
        });
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Dials directly with ACTION_CALL only when PermissionUtil.initPermission returns true for
     * CALL_PHONE. When it returns false, PermissionUtil.isPermission is invoked with the label
     * only if ActivityCompat reports the permission as granted, and this method starts no call in
     * that branch.
     */
    public static void callPhoneDialog(Activity context,String phone) {
        if(!PermissionUtil.initPermission(context, new String[]{Manifest.permission.CALL_PHONE})){
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                PermissionUtil.isPermission(context, new String[]{Manifest.permission.CALL_PHONE}, "拨打电话权限");
            }
        }else{
            // The raw number is appended to the tel: scheme without trimming or validation.
            Uri data = Uri.parse("tel:" + phone);
            Intent intent = new Intent(Intent.ACTION_CALL, data);
            context.startActivity(intent);
        }
    }

    /**
     * Adds a service by sending the typed amount and the int id to MyFactory.setMyServer, with
     * every other field passed as an empty string.
     */
    public static void showServerScope(final Context context, final int id) {
        final Dialog dialog = new Dialog(context, R.style.myDialogTheme);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_server_scope, null);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0)); // 关键代码
        dialog.setContentView(view);
        dialog.show();

        final EditText server_money = view.findViewById(R.id.server_money);
        Button bt_cancel = view.findViewById(R.id.bt_cancel_server);
        Button bt_sure = view.findViewById(R.id.bt_sure_server);

        bt_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //添加服务
                MyFactory.setMyServer(context, "" + server_money.getText().toString(), "", "", "" + id, "", "", "", new Callback() {
                    @Override
                    public void onSuccess(Object result) {
                        // Only the success path toasts, posts the TIAN_JIA_FU_WU event and closes
                        // the dialog. onFinished is empty, so if success never arrives the dialog
                        // stays open.
                        XToastUtil.showToast(context, "添加成功");
                        EventEntity eventEntity = new EventEntity(EventEntity.TIAN_JIA_FU_WU, "添加服务成功");
                        EventBus.getDefault().post(eventEntity);
                        dialog.dismiss();
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Reuses the layout of showServerScope, prefilled with money. The update request uses id,
     * while the delete path sends kid. The cancel button is relabelled and repurposed as delete,
     * so no button only closes the dialog.
     */
    public static void showServer(final Context context, final String id, final String kid,String money) {
        final Dialog dialog = new Dialog(context, R.style.myDialogTheme);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_server_scope, null);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0)); // 关键代码
        dialog.setContentView(view);
        dialog.show();

        final EditText server_money = view.findViewById(R.id.server_money);
        server_money.setText(money);
        final Button bt_cancel = view.findViewById(R.id.bt_cancel_server);
        bt_cancel.setText("删除");

        Button bt_sure = view.findViewById(R.id.bt_sure_server);

        bt_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LogUtil.e("更新的id = "+id);

                // The text is read once at click time and captured, so the XIU_GAI_FU_WU event
                // carries exactly the amount that was sent, even if the field changes before the
                // reply.
                final String s = server_money.getText().toString();
                //更新服务
                MyFactory.setMyServer(context, "" + s, "", "", "" + id, "", "", "", new Callback() {
                    @Override
                    public void onSuccess(Object result) {
                        EventEntity eventEntity = new EventEntity(EventEntity.XIU_GAI_FU_WU, ""+s);
                        EventBus.getDefault().post(eventEntity);
                        dialog.dismiss();
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除服务的弹窗展示  删除按钮的点击事件
                SetServerEntity setServerEntity = new SetServerEntity();
                // No delete request is made here. A SetServerEntity with type 1 and kid is posted
                // as a SET_SERVER event, and acting on it is left to whichever EventBus subscriber
                // handles that type; the dialog closes at once.
                setServerEntity.setType(1);

                setServerEntity.setId(kid);

                EventEntity eventEntity = new EventEntity(EventEntity.SET_SERVER, setServerEntity);
                EventBus.getDefault().post(eventEntity);
                dialog.dismiss();
            }
        });
    }

    /**
     * 登录
     * @param context
     */
    public static void showLoginDialog(Context context){
        // No buttons are wired, so the dialog closes only through cancel gestures; outside touches
        // are enabled after show().
        final Dialog dialog = new Dialog(context, R.style.myDialogTheme);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_login, null);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0)); // 关键代码
        dialog.setContentView(view);
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * 认证弹窗
     * @param context
     */
    public static void showRenZhengDialog(Context context){
        // Same pattern as showLoginDialog with a different layout and no buttons wired.
        final Dialog dialog = new Dialog(context, R.style.myDialogTheme);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_renzheng, null);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0)); // 关键代码
        dialog.setContentView(view);
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * 点击确定后关闭弹窗并回调 onSure
     * @param context
     * @param info
     * @param onResult
     */
    public static void showTiXianDialog(final Context context, final String info,final OnResult onResult) {
        // onSure always receives the literal "tag" rather than anything from the dialog. onResult
        // must be non-null, or the confirm tap throws NullPointerException after the dialog has
        // already closed.
        final Dialog dialog = new Dialog(context, R.style.myDialogTheme);
        View view_tx = LayoutInflater.from(context).inflate(R.layout.dialog_tixian, null);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0)); // 关键代码
        dialog.setContentView(view_tx);
        dialog.show();
        final TextView title = view_tx.findViewById(R.id.tv_content);
        title.setText(info);

        Button btCancel = view_tx.findViewById(R.id.bt_cancel);

        Button btSure = view_tx.findViewById(R.id.bt_sure);
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        btSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                onResult.onSure("tag");
            }
        });
    }

    /**
     * 改变头像的弹窗展示
     *
     * @param activity
     * @param cramUtils
     */
    public static void showAddPicAlert(Activity activity, final CramUtils cramUtils) {
        // Same item handling as showFeedback; only the title differs.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("设置头像");
        builder.setItems(R.array.photo_arr, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        cramUtils.camera();
                        break;
                    case 1:
                        cramUtils.album();
                        break;
                }
            }
        });
        builder.create().show();
    }

    /**
     * 图片选择弹框
     *
     * @param activity
     * @param cramUtils
     */

    public static void tupianxuanz(Activity activity, final CramUtils cramUtils) {
        // Identical to showFeedback, including the title.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("图片选择");
        builder.setItems(R.array.photo_arr, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        cramUtils.camera();
                        break;
                    case 1:
                        cramUtils.album();
                        break;
                }
            }
        });
        builder.create().show();
    }

    /**
     * Confirm callback for showTiXianDialog; within this class the tag argument is always "tag".
     */
    public interface OnResult{
        void onSure(String tag);
    }


}
