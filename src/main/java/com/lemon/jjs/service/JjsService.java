/*
 * Declares the app's whole server API as one Retrofit interface, from account login and profile
 * edits through addresses, favorites, catalog search, sharing, gifts, activities, games and
 * orders. A caller gets an implementation from Retrofit using API_URL, calls a method with plain
 * string arguments (page is an int in three methods), and gets back the model class named as the
 * return type. Writes that carry passwords or longer text mostly use form-encoded POST, and nearly
 * everything else uses GET queries. "/Comment/LLJAddComment" is reached both by a GET with query
 * keys and by a POST with form fields, and path segments differ in case ("/HAct/", "/hact/",
 * "/Hact/", "/find/").
 */
package com.lemon.jjs.service;

import com.lemon.jjs.model.ActCodeResult;
import com.lemon.jjs.model.ActDataResult;
import com.lemon.jjs.model.ActGiftListResult;
import com.lemon.jjs.model.ActGroundListResult;
import com.lemon.jjs.model.ActListResult;
import com.lemon.jjs.model.ActResult;
import com.lemon.jjs.model.ActTypeResult;
import com.lemon.jjs.model.AdResult;
import com.lemon.jjs.model.AddressListResult;
import com.lemon.jjs.model.AuthLoginResult;
import com.lemon.jjs.model.BangdanResult;
import com.lemon.jjs.model.BaokuanListResult;
import com.lemon.jjs.model.BrandListGoodsResult;
import com.lemon.jjs.model.BrandListResult;
import com.lemon.jjs.model.CatGoodsResult;
import com.lemon.jjs.model.CatListResult;
import com.lemon.jjs.model.CategoryListResult;
import com.lemon.jjs.model.ComentListResult;
import com.lemon.jjs.model.FavContentListResult;
import com.lemon.jjs.model.FavListResult;
import com.lemon.jjs.model.FindDataResult;
import com.lemon.jjs.model.FindGoodsResult;
import com.lemon.jjs.model.FindImgResult;
import com.lemon.jjs.model.GameGiftListResult;
import com.lemon.jjs.model.GameImgResult;
import com.lemon.jjs.model.GameRankListResult;
import com.lemon.jjs.model.GiftDetailResult;
import com.lemon.jjs.model.GiftListResult;
import com.lemon.jjs.model.GoodsDetailResult;
import com.lemon.jjs.model.GoodsListResult;
import com.lemon.jjs.model.GroundDetailResult;
import com.lemon.jjs.model.GygGoodsResult;
import com.lemon.jjs.model.HActResult;
import com.lemon.jjs.model.HistoryListResult;
import com.lemon.jjs.model.HomeData;
import com.lemon.jjs.model.HomeGoodsListResult;
import com.lemon.jjs.model.HomeListResult;
import com.lemon.jjs.model.HotData;
import com.lemon.jjs.model.JingxuanGoodsListResult;
import com.lemon.jjs.model.JingxuanGoodsResult;
import com.lemon.jjs.model.KeywordListResult;
import com.lemon.jjs.model.LabelQuestionListResult;
import com.lemon.jjs.model.LoginResult;
import com.lemon.jjs.model.LogoutResult;
import com.lemon.jjs.model.ModelListResult;
import com.lemon.jjs.model.MyGameScoreListResult;
import com.lemon.jjs.model.OrderDetailListResult;
import com.lemon.jjs.model.OrderListResult;
import com.lemon.jjs.model.OrderStatusResult;
import com.lemon.jjs.model.PinpaiGoodsListResult;
import com.lemon.jjs.model.PinpaiListResult;
import com.lemon.jjs.model.QiandiaoCommentListResult;
import com.lemon.jjs.model.QiandiaoCommentResult;
import com.lemon.jjs.model.QiandiaoListResult;
import com.lemon.jjs.model.QiandiaoOpeniidResult;
import com.lemon.jjs.model.QiandiaoPushResult;
import com.lemon.jjs.model.Result;
import com.lemon.jjs.model.SearchGoodsListResult;
import com.lemon.jjs.model.SecStatusResult;
import com.lemon.jjs.model.SeekHotData;
import com.lemon.jjs.model.ShareGiftListResult;
import com.lemon.jjs.model.ShareListResult;
import com.lemon.jjs.model.SmsResult;
import com.lemon.jjs.model.StartImgResult;
import com.lemon.jjs.model.TemaiListResult;
import com.lemon.jjs.model.TempleImgListResult;
import com.lemon.jjs.model.UserInfoResult;
import com.lemon.jjs.model.UserLabelResult;
import com.lemon.jjs.model.UserStatueResult;
import com.lemon.jjs.model.WuseListResult;
import com.lemon.jjs.model.WuseZhuanchanItemListResult;
import com.lemon.jjs.model.WuseZhuanchanListResult;
import com.lemon.jjs.model.ZCListResult;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

/**
 * Retrofit 1.x endpoint contract: each method is a blocking call that returns the parsed body, so
 * it must not run on the UI thread. A non-success HTTP status or a parse failure is thrown as a
 * RetrofitError rather than returned as a result object. Paths beginning with "/" are resolved
 * against API_URL. Several paths are served by more than one method: "/Product/LLJSearch",
 * "/CatGoodsList.ashx" and "/Gift/LLJGetShareGiftList" each have two or three methods that differ
 * only in the query keys sent or the result type the body is parsed into. Changing one of these
 * methods therefore does not change the others, and the server sees them as the same endpoint. The
 * query and field key names vary in case across methods ("MemberId", "memberid",
 * "Page" versus "page"). The keys are sent exactly as written, so each one must
 * match what its endpoint expects; they cannot be made consistent without checking the server
 * side.
 */
public interface JjsService {

	/**
	 * Interface fields are implicitly public static final, so this String is a compile-time
	 * constant, and classes that read it get its value copied in when they are compiled; changing
	 * it takes a rebuild of those callers. Each annotated path is joined to it, for example
	 * "/UserInfo/Login" becomes this host followed by "/UserInfo/Login". The value has no trailing
	 * slash, so paths that start with "/" join without a doubled separator.
	 */
	String API_URL = "https://api-host.example";

	// 注册
	@FormUrlEncoded
	@POST("/UserInfo/Register")
	LoginResult register(@Field("mobile") String mobile, @Field("password") String password);

	// 发送验证码
	@FormUrlEncoded
	@POST("/UserInfo/GetSmsCode")
	SmsResult sendSms(@Field("Mobile") String mobile, @Field("Type") String type);

	// 修改密码
	@FormUrlEncoded
	@POST("/UserInfo/UpdatePassword")
	Result updatePwd(@Field("mobile") String mobile, @Field("password") String password);

	// 登入
	@FormUrlEncoded
	@POST("/UserInfo/Login")
	LoginResult login(@Field("mobile") String mobile, @Field("password") String password,@Field("Version") String versionCode);

	// 登出
	@GET("/UserInfo/Logout")
	LogoutResult logout(@Query("memberid") String memberid);

	// 上传应用及设备信息
	@GET("/AppInfo/GetInfo")
	Result sendAppInfo(@Query("MemberId") String memberId,@Query("OrderId") String OrderId,@Query("OrderFrom") String OrderFrom,@Query("Api") String Api,@Query("Machine") String Machine,@Query("NetType") String NetType,@Query("Platform") String Platform,@Query("PlatformVersion") String PlatformVersion,@Query("AppVersion") String AppVersion,@Query("UUId") String UUId,@Query("Channel") String Channel,@Query("BssId") String BssId);

	// app下载统计
	@FormUrlEncoded
	@POST("/APPInfo/DownCount")
	Result appInfo(@Field("UUId") String UUId,@Field("Type") String type);
	
	
	
	
	// 第三方授权登陆/注册
	@FormUrlEncoded
	@POST("/UserInfo/UserOauthLogin")
	AuthLoginResult authRegister(@Field("OauthHeadPicture") String tuoxiang, @Field("OauthOpenId") String openid, @Field("OauthUserNick") String nicheng, @Field("OauthFrom") String from,@Field("UnionId") String unionid);

	// 第三方授权设置密码
	@FormUrlEncoded
	@POST("/UserInfo/SetOauthPassWord")
	Result setPsw(@Field("MemberId") String memberid, @Field("NewPassword") String password);

	// 第三方授权绑定
	@GET("/UserInfo/Binling")
	Result accountBind(@Query("MemberId") String memberid, @Query("OauthHeadPicture") String tuoxiang, @Query("OauthOpenId") String openid, @Query("OauthUserNick") String nicheng, @Query("OauthFrom") String from, @Query("UnionId") String unionid);
	
	// 完善用户信息
	@FormUrlEncoded
	@POST("/UserInfo/UpdateUserInfo")
	Result setUserInfo(@Field("MemberId") String memberid, @Field("Phone") String phone, @Field("Area") String area, @Field("Address") String address, @Field("Birthday") String birthday, @Field("Gender") String gender,
			@Field("TaoBao") String taobao, @Field("Name") String name, @Field("Version") String version, @Field("Constellation") String xingzuo, @Field("Blood") String xuexing, @Field("FamilyId") String family, @Field("Email") String email, @Field("UserNick") String nicheng);

	// 更改头像
	@FormUrlEncoded
	@POST("/UserInfo/UpdateUserHeadPicture")
	Result uploadPhoto(@Field("MemberId") String memberid, @Field("HeadPicture") String uri, @Field("UserNick") String username);

	// 获取用户信息
	@GET("/UserInfo/GetUserInfo")
	UserInfoResult getUsrInfo(@Query("MemberId") String memberid, @Query("version") String version);

	// 获取个人中心数据
	@GET("/UserInfo/GetUserCenter")
	HomeData getCount(@Query("MemberId") String memberid, @Query("Version") String version);

	// 检测用户是否完善信息
	@GET("/UserInfo/IsComplete")
	Result isComplete(@Query("memberid") String memberid);

	// 更改用户昵称
	@GET("/UserInfo/UpdateUserNick")
	Result updateNickname(@Query("MemberId") String memberid, @Query("UserNick") String username);

	// 获取所有地址信息
	@GET("/UserInfo/LLJGetAddressList")
	AddressListResult addressListResult(@Query("MemberId") String memberId, @Query("Page") String page);

	// 添加地址
	@GET("/UserInfo/LLJAddAddress")
	Result addAdress(@Query("MemberId") String memberId, @Query("Phone") String phoneNum, @Query("Name") String name, @Query("Address") String address, @Query("Area") String area);

	// 更新默认地址
	@GET("/UserInfo/LLJSetTop")
	Result setAddressTop(@Query("Id") String addressId, @Query("MemberId") String memberId);

	// 删除地址
	@GET("/UserInfo/LLJDeleteAddress")
	Result deleteAdress(@Query("Id") String id);

	// 更新地址
	@GET("/UserInfo/LLJUpdateAddress")
	Result updateAdress(@Query("Id") String id, @Query("Phone") String phoneNum, @Query("Name") String name, @Query("Address") String address, @Query("Area") String area);

	// 用户标记信息
	@GET("/UserInfo/LLJGetUserTag")
	UserLabelResult getLabelList(@Query("MemberId") String memberId);

	// 保存用户标记信息
	@GET("/UserInfo/LLJAddUserTag")
	Result addLabel(@Query("MemberId") String memberId, @Query("Ids") String ids, @Query("Names") String names);

	// 删除标记
	@GET("/UserInfo/LLJDeleteUserTag")
	Result deleteLabel(@Query("Id") String id);

	// 获取用户标记问题列表
	@GET("/UserInfo/LLJGetUserTagQuestion")
	LabelQuestionListResult getLabelQuestionList(@Query("MemberId") String memberId);

	//获取用户收藏商品列表（登录后）
	@GET("/Product/LLJGetFavList")
	FavListResult loginFavGoodsList(@Query("MemberId") String memberId, @Query("Page") String page);

	// 取消商品收藏
	@GET("/Product/LLJCancelFavGoods")
	Result delFavGoods(@Query("FavId") String favid, @Query("PlatformItemId") String platformItemId);

	//获取用户收藏活动内容列表
	@GET("/Activity/LLJGetFavActList")
	FavContentListResult FavContentList(@Query("MemberId") String memberId, @Query("Page") String page);

	// 取消活动收藏
	@GET("/Activity/LLJCancelFavAct")
	Result delFavContent(@Query("FavId") String favid);
	
	// 收藏商品
	@GET("/Product/LLJAddFavGoods")
	Result favGoods(@Query("memberid") String memberId, @Query("objid") String platformItemId, @Query("type") String type, @Query("price") String price);

	// 获取用户收藏商品列表(未登录)
	@GET("/Product/LLJGetNotLoginedFavList")
	FavListResult favGoodsList(@Query("goodsIdList") String goodsIdList, @Query("Page") String page);

	//用户批量添加收藏商品
	@FormUrlEncoded
	@POST("/UserInfo/LLJAddFavList")
	Result addFavGoodsList(@Field("MemberId") String memberId, @Field("GoodsIdList") String goodsIdList, @Field("TypeList") String typeList, @Field("PriceList") String priceList);

	// 收藏活动
	@GET("/Activity/LLJAddFavAct")
	Result favContent(@Query("MemberId") String memberId, @Query("ActivityId") String ActivityId);

	// 获取商品分类列表（一级分类）
	@GET("/Product/LLJGetcat")
	CatListResult getCatList();

	// 商品搜索列表
	@GET("/Product/LLJSearch")
	SearchGoodsListResult getSearchGoodsList(
			@Query("MemberId") String memberid,
			@Query("Page") String page,
			@Query("OrderBy") String orderby,
			@Query("SubCatId") String subcatid
			);

	// 获取商品分类列表（二级分类）
	@GET("/Product/LLJGetSubcat")
	CategoryListResult getCategoryList(@Query("catId") String catId);

	// 商品搜索页热搜词库
	@GET("/LLJGetKeyWords.ashx")
	KeywordListResult getKeywordList();

	// 首页list
	@GET("/lljgethomeinfo.ashx")
	HomeListResult homeList();

	// 首页商品list
	@GET("/LLJGetModelGoods.ashx")
	HomeGoodsListResult getHomeGoodsList(@Query("activityId") String activityId);

	// 潮品
	@GET("/lljgetmangogoods.ashx")
	GoodsListResult actGoodsList(@Query("id") String id);

	// 精选商品list
	@GET("/LLJGoodsList.ashx")
	JingxuanGoodsListResult lljGoodsList(@Query("page") int page, @Query("Catid") String catid, @Query("Orderby") String orderby, @Query("Startprice") String start, @Query("Endprice") String end);

	// 品牌list
	@GET("/lljgetbrand.ashx")
	PinpaiListResult getPinpai(@Query("Categoryid") String catid);

	// 品牌商品list
	@GET("/LLJGetPinpaiGoods.ashx")
	PinpaiGoodsListResult getPinPaiGoodsList(@Query("brandId") String brandId, @Query("catId") String catId, @Query("page") int page);

	// 精选分类list
	@GET("/CatGoodsList.ashx")
	JingxuanGoodsResult jxGoodsList(@Query("ParentId") String catid);

	// 排行榜list
	@GET("/LLJGetBangdanGoods.ashx")
	BangdanResult getBangdan(@Query("catId") String catid);

	// 分类list
	@GET("/CatGoodsList.ashx")
	CatGoodsResult catGoodsList(@Query("ParentId") String catid);

	// 搜索商品list
	@GET("/Search.ashx")
	JingxuanGoodsListResult search(@Query("page") int page, @Query("Keyword") String keyword, @Query("orderby") String orderby, @Query("Startprice") String start, @Query("Endprice") String end);

	// 首次加载图片
	@GET("/UserInfo/LoadingImg")
	StartImgResult getStartImg();
	
	// 获取礼品详情
	@GET("/Find/LLJGetGiftDetail")
	GiftDetailResult giftDetail();

	//商品评论
	@GET("/Comment/LLJAddComment")
	Result sendComment(	@Query("MemberId") String memberId, @Query("Type") String type, @Query("Content") String content);
	//获取评论列表
	@GET("/Comment/LLJGetComment")
	ComentListResult getComentList(	@Query("Type") String type, @Query("Page") String page, @Query("MemberId") String memberId);
	
	// 获取热搜内容接口
	@GET("/Search/LLJGetSearchHotWord")
	SeekHotData getSeekData(@Query("AllPage") String allpage,@Query("UserPage") String userpage);
	
	
	//提交问题反馈
	@FormUrlEncoded
	@POST("/Comment/LLJAddComment")
	Result sendQuestionComment(	@Field("MemberId") String memberId, @Field("Content") String content, @Field("Type") String type);

	// 获取热门分类
	@GET("/Hot/LLJHotCat")
	HotData getHotData();
	
	// 获取热门二级分类列表
	@GET("/Product/LLJGetSubhotcat")
	CategoryListResult getHotList();
	
	//获取发现内容
	@GET("/Find/LLJFind")
	FindDataResult getFindData(@Query("province") String province,@Query("city") String city,@Query("station") String station);
	
	// 发现商品每日推荐
	@GET("/Find/LLJFindList")
	FindGoodsResult getFindGoods(@Query("memberid") String memberid,@Query("times") String times,@Query("Ids") String anotherIds, @Query("version") String version);
	/******************************(分享)*******************************************************************/
	// 获取活动分享弹窗列表
	@GET("/Activity/LLJGetShareActList")
	ShareListResult shareContentsList(@Query("MemberId") String memberid, @Query("Page") String page, @Query("Version") String version);

	// 提交分享信息到服务器
	@GET("/UserInfo/LLJAddShare")
	Result addShare(@Query("MemberId") String memberid, @Query("GoodsType") String goodsType, @Query("ObjId") String objid, @Query("Type") String type, @Query("ShareTo") String shareTo);

	// 获取商品分享弹窗列表
	@GET("/UserInfo/LLJGetShare")
	ShareListResult shareGoodsList(@Query("MemberId") String memberid, @Query("Page") String page, @Query("Version") String version);

	// 获取发现分享弹窗列表
	@GET("/Find/LLJGetShareFindList")
	ShareListResult shareFindList(@Query("MemberId") String memberid, @Query("Page") String page, @Query("Version") String version);


	// 获取礼品分享弹窗列表
	@GET("/Gift/LLJGetShareGiftList")
	ShareGiftListResult shareGiftsList(@Query("MemberId") String memberid, @Query("Page") String page, @Query("Version") String version);

	// 获取礼品分享弹窗列表
	@GET("/Gift/LLJGetShareGiftList")
	ShareListResult shareGiftList(@Query("MemberId") String memberid, @Query("Page") String page, @Query("Version") String version);

	//发现页标题图
	@GET("/find/LLJGetTitleImg")
	FindImgResult getFindImg();
	/*************************************************签到************************************************************************/
	// 获取签到标题接口
	@GET("/Activity/LLJGetActType")
	ActTypeResult getActTypeList();

	// 获取签到列表接口
	@GET("/Activity/LLJGetSelectAct")
	QiandiaoListResult getQiandiaoSelectResult(@Query("Page") String page,@Query("IDS") String ids,@Query("Version") String versionCode);

	// 获取签到列表接口
	@GET("/Activity/LLJGetActivity")
	QiandiaoListResult getQiandiaoResult(@Query("MemberId") String memberid,@Query("Page") String page);
	//文章评论列表
	@GET("/Activity/LLJGetActComment")
	QiandiaoCommentResult getQiandiaoCommentResult(@Query("Page") String page,@Query("ActId") String id);
	//提交文章评论
	@FormUrlEncoded
	@POST("/Activity/LLJAddActComment")
	Result sendQiandiaoComment(@Field("MemberId") String memberid,@Field("Content") String content,@Field("ActId") String id);

	// 获取模板列表接口
	@GET("/Activity/LLJGetTemplet")
	ModelListResult getModelResult(@Query("Page") String page,@Query("ActivityId") String activityid,@Query("TempletId") String tempid);
	
	//获取用户评论历史
	@GET("/UserInfo/LLJMyActComment")
	QiandiaoCommentListResult qiandiaoCommentList(@Query("MemberId") String memberId, @Query("Page") String page);

	// 获取签到详情接口
	@GET("/Activity/LLJGetActivityDetail")
	QiandiaoPushResult getQiandiaoPushResult(@Query("Id") String activityid);
	/*************************************礼物*************************************************************/
	// 输入礼物码
	@GET("/Gift/LLJGiftCode")
	Result codeResult(@Query("MemberId") String memberId, @Query("Code") String code, @Query("GiftId") String giftId);
	
	// 领取礼品
	@GET("/Gift/LLJGetGift")
	Result getGift(@Query("MemberId") String memberId,@Query("GiftId") String giftId);

	// 获取礼品弹窗列表
	@GET("/Gift/LLJGiftList")
	GiftListResult getGiftList(@Query("MemberId") String memberId, @Query("Page") String page);

	// 获取家庭状态列表
	@GET("/UserInfo/LLJGetFamily")
	UserStatueResult getUserStatue();

	// 领取
	@GET("/Gift/LLJUpdateGetGift")
	Result updateGift(@Query("MemberId") String memberId,@Query("GiftId") String giftId,@Query("Version") String version,@Query("Phone") String phone,@Query("Name") String name,@Query("Address") String address);

	// 修改密码
	@FormUrlEncoded
	@POST("/UserInfo/ChangePassword")
	Result updatePsw(@Field("MemberId") String memberid, @Field("OldPassword") String oldPassword, @Field("NewPassword") String newPassword);

	// 修改手机号码
	@GET("/UserInfo/UpdateUserPhone")
	Result updateBind(@Query("MemberId") String memberid, @Query("Mobile") String mobile);
	
	// 获取活动首页
	@GET("/HAct/LLJActHome")
	ActListResult actListResult();
	
	// 获取线下活动列表
	@GET("/HAct/LLJOfflineAct")
	ActGroundListResult actGroundListResult();
	
	// 获取线下活动详情
	@GET("/HAct/LLJOfflineActDetail")
	GroundDetailResult actGroundDetailResult(@Query("MemberId") String memberId,@Query("ActId") String actid);
	
	// 获取每日活动礼品列表
	@GET("/HAct/LLJDailyAct")
	ActGiftListResult actGiftListResult();
	
	// 检测是否为新人礼包
	@GET("/HAct/LLJIsHact")
	HActResult getHActResult();
	
	// 获取新人礼包
	@GET("/HAct/LLJGetHAct")
	ZCListResult getHAct(@Query("HActId") String id);
	
	// 校验活动兑换码
	@GET("/HAct/LLJActCode")
	ActCodeResult actCodeResult( @Query("Code") String code, @Query("ActId") String actid, @Query("MemberId") String memberId);
	
	// 获取游戏活动的图片和名字
	@GET("/Game/LLJActGameOauth")
	GameImgResult getGameImgResult();
	
	// 获取游戏活动的列表
	@GET("/Game/LLJActGameDetail")
	ActListResult gameListResult(@Query("ActId") String actid);

	// 线下活动领取
	@GET("/hact/LLJOfflineActGift")
	GygGoodsResult gygResult(@Query("MemberId") String memberid, @Query("tag") String tag, @Query("Id") String id);
	
	// 游戏领取礼物
	@GET("/Game/LLJActGameGetGift")
	Result gameGiftResult(
			@Query("UnionId") String unionid,
			@Query("MemberId") String MemberId,
			@Query("ActId") String actid,
			@Query("Type") String type);
	
	// 获取活动列表
	@GET("/HAct/LLJGetActivity")
	ActDataResult getActDataResult(@Query("Page") String page);
	
	// 获取活动详情
	@GET("/HAct/LLJGetActivityDetail")
	ActResult getActResult(@Query("Id") String actid);
	
	// 游戏排行榜
	@GET("/Game/LLJActRanking")
	GameRankListResult totalGameRankListResult(@Query("UnionId") String unionid, @Query("ActId") String actid);
	
	// 单场活动游戏排行榜
	@GET("/Game/LLJGetScoreRanking")
	GameRankListResult singleGameRankListResult(@Query("UnionId") String unionid,@Query("ActId") String actid);

	// 游戏中奖纪录积分查询
	@GET("/Game/LLJGetUserScoreList")
	MyGameScoreListResult myGameScoreListResult(@Query("UnionId") String unionid);
	
	// 单场活动游戏礼物列表
	@GET("/Game/LLJScoreGameGift")
	GameGiftListResult singleGameGiftListResult(@Query("ActId") String actid);

	// 游戏礼物列表
	@GET("/Game/LLJActGameGift")
	GameGiftListResult totalGameGiftListResult(@Query("ActId") String actid);
	
	// 获取特卖商品列表
	@GET("/EC/LLJGetECProductList")
	TemaiListResult getTemaiListResult(@Query("MemberId") String memberid, @Query("page") String page);
	
	//获取订单状态
	@GET("/Trade/LLJGetTradeStatus")
	OrderStatusResult getOrderStatusResult(@Query("Id") String orderno);
	
	//获取订单列表
	@GET("/Trade/LLJGetTrade")
	OrderListResult getOrderListResult(@Query("MemberId") String memberid, @Query("Page") String page, @Query("OrderBy") String orderby);
	
	//获取订单详情列表
	@GET("/Trade/LLJGetTradeDetail")
	OrderDetailListResult getOrderDetailListResult(@Query("MemberId") String memberid, @Query("Page") String page, @Query("OrderId") String orderNo);
		
	//更新订单状态
	@GET("/Trade/LLJUpdateTrade")
	Result updateOrderStatus(@Query("Id") String orderNo);
	
	//添加订单
	@GET("/Trade/LLJAddTrade")
	Result addOrder(@Query("MemberId") String memberid, @Query("UserNick") String UserNick,@Query("OrderId") String orderid,@Query("OpenId") String openid);
	
	//qq签到获取opeid接口
	@GET("/Product/LLJGetOpenId")
	QiandiaoOpeniidResult getOpeniid(@Query("id") String id);
	
	// 前端埋点
	@GET("/Product/LLJSearch")
	SearchGoodsListResult getKeySearchGoodsListClick(@Query("MemberId") String memberid,@Query("Page") String page,@Query("OrderBy") String OrderBy,@Query("KeyWord") String KeyWord,
			@Query("click") String click,@Query("Model") String Model,@Query("UUId") String UUId,@Query("MobileVersion") String mobileVersion,@Query("AppVersion") String appVersion,@Query("TagId") String TagId);
	
	// 关键词搜索商品
	@GET("/Product/LLJSearch")
	SearchGoodsListResult getKeySearchGoodsList(@Query("MemberId") String memberid,@Query("Page") String page,@Query("OrderBy") String OrderBy,@Query("KeyWord") String KeyWord);
	
	// 获取活动广告图接口
	@GET("/Hact/LLJGetAd")
	AdResult getAdResult();
	
	// 获取悟色轮询banner接口
	@GET("/Product/LLJGetWuSeBanner")
	QiandiaoListResult getImgListResult(@Query("Version") String versionCode);
	
	// 获取悟色专场列表接口
	@GET("/WuSe/LLJGetWuSeBannerList")
	WuseZhuanchanListResult wuseZhuanchanList(@Query("Page") String page);
	
	// 获取悟色移植列表接口
	@GET("/WuSe/LLJGetWuSeInfo")
	WuseZhuanchanItemListResult wuseZhuanchanItemList(@Query("Page") String page,@Query("BannerId") String id,@Query("MemberId") String memberid,@Query("Tag") String tag);

	// 悟色商品列表接口
	@GET("/Product/LLJGetWuseList")
	WuseListResult wuseList(@Query("memberid") String memberid,@Query("page") String page);
	
	// 专场活动接口
	@GET("/Activity/LLJGetTempletABImg")
	TempleImgListResult getTempleImg(@Query("ActivityId") String id);
	
	// 获取专场活动商品接口
	@GET("/Activity/LLJGetTempletABGoods")
	SearchGoodsListResult getTempleGoodsListResult(@Query("MemberId") String memberid,@Query("ActivityId") String ActivityId,@Query("ImgId") String imgId,@Query("Page") String page);

	// 获取新人活动特卖商品接口
	@GET("/HAct/LLJGetHActSaleGoods")
	BrandListGoodsResult getSaleListResult(@Query("HActId") String id,@Query("page") String page);
	
	// 获取新人活动秒杀商品接口
	@GET("/HAct/LLJGetHActSecGoods")
	BrandListGoodsResult getSecListResult(@Query("HActId") String id,@Query("page") String page);

	// 检测余量接口
	@GET("/HAct/LLJGetHActSecGoodsStatus")
	SecStatusResult getSecStatus(@Query("HActId") String id,@Query("PlatformItemId") String platformId);
	
	// 获取新人活动品牌列表接口
	@GET("/HAct/LLJGetHActBrand")
	BrandListResult getBrandList(@Query("HActId") String id,@Query("page") String page);
	// 获取新人活动品牌商品接口
	@GET("/HAct/LLJGetHActBrandGoods")
	BrandListGoodsResult getBrandListResult(@Query("HActId") String id,@Query("Brandid") String brandId,@Query("page") String page);
	// 爆款列表接口
	@GET("/Product/LLJGetBaoKuanList")
	BaokuanListResult baokuanList(@Query("memberid") String memberid,@Query("page") String page,@Query("times") String times);

	// 获取用户搜索历史
	@GET("/Search/LLJGetUserSearch")
	HistoryListResult getHistoryList(@Query("memberid") String memberid);

	// 获取商品详情
	@GET("/Product/LLJGetGoodDetail")
	GoodsDetailResult goodsDetail(@Query("memberid") String memberid, @Query("GoodId") String goodId, @Query("Type") String type);
}
