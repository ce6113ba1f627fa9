/*
 * Builds a screen-wide dialog anchored at the bottom with five NumberPickers. It seeds them from
 * DatePickerUtils.getTime() when data's nian is 0, or from data otherwise, and mirrors every
 * picker change into a fresh DataTimeEntity. Changing nian or yue recomputes the r picker's
 * maximum through setR. Confirming posts that entity on the default EventBus under data's type and
 * closes the dialog; cancelling only closes it, and data itself is never modified.
 */
package com.mitario.cloudshow.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.NumberPicker;

import com.mitario.cloudshow.R;
import com.mitario.cloudshow.entity.DataTimeEntity;
import com.mitario.cloudshow.entity.EventEntity;
import com.mitario.cloudshow.utils.photo.DatePickerUtils;

import org.greenrobot.eventbus.EventBus;

public class DataTimeUtil {

    /**
     * context must be an Activity, since it is cast to reach the WindowManager that supplies the
     * screen width.
     */
    public static void getTime(Context context,final DataTimeEntity data) {
        final Dialog dialog = new Dialog(context, R.style.myDialogTheme);
        View view = LayoutInflater.from(context).inflate(R.layout.data_tiem, null);
        dialog.setContentView(view);

        //自定义dialog
        dialog.setTitle("Custom Dialog");

        //获得dialog的window窗口
        Window dialogWindow = dialog.getWindow();
        //设置dialog在屏幕底部
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(lp);

        //获得window窗口的属性
        android.view.WindowManager m = ((Activity)context).getWindowManager();
        //获取屏幕宽
        Display d = m.getDefaultDisplay();
        //获得对话框当前的参数值
        android.view.WindowManager.LayoutParams p = dialogWindow.getAttributes();
        //宽度设置为全屏
        p.width = d.getWidth();
        //将属性设置给窗体
        dialogWindow.setAttributes(p);

        //显示dialog
        dialog.show();

        NumberPicker nian = view.findViewById(R.id.nian);
        NumberPicker yue = view.findViewById(R.id.yue);
        NumberPicker r = view.findViewById(R.id.r);
        NumberPicker xiao_shi = view.findViewById(R.id.xiao_shi);
        NumberPicker fen_zhong = view.findViewById(R.id.fen_zhong);

        // dataTimeEntity collects the chosen values; the listeners below write into it, and it is
        // what the confirm button posts.
        final DataTimeEntity dataTimeEntity = new DataTimeEntity();

        //设置年
        DataTimeEntity rq = DatePickerUtils.getRq();
        // nian spans two values: getRq().getNian_text() and the one after it, e.g. 50 allows 50 or
        // 51.
        nian.setMinValue(rq.getNian_text());
        nian.setMaxValue(rq.getNian_text() + 1);
        nian.setValue(rq.getNian_text());

        //设置月
        yue.setMinValue(1);
        yue.setMaxValue(12);
        yue.setValue(1);

        //设置天
        r.setMinValue(1);
        // Both branches below reset r's maximum from setR before setting its value, so this 20 is
        // overwritten.
        r.setMaxValue(20);
        r.setValue(1);

        //设置时
        xiao_shi.setMinValue(0);
        xiao_shi.setMaxValue(23);
        xiao_shi.setValue(0);

        //设置分
        fen_zhong.setMinValue(0);
        fen_zhong.setMaxValue(59);
        fen_zhong.setValue(0);

        // A zero nian in data makes the getTime() values the starting point; any other value
        // restores data's own fields.
        if(data.getNian_text() == 0){
            DataTimeEntity time = DatePickerUtils.getTime();
            dataTimeEntity.setNian_text(time.getNian_text());
            dataTimeEntity.setYue_text(time.getYue_text());
            dataTimeEntity.setR_text(time.getR_text());
            dataTimeEntity.setXiao_shi_text(time.getXiao_shi_text());
            dataTimeEntity.setFen_zhong_text(time.getFen_zhong_text());

            nian.setValue(dataTimeEntity.getNian_text());
            yue.setValue(dataTimeEntity.getYue_text());
            // r's maximum is set before its value, so that values such as 31 fit when setValue
            // runs.
            int i = setR(dataTimeEntity.getNian_text(), dataTimeEntity.getYue_text());
            r.setMaxValue(i);
            r.setValue(dataTimeEntity.getR_text());
            xiao_shi.setValue(dataTimeEntity.getXiao_shi_text());
            fen_zhong.setValue(dataTimeEntity.getFen_zhong_text());
        }else {

            // In this branch the lowest nian becomes getTime()'s value, while the highest stays
            // getRq()'s value plus one.
            nian.setMinValue(DatePickerUtils.getTime().getNian_text());
            nian.setValue(data.getNian_text());
            yue.setValue(data.getYue_text());
            int i = setR(data.getNian_text(), data.getYue_text());
            r.setMaxValue(i);
            r.setValue(data.getR_text());
            xiao_shi.setValue(data.getXiao_shi_text());
            fen_zhong.setValue(data.getFen_zhong_text());

            dataTimeEntity.setNian_text(data.getNian_text());
            dataTimeEntity.setYue_text(data.getYue_text());
            dataTimeEntity.setR_text(data.getR_text());
            dataTimeEntity.setXiao_shi_text(data.getXiao_shi_text());
            dataTimeEntity.setFen_zhong_text(data.getFen_zhong_text());
        }

        nian.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

                dataTimeEntity.setNian_text(newVal);
                int i = setR(dataTimeEntity.getNian_text(),
                        dataTimeEntity.getYue_text());
                r.setMaxValue(i);
                // r's value is read back from the picker because lowering the maximum can pull the
                // current value down, e.g. r at 31 with yue changed to 4 ends at 30.
                dataTimeEntity.setR_text(r.getValue());
            }
        });
        yue.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {

            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

                dataTimeEntity.setYue_text(newVal);
                int i = setR(dataTimeEntity.getNian_text(),
                        dataTimeEntity.getYue_text());
                r.setMaxValue(i);
                dataTimeEntity.setR_text(r.getValue());
            }
        });
        r.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

                dataTimeEntity.setR_text(newVal);
            }
        });
        xiao_shi.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

                dataTimeEntity.setXiao_shi_text(newVal);
            }
        });
        fen_zhong.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

                dataTimeEntity.setFen_zhong_text(newVal);
            }
        });

        Button bt_cancel = view.findViewById(R.id.bt_cancel_server);
        Button bt_sure = view.findViewById(R.id.bt_sure_server);
        bt_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the event type and the posted entity's type are copied from data's type; if
                // no picker was touched, the entity still holds the seeded values.
                dataTimeEntity.setType(data.getType());
                EventEntity eventEntity = new EventEntity(data.getType(),dataTimeEntity);
                EventBus.getDefault().post(eventEntity);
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
     * Returns the upper bound for r: 31 for yue 1, 3, 5, 7, 8, 10 and 12, and 30 for any other yue
     * except 2, including values outside 1 to 12. For yue 2 it returns 29 when nian is divisible
     * by 4 (e.g. 96) and 28 otherwise (e.g. 97).
     */
    public static int setR(int nian,int yue){
        int tian;

        if(yue == 1 || yue == 3 || yue == 5 || yue == 7 || yue == 8 || yue == 10 || yue == 12){
            tian = 31;
        }else if(yue == 2){
            int i = nian%4;
            if(i == 0){
                tian = 29;
            }else {
                tian = 28;
            }
        }else {
            tian = 30;
        }

        return tian;
    }

}
