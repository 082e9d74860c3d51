package com.caldavel.gmsupersdk.constant;

/**
 * GM商城接口地址
 */
public class Api {

    private static final String HOST = "https://gm.example/";
    /** GM商城领取状态 */
    public static final String GMSTORE_INIT = HOST + "gmstore/init";
    /** VIP商城领取状态 */
    public static final String VIPSTORE_INIT = HOST + "vipstore/init";
    /** GM商城领取 */
    public static final String GMSTORE_INDEX_NEW = HOST + "gmstore/index_new";
    /** VIP商城领取 */
    public static final String VIPSTORE_INDEX_NEW = HOST + "vipstore/index_new";
    /** GM商城列表 */
    public static final String GM_INDEX_NEW = HOST + "gm/index_new";
    /** VIP商城列表 */
    public static final String VIP_INDEX_NEW = HOST + "vip/index_new";
    /** 限时礼包列表 */
    public static final String TIMESTORE_INDEX = HOST + "timestore/index";
    /** 商城菜单与刷新时间 */
    public static final String MENU_NEW_INDEX = HOST + "menu/new_index";
    /** 等级限购礼包列表 */
    public static final String LEVEL_STORE_GOODSNEW = HOST + "levelstore/goodsnew";
    /** 礼包下单 */
    public static final String LEVEL_STORE_ORDER = HOST + "levelstore/order";
    /** 每日礼包（后接 game_id） */
    public static final String LUCK_INDEX = HOST + "luck/index?game_id=";
    /** 领取每日 / 视频礼包 */
    public static final String GET_LUCK = HOST + "luck/get";
    /** 视频礼包 */
    public static final String FREE_VIDEO_GIFT = HOST + "video/free_gift";
}
