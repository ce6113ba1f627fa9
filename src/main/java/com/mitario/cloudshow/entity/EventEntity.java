/*
 * Event object pairing an int type code, taken from the constants at the bottom, with optional
 * payloads. The payloads are a message object, a data object, a public String msg and a request
 * code.
 */
package com.mitario.cloudshow.entity;

public class EventEntity {
    public String msg;
    public int requestCode;
    private int type;
    private Object data;

    /**
     * Backs getMsg, setMsg and the two-argument constructor; the public msg field is separate and
     * not touched by them.
     */
    private Object object;

    public void setData(Object data) {
        this.data = data;
    }

    /**
     * Unchecked cast: T comes from the caller's assignment, so a wrong type fails with
     * ClassCastException at the call site, not here.
     */
    public <T> T getData() {
        return (T) data;
    }

    /**
     * Leaves data, the message object and msg null and requestCode 0.
     */
    public EventEntity(int type) {
        this.type = type;
    }

    public EventEntity(int type, Object msg) {
        this.type = type;
        this.object = msg;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setMsg(Object msg) {
        this.object = msg;
    }

    public Object getMsg() {
        return this.object;
    }

    /**
     * Type codes run from 10 to 42 with 13 and 14 unused, and no two share a value, so getType can
     * be compared against them directly.
     */
    public static final int CSO = 10;//城市切换所有
    public static final int CST = 11;//城市切换首页
    public static final int TIME = 12;//时间
    public static final int SET_SERVER = 15;
    public static final int SY_SET_AREA = 16;//设置地区 首页
    public static final int USER = 17;//会员列表
    public static final int TZ_SET_AREA = 18;//设置地区 投资
    public static final int WAN_CHENG = 19;//完成
    public static final int SET_NAME = 20;//设置姓名
    public static final int SERVER = 21;//添加服务
    public static final int USER_CONTENT = 22;//用户留言
    public static final int SY_TYPE = 23;//首页分类锁定
    public static final int SET_CONTENT = 24;//设置内容
    public static final int GET_SD = 25;//获取经纬度
    public static final int SHAI_XUAN = 26;//筛选
    public static final int HE_TONG = 27;//合同
    public static final int XIN_WEN_INFO_TONG = 28;
    public static final int ZHI_FU = 29;//支付
    public static final int XIU_GAI_FU_WU = 30;//修改服务
    public static final int TIAN_JIA_FU_WU = 31;//添加服务
    public static final int SHUA_XIN = 32;//刷新
    public static final int SELECT_CONTACTS = 33;//选择联系人
    public static final int RQ_START_TIME = 34;//日期开始时间
    public static final int RQ_END_TIME = 35;//日期结束日期
    public static final int TG_START_TIME = 36;//套餐开始时间
    public static final int TG_END_TIME = 37;//套餐结束时间
    public static final int FL_SX_TIME = 38;
    public static final int QX_CG = 39;//取消成功
    public static final int CK_SQR = 40;//查看申请人
    public static final int DJ_YY = 41;//点击预约
    public static final int SZ_ZY_SJ_CG = 42;//设置资源事件发布 / 修改捆绑成功

}
