/*
 * Date helpers: builders that open a DatePickerDialog with various starting dates and limits, and
 * formatters that turn a timestamp or the current time into strings or DataTimeEntity fields.
 * Every builder creates the dialog with a null date listener and hands it to the three-argument
 * showTimeDialog, which sets the title and buttons and then shows it. The chosen date reaches the
 * caller only through OnResult.onTime, as a zero-padded yyyy-MM-dd string from
 * getdatePickertoDate. Limits and date updates must therefore be applied to the picker before that
 * final call. Calendar months are zero-based throughout and are shifted by one only when
 * formatted.
 */
package com.mitario.cloudshow.utils.photo;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.mitario.cloudshow.R;
import com.mitario.cloudshow.entity.DataTimeEntity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DatePickerUtils {


    /**
     * 以当前日期弹出日期选择
     * @param onResult
     */
    public static void showTimeDialog(Context context,OnResult onResult){
        // Starts at today. Calendar.MONTH is zero-based, which is what DatePickerDialog expects,
        // so no shift is applied.
        Calendar c = Calendar.getInstance();
        showTimeDialog(context, onResult, new DatePickerDialog(context, null, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)));
    }

    /**
     * time seeds the constructor's date, or today when time is zero or negative, but updateDate
     * then moves the picker to kaishi, so kaishi decides what is shown. kaishi must be non-null.
     */
    public static void showTimeDialogBirthday(Context context, Calendar kaishi, OnResult onResult, long time){
        Date date2 = new Date(time);

        Calendar c = Calendar.getInstance();
        if(time>0){
            c.setTime(date2);
        }

        DatePickerDialog datePickerDialog = new DatePickerDialog(context, R.style.DateDialogTheme, null, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().updateDate(kaishi.get(Calendar.YEAR), kaishi.get(Calendar.MONTH),kaishi.get(Calendar.DATE));
        showTimeDialog(context, onResult, datePickerDialog);
    }


    /**
     * Zero-padded with Chinese year, month and day markers, using SimpleDateFormat in the default
     * time zone; getDate gives the unpadded counterpart.
     */
    public static String getStringSj(long times){
        Date d = new Date(times);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy年MM月dd日");
        return sf.format(d);
    }

    /**
     * Like showTimeDialogBirthday, but the latest selectable date is set to the current moment, so
     * future days cannot be picked.
     */
    public static void showTimeMax(Context context, Calendar kaishi, OnResult onResult, long time){
        Date date2 = new Date(time);

        Calendar c = Calendar.getInstance();
        if(time>0){
            c.setTime(date2);
        }

        DatePickerDialog datePickerDialog = new DatePickerDialog(context, R.style.DateDialogTheme, null, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        datePickerDialog.getDatePicker().updateDate(kaishi.get(Calendar.YEAR), kaishi.get(Calendar.MONTH),kaishi.get(Calendar.DATE));
        showTimeDialog(context, onResult, datePickerDialog);
    }

    /**
     * Same as showTimeMax, plus one spinner column is hidden.
     */
    public static void showTimeDialogBirthdayCs(Context context, Calendar kaishi, OnResult onResult, long time){
        Date date2 = new Date(time);

        Calendar c = Calendar.getInstance();
        if(time>0){
            c.setTime(date2);
        }

        DatePickerDialog datePickerDialog = new DatePickerDialog(context, R.style.DateDialogTheme, null, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        datePickerDialog.getDatePicker().updateDate(kaishi.get(Calendar.YEAR), kaishi.get(Calendar.MONTH),kaishi.get(Calendar.DATE));


        // Reaches into the picker's internal view tree: the first child of the picker's first
        // child is taken as the row of spinners, and its third child is hidden. This depends on
        // the platform's spinner layout; a different structure makes these casts or indexes throw.
        ViewGroup rootView = (ViewGroup) datePickerDialog.getDatePicker().getChildAt(0);
        ViewGroup yearView = (ViewGroup) rootView.getChildAt(0);
        //隐藏日
        yearView.getChildAt(2).setVisibility(View.GONE);

        showTimeDialog(context, onResult, datePickerDialog);
    }

    /**
     * Same body as showTimeMax.
     */
    public static void showTimeDialogBirthdayTwo(Context context, Calendar kaishi, OnResult onResult, long time){
        Date date2 = new Date(time);

        Calendar c = Calendar.getInstance();
        if(time>0){
            c.setTime(date2);
        }

        DatePickerDialog datePickerDialog = new DatePickerDialog(context, R.style.DateDialogTheme, null, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        datePickerDialog.getDatePicker().updateDate(kaishi.get(Calendar.YEAR), kaishi.get(Calendar.MONTH),kaishi.get(Calendar.DATE));
        showTimeDialog(context, onResult, datePickerDialog);
    }

    /**
     * Month is shifted to 1-based, so Calendar.MONTH 0 is stored as 1; DATE is the day of the
     * month.
     */
    public static DataTimeEntity getRq(){
        Calendar cal = Calendar.getInstance();
        DataTimeEntity dataTimeEntity = new DataTimeEntity();
        dataTimeEntity.setNian_text(cal.get(cal.YEAR));
        dataTimeEntity.setYue_text(cal.get(cal.MONTH) + 1);
        dataTimeEntity.setR_text(cal.get(cal.DATE));
        return dataTimeEntity;
    }

    /**
     * Starts at time if it is positive, otherwise at today; no limits are set.
     */
    public static void showTimeDialog(Context context,OnResult onResult,long time){
        Date date2 = new Date(time);

        Calendar c = Calendar.getInstance();
        if(time>0){
            c.setTime(date2);
        }
        showTimeDialog(context,onResult,new DatePickerDialog(context, null, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)));
    }

    /**
     * start and end are epoch milliseconds giving the earliest and latest selectable dates.
     */
    public static void showTimeDialog(Context context, OnResult onResult, long time, long start, long end){
        Date date2 = new Date(time);

        Calendar c = Calendar.getInstance();
        if(time>0){
            c.setTime(date2);
        }

        DatePickerDialog datePickerDialog = new DatePickerDialog(context, null, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMinDate(start);
        datePickerDialog.getDatePicker().setMaxDate(end);
        showTimeDialog(context, onResult, datePickerDialog);
    }

    /**
     * Sets only a lower bound; later dates are unrestricted.
     */
    public static void showTimeDialog(Context context, OnResult onResult, long time, long start){
        Date date2 = new Date(time);

        Calendar c = Calendar.getInstance();
        if(time>0){
            c.setTime(date2);
        }

        DatePickerDialog datePickerDialog = new DatePickerDialog(context, null, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMinDate(start);
        showTimeDialog(context, onResult, datePickerDialog);
    }

    /**
     * Because the builders pass a null date listener, only this positive button reports a result.
     * It reads the picker into a yyyy-MM-dd string and passes it to onResult.onTime, and a
     * ParseException thrown by the callback is printed and dropped. The negative button adds
     * nothing beyond the default dismissal.
     */
    public static void showTimeDialog(Context context, final OnResult onResult, final DatePickerDialog pickerDialog){
        pickerDialog.setTitle("选择时间");
        pickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "完成", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                DatePicker datePicker = pickerDialog.getDatePicker();
                try {
                    onResult.onTime(getdatePickertoDate(datePicker));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        pickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        pickerDialog.show();
    }

    /**
     * 返回DatePicker的时间String
     */
    public static String getdatePickertoDate(DatePicker datePicker) {
        // Builds the string by hand: the month is shifted from zero-based and padded, so month
        // index 2 becomes "-03" and day 5 becomes "-05"; the year is not padded.
        String datastr = "";
        String monthstr = "";
        String daystr = "";
        datastr = datePicker.getYear() + "";
        if (datePicker.getMonth() + 1 < 10) {
            monthstr = "-0" + (datePicker.getMonth() + 1);
        } else {
            monthstr = "-" + (datePicker.getMonth() + 1);
        }
        datastr += monthstr;
        if (datePicker.getDayOfMonth() < 10) {
            daystr = "-0" + datePicker.getDayOfMonth();
        } else {
            daystr = "-" + datePicker.getDayOfMonth();
        }
        datastr += daystr;
        return datastr;
    }

    /**
     * Not zero-padded: month index 2 and day 5 give 3月5日 after the year.
     */
    public static String getDate(long date) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(date);
        return String.format("%1$d年%2$d月%3$d日", cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));
    }



    /**
     * Hyphenated but unpadded, so it differs from getdatePickertoDate: month index 2 and day 5
     * give "-3-5" after the year.
     */
    public static String getDateGs(long date){
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(date);
        return cal.get(Calendar.YEAR)+"-"+(cal.get(Calendar.MONTH) + 1)+"-"+ cal.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Adds the 24-hour HOUR_OF_DAY and the MINUTE to the fields that getRq fills.
     */
    public static DataTimeEntity getTime(){
        Calendar cal = Calendar.getInstance();
        DataTimeEntity dataTimeEntity = new DataTimeEntity();
        dataTimeEntity.setNian_text(cal.get(cal.YEAR));
        dataTimeEntity.setYue_text(cal.get(cal.MONTH) + 1);
        dataTimeEntity.setR_text(cal.get(cal.DATE));
        dataTimeEntity.setXiao_shi_text(cal.get(cal.HOUR_OF_DAY));
        dataTimeEntity.setFen_zhong_text(cal.get(cal.MINUTE));
        return dataTimeEntity;
    }

    /**
     * Current time as zero-padded yyyy-MM-dd HH:mm:ss in the default time zone.
     */
    public static String getSj(){
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        final Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        return sdf.format(curDate);
    }

    /**
     * onTime may throw ParseException; the positive button handler catches it, so a parsing
     * failure in the caller is only printed as a stack trace.
     */
    public interface OnResult{
        void onTime(String time) throws ParseException;
    }

}
