/*
 * Shared compile-time constants: keys for passing values, request and share URL prefixes, feedback
 * and category codes, sort keys, and timing values. Many URL strings end in a slash or an equals
 * sign, so callers complete them by appending an id or a parameter value.
 */
package com.lemon.jjs.model;

public class Constants {

    /**
     * Key names used to pass a model or activity id; the string values, not the field names, are
     * what is matched on lookup.
     */
    public static final String HOME_MODEL_ID = "home_model_id";
    public static final String HOME_ACTIVITY_ID = "home_activity_id";
    public static final String KEY_PID = "YOUR_TAOBAO_PID";
    //    1:描述相符 2：物流服务 s:0没反馈，1满意，3：质量满意 d:0没反馈，1快，q:0没反馈，1满意
    public static final String SHOW_TYPE_SERVICE = "s";
    public static final String SHOW_TYPE_LOGISTIC = "d";
    public static final String SHOW_TYPE_QUALITY = "q";
    public static final String PREF_NAME = "pref_name";
    //    淘宝商品类型
//    0:女装、1:男装、2:内衣、3:鞋包、4:配饰、5:儿童、6:运动、7:家居、8:美妆、9:数码、10:其他
    public static final String FAV_GOODS_TYPE0 = "0";
    public static final String FAV_GOODS_TYPE1 = "1";
    public static final String FAV_GOODS_TYPE2 = "2";
    public static final String FAV_GOODS_TYPE3 = "3";
    public static final String FAV_GOODS_TYPE4 = "4";
    public static final String FAV_GOODS_TYPE5 = "5";
    public static final String FAV_GOODS_TYPE7 = "7";
    public static final String FAV_GOODS_TYPE8 = "8";
    public static final String FAV_GOODS_TYPE9 = "9";
    public static final String FAV_GOODS_TYPE10 = "10";
    public static final String FAV_TYPE0 = "0";
    public static final String FAV_TYPE1 = "1";
    public static final String FAV_TYPE2 = "2";
    public static final String FAV_TYPE3 = "3";
    public static final String FAV_TYPE4 = "4";
    public static final String FAV_TYPE5 = "5";
    /**
     * FAV_BIGGER and FAV_EXAMPLE reuse the values of FAV_TYPE1 and FAV_TYPE2, so a receiver cannot
     * tell them apart by value alone.
     */
    public static final String FAV_BIGGER = "1";
    public static final String FAV_EXAMPLE = "2";

    /**
     * Weather request prefix ending in location=; the full URL is LOCATION, then the location
     * text, then LOCATION_END, which adds JSON output and the key parameter.
     */
    public static final String LOCATION = "http://api.map.baidu.com/telematics/v3/weather?location=";
    public static final String LOCATION_END = "&output=json&ak=YOUR_BAIDU_AK";
    //会员注册    验证码类型（1：注册、2：修改密码、3：修改账号绑定）
    public static final String TYPE_REGISTER = "1";
    public static final String TYPE_UPDATE_PWD = "2";
    public static final String TYPE_UPDATE_BIND = "3";
    public static final String LOAD_IMG = "http://app.example/UserInfo/LoadingImg";
    /**
     * Share prefix ending in a slash, so an id is appended as the last path segment.
     */
    public static final String WUSE_SHARE = "http://app.example/x6/index.php/app/wuse/index/";

    public static final String BIGGER_SHARE = "http://app.example/x6/index.php/share/sharebg/bgid/";


    /**
     * Base prefixes; both end in a slash, so appended paths must not start with one.
     */
    public static final String DOMAIN = "http://app.example/x6/";
    public static final String URL = "http://shop.app.example/shop/ecmobile/";

    /**
     * Keys for passing or storing values; each constant's string is the real key, so two constants
     * with equal strings address the same entry.
     */
    public static final String KEY_IMG_LIST = "key_img_list";
    public static final String KEY_EXAMPLE_LIST = "key_example_list";
    public static final String KEY_GOODS_ITEM = "key_goods_item";
    public static final String KEY_IMAGE_LIST = "key_image_list";
    public static final String KEY_SHAKE_COUNT = "key_shake_count";
    public static final String KEY_USER_ID = "key_user_id";
    public static final String KEY_USER_INFO = "key_user_info";
    public static final String KEY_FIND_ID = "key_find_id";
    public static final String KEY_FIND_TIME = "key_find_time";
    public static final String KEY_FIRST_OPEN_APP = "key_first_open_app";
    public static final String KEY_LOCAL_CONTENTID = "key_local_contentid";
    public static final String KEY_LOCAL_GOODSID = "key_local_goodsid";
    public static final String KEY_MEMBER_ID = "key_user_info";
    public static final String KEY_MEMBER_FROM = "key_user_from";
    public static final String KEY_MEMBER_MOBILE = "key_user_mobile";
    public static final String KEY_MEMBER_PHOTO = "key_user_photo";
    public static final String KEY_MEMBER_UNIONID = "key_user_unionid";
    public static final String KEY_MEMBER_NAME = "key_user_name";
    public static final String KEY_URL = "key_url";
    public static final String KEY_APP_INFO = "key_app_info";
    public static final String KEY_CATEGORY_ID = "key_category_id";
    public static final String KEY_CAT_LIST = "key_cat_list";
    public static final String KEY_WORDS = "key_words";
    public static final String KEY_SESSION_ID = "key_session_id";
    public static final String KEY_TODAY_EXAMPLE = "key_today_example";
    public static final String KEY_NAME = "key_name";

    public static final String KEY_VIEW_ID = "key_view_id";

    public static final String CAT_ID = "cat_id";
    public static final String KEY_TAB_TITLE = "key_tab_title";

    public static final String ACTIVITY_ID = "activity_id";
    public static final String ITEM_OBJECT = "item_object";
    public static final String BRAND_ID = "brand_id";
    public static final String BRAND_HEADIMG = "brand_headimg";
    public static final String BRAND_TITLE = "brand_title";


    public static final String ACTIVITY_NAME = "activity_name";
    public static final String VIEW_ID = "view_id";

    /**
     * Animation delay of 300 milliseconds.
     */
    public static final int ANIMATION_DELAY_MILLIS = 300;

    public static final int REFRESH_DELAY = 3000;
    /**
     * 1000 * 60 gives 60000; counted in milliseconds, that is one minute.
     */
    public static final int LOADING_TIMEOUT = 1000 * 60;
    public static final int OPEN_DELAY = 100;

    /**
     * Paging starts at 1, so the first page request passes 1, not 0.
     */
    public static final int START_PAGE = 1;
    //    微信登陆获取唯一ID相关
//    get请求https://api.weixin.qq.com/sns/oauth2/access_token?appid=APPID&secret=SECRET&code=CODE&grant_type
    public static final String WEIXIN_AUTH = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WEIXIN_APPID&secret=YOUR_WEIXIN_SECRET&code=";
    //    GET请求https://api.weixin.qq.com/sns/userinfo?access_token=ACCESS_TOKEN&openid=OPENID
    public static final String WEIXIN_INFO = "https://api.weixin.qq.com/sns/userinfo?access_token=";

    //    综合排序 销量 价格 close
    public static final String ORDER_SALES = "sales";
    public static final String ORDER_COMMENT = "comment";
    public static final String ORDER_PRICE = "price";
    /**
     * Two flag values, 1 and 0, that tell the two toast cases apart.
     */
    public static final int WUSE_TOAST_FLAG = 1;
    public static final int QIANGDIAO_TOAST_FLAG = 0;
    /**
     * Share prefixes ending in a slash, completed by appending the shared item's id.
     */
    public static final String CONTENT_SHARE = "http://app.example/x6/index.php/sharev4/act/";
    public static final String FIND_SHARE = "http://app.example/x6/index.php/sharev4/find/";
    public static final String GOODS_SHARE = "http://app.example/x6/index.php/sharev4/itemdetail/";
    /**
     * Ready-made share text; the \n splits it into two download lines.
     */
    public static final String APP_SHARE = "示例应用安卓版下载 http://app.mi.com/detail/80741\n示例应用IOS版下载https://itunes.apple.com/cn/app/sample-app/id920680968?mt=8";
    public static final String SHARE_APP = "http://app.example/x6/index.php/app/share/detail";
    public static final String HACT_URL = "http://app.example/HAct/LLJIsHact";
    public static final String PRODUCT_DETAIL_TITLE = "产品信息页";
    /**
     * Ends at MemberId=, so the member id is appended before the upload request is sent.
     */
    public static final String UPLOAD_PHOTO = "http://app.example/UserInfo/UpdateUserHeadPicture?MemberId=";
    public static final String GIFT_SHARE = "http://app.example/x6/index.php/sharev4/gift/";
}
