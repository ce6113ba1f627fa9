/*
 * Carries a picked date and time as separate int parts plus a selection type. The static getText
 * turns them into display text.
 */
package com.mitario.cloudshow.entity;

public class DataTimeEntity {
    //选择类型
    private int type;

    //年
    private int nian_text;
    //月
    private int yue_text;
    //日
    private int r_text;
    //时
    private int xiao_shi_text;
    //分
    private int fen_zhong_text;

    /**
     * Builds year-month-day, two spaces, then hour:minute. Only hour and minute are padded to two
     * digits, so hour 9 and minute 7 give 09:07, while month and day print unpadded. data must not
     * be null.
     */
    public static String getText(DataTimeEntity data) {
        String xs = "", fz = "";
        // Values below 10 get a leading 0; 10 and up print unchanged.
        if (data.getXiao_shi_text() < 10) {
            xs = "0" + data.getXiao_shi_text();
        } else {
            xs = data.getXiao_shi_text() + "";
        }
        if (data.getFen_zhong_text() < 10) {
            fz = "0" + data.getFen_zhong_text();
        } else {
            fz = data.getFen_zhong_text() + "";
        }
        // Adding the year int to a String first makes the whole expression string concatenation,
        // not arithmetic.
        return data.getNian_text() + "-" + data.getYue_text() + "-" + data.getR_text() + "  " + xs + ":" + fz;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getNian_text() {
        return nian_text;
    }

    public void setNian_text(int nian_text) {
        this.nian_text = nian_text;
    }

    public int getYue_text() {
        return yue_text;
    }

    public void setYue_text(int yue_text) {
        this.yue_text = yue_text;
    }

    public int getR_text() {
        return r_text;
    }

    public void setR_text(int r_text) {
        this.r_text = r_text;
    }

    public int getXiao_shi_text() {
        return xiao_shi_text;
    }

    public void setXiao_shi_text(int xiao_shi_text) {
        this.xiao_shi_text = xiao_shi_text;
    }

    public int getFen_zhong_text() {
        return fen_zhong_text;
    }

    public void setFen_zhong_text(int fen_zhong_text) {
        this.fen_zhong_text = fen_zhong_text;
    }


    @Override
    public String toString() {
        // Prints the raw int fields, without the padding getText applies.
        return "DataTimeEntity{" +
                "type=" + type +
                ", nian_text=" + nian_text +
                ", yue_text=" + yue_text +
                ", r_text=" + r_text +
                ", xiao_shi_text=" + xiao_shi_text +
                ", fen_zhong_text=" + fen_zhong_text +
                '}';
    }
}
