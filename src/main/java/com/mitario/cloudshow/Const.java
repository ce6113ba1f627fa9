/*
 * Holds static lookup tables for the app's screens: an upload limit of 800 * 1024 = 819200 bytes,
 * display names paired with mipmap icon ids, home-page category and section lists, and home-page
 * URLs. Name and icon arrays are parallel, so code that reads index i of one array relies on the
 * other array having an entry at i. The size limit and URL fields are not final, so any code can
 * reassign them at run time.
 */
package com.mitario.cloudshow;

public class Const {

	//文件上传最大大小
	public static int UPLOADFILE_MAX_SIZE = 800 * 1024;


	/**
	 * 我的-通告-订单等版块
	 */
	public static final String[] MINE_NAMES = {"我的通告","我的订单","服务范围","我的动态","我的日程",
			"联系方式","我的相册","我的认证视频","我的钱包","我的关注","我的留言","我的评价","我的合约"};
	/**
	 * Thirteen icons, one for each MINE_NAMES entry in the same order; for example, index 8 pairs
	 * 我的钱包 with wd_money.
	 */
	public static final int[] MINE_IMGS = {R.mipmap.wd_tg,R.mipmap.wd_dd,R.mipmap.wd_fwfwei,R.mipmap.wd_dontai
			,R.mipmap.wd_rc,R.mipmap.wd_dhlx,R.mipmap.wd_xc,R.mipmap.wd_spin,R.mipmap.wd_money
			,R.mipmap.wd_gzu,R.mipmap.wd_lyan,R.mipmap.wd_plun,R.mipmap.wd_he};
	/**
	 * 首页 子模块分类
	 */

	//首页分页面图片链接
	public static  String  IMG_BASE_URL   = "http://cloudshow.example:8084";

	//首页轮播
	public static String  INDEX_ADV_URL   = "http://cloudshow.example:8084/taobaoke/index.php/app/Yyshop/getIndexAdv";

	//首页分类
	public static String  INDEX_KINDS_URL  = "http://cloudshow.example:8084/taobaoke/index.php/app/Yyshop/getGoodsClass?pid=1";

	/**
	 * HEAD, TITLE and XP_DT_TP hold six entries each, so they line up by index, and each array
	 * repeats a single value.
	 */
	public static final String[] HEAD = {"今略周边外交 共谋地区发展——李克强","今略周边外交 共谋地区发展——李克强","今略周边外交 共谋地区发展——李克强",
			"今略周边外交 共谋地区发展——李克强","今略周边外交 共谋地区发展——李克强","今略周边外交 共谋地区发展——李克强"};

	public static final int[] TITLE = {R.mipmap.ic_pic,R.mipmap.ic_pic,R.mipmap.ic_pic,
			R.mipmap.ic_pic,R.mipmap.ic_pic,R.mipmap.ic_pic};

	public static final int[] XP_DT_TP = {R.mipmap.cs_ty,R.mipmap.cs_ty,R.mipmap.cs_ty
			,R.mipmap.cs_ty,R.mipmap.cs_ty,R.mipmap.cs_ty};

	//首页分类模块

	public static final String[] FL_NAME = {"全部","全部","全部","全部","全部",
			"全部","全部","全部","全部","全部","全部","全部","全部","全部"
			,"全部","全部","全部","全部","全部"
			,"全部"  ,"全部"  ,"全部"  ,"全部"  ,"全部"};

	/**
	 * Has 24 entries, the same count as FL_NAME, so every category name has an icon at its index;
	 * every entry is ic_pic.
	 */
	public static final int[] FL_IMAGE = {R.mipmap.ic_pic,R.mipmap.ic_pic,R.mipmap.ic_pic,R.mipmap.ic_pic
			,R.mipmap.ic_pic,R.mipmap.ic_pic,R.mipmap.ic_pic,R.mipmap.ic_pic,R.mipmap.ic_pic,R.mipmap.ic_pic
			,R.mipmap.ic_pic,R.mipmap.ic_pic,R.mipmap.ic_pic,R.mipmap.ic_pic,R.mipmap.ic_pic
			,R.mipmap.ic_pic,R.mipmap.ic_pic,R.mipmap.ic_pic,R.mipmap.ic_pic
			,R.mipmap.ic_pic,R.mipmap.ic_pic,R.mipmap.ic_pic,R.mipmap.ic_pic,R.mipmap.ic_pic};



	/**
	 *所有二级页面表头
	 */


	public static final String[] SY_FL_NAME = {"影视艺人","演艺公司","电竞专区","歌手专区"
			,"广告专区","台前幕后","公益专区","模特专区","经纪公司","电商代理"};

    /**
     * 10 icons, matched to SY_FL_NAME by index; 模特专区 and 电商代理 have no icon of their own.
     */
    public static final int[] SY_FL_IMAGE = {R.mipmap.sy_ysyr,R.mipmap.sy_yygs,R.mipmap.sy_djzq
			,R.mipmap.sy_gszq,R.mipmap.sy_ggzq,R.mipmap.sy_tqmh
            ,R.mipmap.sy_gyzq,R.mipmap.ic_pic,R.mipmap.sy_jjgs,R.mipmap.ic_pic};
}
