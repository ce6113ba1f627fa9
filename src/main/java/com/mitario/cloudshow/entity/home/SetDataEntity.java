/*
 * Holds a single record as private fields behind plain getters and setters that store and return
 * values unchanged, with no validation and no links between fields. Start and end values appear in
 * several forms: date Strings, their _format Strings, and int day and time fields. Each is set on
 * its own, so callers must keep related fields consistent themselves.
 */
package com.mitario.cloudshow.entity.home;

public class SetDataEntity {

    /**
     * An int here, while DingDanEntity keeps key_id as a String, so moving a value between the two
     * classes needs a conversion.
     */
    private int key_id;
    private String uid;
    private String start_date;
    private String end_date;
    private String start_date_format;
    private String end_date_format;
    /**
     * start_day, end_day, start_time and end_time are ints that stay at 0 until set, so an unset
     * value cannot be told apart from a real 0.
     */
    private int start_day;
    private int end_day;
    private int start_time;
    private String daty;
    private int end_time;
    private int tian;
    /**
     * The explicit 0 matches the int default, so a new instance reports 0 from getZhanyong until
     * the setter runs.
     */
    private int zhanyong = 0;

    public int getZhanyong() {
        return zhanyong;
    }

    public void setZhanyong(int zhanyong) {
        this.zhanyong = zhanyong;
    }

    public int getTian() {
        return tian;
    }

    public void setTian(int tian) {
        this.tian = tian;
    }

    public int getKey_id() {
        return key_id;
    }

    public void setKey_id(int key_id) {
        this.key_id = key_id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getStart_date_format() {
        return start_date_format;
    }

    public void setStart_date_format(String start_date_format) {
        this.start_date_format = start_date_format;
    }

    public String getEnd_date_format() {
        return end_date_format;
    }

    public void setEnd_date_format(String end_date_format) {
        this.end_date_format = end_date_format;
    }

    public int getStart_day() {
        return start_day;
    }

    public void setStart_day(int start_day) {
        this.start_day = start_day;
    }

    public int getEnd_day() {
        return end_day;
    }

    public void setEnd_day(int end_day) {
        this.end_day = end_day;
    }

    public int getStart_time() {
        return start_time;
    }

    public void setStart_time(int start_time) {
        this.start_time = start_time;
    }

    public String getDaty() {
        return daty;
    }

    public void setDaty(String daty) {
        this.daty = daty;
    }

    public int getEnd_time() {
        return end_time;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }
}
