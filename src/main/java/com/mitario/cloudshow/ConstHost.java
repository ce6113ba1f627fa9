/*
 * Collects the server endpoints the app calls, along with app-sharing strings and a helper that
 * turns an image path from the server into a full URL. Most endpoints are built by appending a
 * path to XMeatUrl.getHostUrl(). The paths have no leading slash, so each one follows directly
 * after whatever that call returns. TG_LY and MY_TG_URL hold bare paths, and the image host
 * IMG_BASE_URL is a fixed literal, so none of these depends on getHostUrl. getAllImgUrl reads only
 * IMG_BASE_URL and its argument.
 */
package com.mitario.cloudshow;

import com.elvatra.framework.XMeatUrl;

/**
 * Static final fields are set once, when the class is first initialized, so each URL keeps the
 * host returned at that moment and a host changed later through XMeatUrl does not reach it.
 * Several names share one endpoint: RELATIONARTIST_URL/RELATION_ARTIST_URL,
 * APPLY_URL/CHONG_TI_URL, TUI_KUAN_URL/QU_XIAO_DIN_DAN_URL, TONG_YI_HE_TONG_URL/QUAN_YUE_URL,
 * GET_PAY_URL/ZHI_FU, SET_MY_SERVER_URL/SET_SERVER_MONEY_URL, LIAN_XI_URL/GET_SERVICE_URL,
 * MY_ALBUM_URL/MY_VISWO_URL, RENG_ZHENG_URL/TJ_TP_URL, INSEX_NEWS_INFO_URL/HEADINE_PARTUCYKARS_URL
 * and INSEX_NEWS_URL/GET_XW_URL. Editing one of a pair leaves its twin unchanged.
 */
public class ConstHost {

    /**
     * 口袋经济APP
     */
    public static final String FX_NAME = "口袋经济";   //app名称
    /**
     * FX_NAME and FX_XZ are literal display strings and do not depend on XMeatUrl or any other
     * field.
     */
    public static final String FX_XZ  = "口袋经济下载";  //APP下载名
    /**
     * A fixed https string, not derived from getHostUrl, so a change of server host does not alter
     * it.
     */
    public static final String FX_URL = "https://下载地址暂时没有/";  //app下载链接
    public static final String FX_TP_URL  = "";   //app图片链接  app当做邮件里的地址
    /**
     * A bare path with no host prefix, so a caller must prepend a host itself; LIU_YAN_URL below
     * is the same path already joined to XMeatUrl.getHostUrl().
     */
    public static final String TG_LY  = "index.php/app/yycommon/setleaveword.html";//通告留言


    //图片链接
    public static final String IMG_BASE_URL   = "http://www.images.example";

    //登录链接
    public static final String LOG_IN_URL = XMeatUrl.getHostUrl() + "index.php/app/yymember/login.html";

    //轮播图片链接
    public static final String INDEX_ADV_URL   = XMeatUrl.getHostUrl() + "index.php/app/yyarticle/getad.html";

    //分类链接
    public static final String INDEX_KINDS_URL  = XMeatUrl.getHostUrl() + "taobaoke/index.php/app/Yyshop/getGoodsClass?pid=1";

    //地址链接
    public static final String AREA_URL = XMeatUrl.getHostUrl() + "index.php/app/yycommon/getcity.html";

    //今日要闻
    public static final String INSEX_NEWS_URL =  XMeatUrl.getHostUrl() + "index.php/app/yyarticle/getarticlelist.html";

    //今日要闻详情
    public static final String INSEX_NEWS_INFO_URL = XMeatUrl.getHostUrl() + "index.php/app/yyarticle/getarticledetails.html";

    //服务页面  全部链接
    public static final String SERVER_ANNUNCIATE_URL  = XMeatUrl.getHostUrl() + "index.php/app/yyannunciate/getnewserve.html";


    //搜索分类名称链接
    public static final String CLASS_NAME_URL  = XMeatUrl.getHostUrl() + "index.php/app/yyannunciate/getclassify.html";

    //订阅
    public static final String DING_YUE_URL = XMeatUrl.getHostUrl() + "index.php/app/yyunions/getunion.html";

    //搜索链接
    public static final String SERVER_NOTICE_URL  = XMeatUrl.getHostUrl() + "index.php/app/yyannunciate/seek.html";

    //通告 详情链接
    public static final String NOTICE_INFO_URL  = XMeatUrl.getHostUrl() + "index.php/app/yyannunciate/getservedetails.html";

    //我的粉丝
    public static final String MY_FACTORY_URL  = XMeatUrl.getHostUrl() + "index.php/app/yymember/getmyfans.html";

    //我的点赞
    public static final String MY_ZAN_URL =  XMeatUrl.getHostUrl() + "index.php/app/yyunions/gounionlike.html";

    //评论
    public static final String COMMENT_URL = XMeatUrl.getHostUrl() + "index.php/app/yyunions/addunword.html";

    //个人信息
    public static final String USER_INFO_URL = XMeatUrl.getHostUrl() + "index.php/app/yymember/getmydetails.html";

    //我的通告
    public static final String MY_NOTICE_URL = XMeatUrl.getHostUrl() + "index.php/app/yyannunciate/getmyannunciate.html";

    //查看报名
    public static final String SEE_APPLY_URL = XMeatUrl.getHostUrl() + "index.php/app/yyannunciate/getapplylist.html";

    //我的留言
    public static final String MY_INFORMATION_URL = XMeatUrl.getHostUrl() + "index.php/app/yycommon/getmyleave.html";

    //我的评价
    public static final String MY_IPING_LUN_URL = XMeatUrl.getHostUrl() + "index.php/app/yyrecord/getmycomment.html";

    //联系方式
    public static final String RELATIONARTIST_URL = XMeatUrl.getHostUrl() + "index.php/app/yymember/getcontactserve.html";

    //服务评价
    public static final String SERVER_APPRAISE_URL  = XMeatUrl.getHostUrl() + "index.php/app/yyrecord/getcommentlist.html";

    //单个服务详情
    public static final String SERVER_CONTENT_URL = XMeatUrl.getHostUrl() + "index.php/app/yyannunciate/getallserve.html";

    //我的关注
    public static final String MY_FOLLOW_URL = XMeatUrl.getHostUrl() + "index.php/app/yymember/getmyattention.html";

    //评论列表
    public static final String COMMENT_LIST_URL = XMeatUrl.getHostUrl() + "index.php/app/yyunions/getunword.html";

    //动态详情
    public static final String DONG_TAI_INFO_URL = XMeatUrl.getHostUrl() +  "index.php/app/yyunions/getuniondetail.html";

    //我的动态
    public static final String MY_DONG_TAI_LIST_URL = XMeatUrl.getHostUrl() + "index.php/app/yyunions/getmyunion.html";

    //我的订单
    public static final String MY_Order_URL = XMeatUrl.getHostUrl() + "index.php/app/yyrecord/getmyindent.html";

    //我的通告
    public static final String MY_TG_URL = "index.php/app/yyannunciate/getannunciatelist.html";

    //我的钱包

    //钱包
    public static final String MY_MONEY_URL = XMeatUrl.getHostUrl() + "index.php/app/yyrecord/getmyfund.html";

    //钱包明细
    public static final String MY_MONEY_INFO_URL = XMeatUrl.getHostUrl() + "index.php/app/yyrecord/getmybill.html";


    //服务联系方式

    //联系方式
    public static final String RELATION_ARTIST_URL = XMeatUrl.getHostUrl() + "index.php/app/yymember/getcontactserve.html";

    //留言
    public static final String LIU_YAN_URL = XMeatUrl.getHostUrl()+ "index.php/app/yycommon/setleaveword.html";

    //报名
    public static final String APPLY_FOR_URL = XMeatUrl.getHostUrl() + "index.php/app/yyannunciate/setjoinserve.html";

    //设置日程
    public static final String SET_DATA_URL = XMeatUrl.getHostUrl() + "index.php/app/yymember/getmbschedule.html";

    //设置服务
    public static final String SET_MY_SERVER_URL = XMeatUrl.getHostUrl() + "index.php/app/yyannunciate/setmyserve.html";

    //发布通告
    public static final String PUBLISN_NOITCE_URL =  XMeatUrl.getHostUrl()  + "index.php/app/yyannunciate/addannunciate.html";

    //发布动态
    public static final String PUBLISN_DONG_TAI_URL = XMeatUrl.getHostUrl() + "index.php/app/yyunions/addunion.html";

    //我的相册
    public static final String MY_ALBUM_URL = XMeatUrl.getHostUrl() + "index.php/app/yymember/getmymovie.html";

    //关注
    public static final String GZ_URL = XMeatUrl.getHostUrl() + "index.php/app/yymember/focusmember.html";

    //取消关注
    public static final String CANCEL_GZ_URL = XMeatUrl.getHostUrl() + "index.php/app/yymember/nofocus.html";


    /**
     * 登录  注册  忘记密码
     */

    //发送验证码
    public static final String SEND_SMS_CODE_URL = XMeatUrl.getHostUrl() + "index.php/app/yymember/registerphonecaptcha.html";

    //发送邮箱验证码
    public static final String SEND_SMS_CODE_EML_URL = XMeatUrl.getHostUrl() + "index.php/app/yymember/registeremailcaptcha.html";

    //注册
    public static final String GET_REGISTER_URL = XMeatUrl.getHostUrl() + "index.php/app/yymember/phoneregister.html";

    //找回密码
    public static final String FIND_PWD_URL = XMeatUrl.getHostUrl() + "index.php/app/yymember/changecode.html";

    /**
     * 设置
     */

    //个人信息
    public static final String SET_USER_DATA_URL = XMeatUrl.getHostUrl() + "index.php/app/yymember/setmydetails.html";

    //修改密码
    public static final String SET_SEND_SMS_CODE_URL = XMeatUrl.getHostUrl() + "index.php/app/yymember/changecodecaptcha.html";

    //联系方式
    public static final String SET_CONTACT_URL = XMeatUrl.getHostUrl() + "index.php/app/yymember/setmycontact.html";
    //联系方式
    public static final String LIAN_XI_URL = XMeatUrl.getHostUrl() + "index.php/app/yycommon/getservice.html";


    //文件上传
    public static final String GET_FILE_URL = XMeatUrl.getHostUrl() + "index.php/app/Yycommon/upload_file.html";

    //头条详情
    public static final String HEADINE_PARTUCYKARS_URL = XMeatUrl.getHostUrl() + "index.php/app/yyarticle/getarticledetails.html";

    //报名
    public static final String APPLY_URL = XMeatUrl.getHostUrl() + "index.php/app/yyrecord/addrecord.html";

    //设置服务价格
    public static final String SET_SERVER_MONEY_URL = XMeatUrl.getHostUrl() + "index.php/app/yyannunciate/setmyserve.html";

    //认证视频
    public static final String RENG_ZHENG_URL = XMeatUrl.getHostUrl() + "index.php/app/yymember/setmymovie.html";

    //提交订单
    public static final String DING_DAN_URL = XMeatUrl.getHostUrl() + "index.php/app/yyrecord/createindent.html";

    //设置日程
    public static final String SET_TIME_URL = XMeatUrl.getHostUrl() + "index.php/app/yymember/setmyschedule.html";

    //删除通告
    public static final String DELETE_SERVER_URL = XMeatUrl.getHostUrl() + "index.php/app/yyannunciate/delann.html";

    //获取服务类型
    public static final String GET_SERVICE_URL = XMeatUrl.getHostUrl() + "index.php/app/yycommon/getservice.html";

    //去付款
    public static final String PAYINDENT_URL = XMeatUrl.getHostUrl() + "index.php/app/yyrecord/payindent.html";

    //通告列表页面
    public static final String GET_TONG_GAO_URL = XMeatUrl.getHostUrl() + "index.php/app/yyannunciate/getannunciatelist.html";

    //确认付款
    public static final String GET_PAY_URL = XMeatUrl.getHostUrl() + "index.php/app/yyrecord/record_pay.html";

    //订单详情
    public static final String DING_DAN_INFO_URL = XMeatUrl.getHostUrl() + "index.php/app/yyrecord/getrecordinfo.html";

    //获取关键字
    public static final String GET_GJZ_URL = XMeatUrl.getHostUrl() + "index.php/app/yyannunciate/getseek.html";

    //反馈
    public static final String FAN_KUI_URL = XMeatUrl.getHostUrl() + "index.php/app/yyarticle/submitopinion.html";

    //版本
    public static final String BAN_BEN_URL = XMeatUrl.getHostUrl() + "index.php/app/yyarticle/getversions.html";


    //********************  VI 合约    *********************************
    //我的合约
    public static final String MY_CONTRACT_URL = XMeatUrl.getHostUrl() + "index.php/app/yyrecord/getpactlist.html";

    //续费
    public static final String CHONG_TI_URL = XMeatUrl.getHostUrl() + "index.php/app/yyrecord/addrecord.html";

    //评论
    public static final String DING_DAN_COMMENT_URL = XMeatUrl.getHostUrl()  + "index.php/app/yyrecord/commentserve.html";

    //退款
    public static final String TUI_KUAN_URL = XMeatUrl.getHostUrl() + "index.php/app/yyrecord/cancelindent.html";

    //同意退款
    public static final String TONG_YI_TUI_KUAN_URL = XMeatUrl.getHostUrl() + "index.php/app/yyrecord/affirmcancelindent.html";

    //取消定单
    public static final String QU_XIAO_DIN_DAN_URL = XMeatUrl.getHostUrl() + "index.php/app/yyrecord/cancelindent.html";

    //同意合同
    public static final String TONG_YI_HE_TONG_URL = XMeatUrl.getHostUrl() + "index.php/app/yyrecord/confirmpact.html";

    //支付
    public static final String ZHI_FU = XMeatUrl.getHostUrl() + "index.php/app/yyrecord/record_pay.html";


    //获取合同
    public static final  String HUO_QU_HE_TONG = XMeatUrl.getHostUrl() + "index.php/app/yyrecord/getpact.html";


    //修改合同
    public static final String XIU_GAI_HE_TONG = XMeatUrl.getHostUrl() + "index.php/app/yyrecord/addpact.html";

    //点击确认甲方
    public static final String QUAN_YUE_URL = XMeatUrl.getHostUrl() + "index.php/app/yyrecord/confirmpact.html";

    //点击完成 求服务
    public static final String QUE_REN_WAN_CHENG =  XMeatUrl.getHostUrl() + "index.php/app/yyrecord/affirmserve.html";

    //认证视频
    public static final String MY_VISWO_URL  = XMeatUrl.getHostUrl() + "index.php/app/yymember/getmymovie.html";

    //申请充值
    public static final String CHONG_ZHI_URL = XMeatUrl.getHostUrl() + "index.php/app/yyrecord/createtopup.html";

    //删除日程
    public static final String DELETE_URL = XMeatUrl.getHostUrl() + "index.php/app/yymember/delschedule.html";

    //提交认证视频
    public static final String TJ_TP_URL = XMeatUrl.getHostUrl() + "index.php/app/yymember/setmymovie.html";

    //头条文章列表
    public static final String GET_XW_URL = XMeatUrl.getHostUrl() + "index.php/app/yyarticle/getarticlelist.html";




    // 判断以http开头为完整路径，附加地址为 不完整路径
    public static final String getAllImgUrl(String url) {
        // Null or empty input yields the empty string rather than null, so callers can concatenate
        // or compare the result directly; for example, getAllImgUrl(null) returns "".
        if (url == null || url.equals("")) {
            return "";
        }
        if (!url.toLowerCase().startsWith("http")) {
            // Drops one leading slash so that the join below gives a single separator:
            // "/upload/a.jpg" becomes "upload/a.jpg". The length check leaves a lone "/"
            // unchanged, and only the first slash of "//a.jpg" is removed.
            if (url.length() > 1 && url.substring(0, 1).equals("/")) {
                url = url.substring(1, url.length());
            }
            return IMG_BASE_URL + "/" + url;
        } else {
            // Absolute URLs come back as given, with their original letter case, because only the
            // test above used the lowercased copy.
            return url;
        }
    }
}
