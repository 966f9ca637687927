/*
 * Serves the app's backend routes from records kept in memory by BackendStub rather than from a
 * real server: register() first fills default fields into the seeded records through prepare(),
 * then installs every route, and each handler reads or changes the shared member bags and store
 * lists, so anything written lasts only as long as that BackendStub instance. The weather route
 * takes the same path and error shape as Baidu's telematics weather service, but it makes up its
 * forecast locally instead of reporting actual conditions.
 */
package com.lemon.jjs.stub;

import static com.lemon.jjs.stub.BackendStub.IMG;
import static com.lemon.jjs.stub.BackendStub.fail;
import static com.lemon.jjs.stub.BackendStub.find;
import static com.lemon.jjs.stub.BackendStub.list;
import static com.lemon.jjs.stub.BackendStub.m;
import static com.lemon.jjs.stub.BackendStub.merge;
import static com.lemon.jjs.stub.BackendStub.money;
import static com.lemon.jjs.stub.BackendStub.now;
import static com.lemon.jjs.stub.BackendStub.num;
import static com.lemon.jjs.stub.BackendStub.ok;
import static com.lemon.jjs.stub.BackendStub.okCap;
import static com.lemon.jjs.stub.BackendStub.page;
import static com.lemon.jjs.stub.BackendStub.shape;
import static com.lemon.jjs.stub.BackendStub.shapes;
import static com.lemon.jjs.stub.BackendStub.str;
import static com.lemon.jjs.stub.BackendStub.time;

import com.lemon.jjs.stub.BackendStub.Bag;
import com.lemon.jjs.stub.BackendStub.Req;
import com.lemon.jjs.stub.BackendStub.Route;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;

/**
 * The app's own API as the stand-in answers it: every path of JjsService (http://shop-api.example)
 * and SysService (…/x6/index.php) that the code calls, the head-picture upload (api.example) and the
 * weather (api.map.baidu.com). Success is code 1 (the .ashx paths: Code "1"); refusals carry code 0
 * (or 2 where the callers test it) and the msg the app shows.
 */
final class JjsApi {
    // Output shapes: field names of the model classes the callers parse (see BackendStub.shape).
    static final String GOODS = "goodsOriginalprice=OriginalPrice goodsName=Name goodsQuantity=Quantity goodsId=Id "
            + "goodsPrice=Price goodsUrl=Url goodsOpeniid=OpenIid goodsPhoto=Photo goodsGrade=GoodRate";
    static final String JX = "originalprice=OriginalPrice imgtitle=Name headerimgpath=Photo goodsname=Name Quantity "
            + "listimgpath=Photo goodsid=Id goodsprice=Price goodsdiscount=Discount RateCount=GoodRate goodsurl=Url "
            + "reason=GoodsDes openiid=OpenIid goodsPhoto=Photo commentcount=CmtCount";
    static final String SEARCH = "OpenIid Name Photo Price Quantity GoodRate IsTop Status PlatformItemId=Id From";
    static final String BAOKUAN = "Discount OriginalPrice From Photo PlatformItemId=Id Price FavCount Title=Name Status Quantity GoodsDes";
    static final String WUSE = "PlatformItemId=Id Title=Name From GoodsDes FavCount Photo Price Status";
    static final String MIAOSHA = "Status From PlatformItemId=Id IsRecommend IsTop Name TotalGoods=Stock ListOrder Photo Price";
    static final String TEMAI = "PlatformItemId=Id From IsShip Title=Name SubTitle=GoodsDes ImgPath=Photo Price OriginalPrice ListOrder Status ShareImg=Photo";
    static final String FAV = "FavId Photo Name CutPrice Price GoodRate OpenIid PlatformItemId=Id";
    static final String DETAIL = "PlatformItemId=Id OpenIid FavCount CmtCount StoreName Name GoodsDes Status Quantity GoodRate Price "
            + "OriginalPrice Discount IsPost Photo ImgPath1 ImgPath2 ImgPath3 ImgPath4 ImgPath5 Title=Name From CmtList";
    static final String CONTENT = "Id Title SubTitle ImgPath BannerImgPath BannerImgPath1 TagImgPath TempletId ACount VCount Status "
            + "BgColor EndImgPath ShareImgPath Comment TagId Type Url ActUrl=Url ActType FavId Time ShareUrl AddTime ShareTo";
    static final String ACT = "Id Name Time Type ActUrl ImgPath ShareImgPath SubTitle Title";
    static final String ACTLIST = "Id Name Photo ActImg Type Width Height ListOrder";
    static final String BRAND = "Id BrandId=Id BrandName=Name BrandLogo=Logo IsRecommend IsTop ListOrder BrandHeadImg=HeadImg";
    static final String SHARE = "id Type ShareTo AddTime OpenIid Photo Name Price Quantity GoodRate Title SubTitle Content BigImgPath "
            + "SmallImgPath PlatformItemId From FavId GiftId CutPrice ImgPath";
    static final String GIFT = "giftid id userid getgiftTime Have_to_receive Have_to_share Title BigImgPath SmallImgPath Type GiftContent";
    static final String GIFT_INFO = "Id Name=Title Photo=SmallImgPath Score GiftNum=Remained GiftRemained=Remained Type";
    static final String USER = "FamilyId OpenId UnionId Family MemberId Mobile HeadPicture UserNick Name Blood Birthday Constellation "
            + "Area Gender Phone TaoBao Email Address From";
    static final String AUTH = "MemberId Mobile From UserNick HeadPicture UnionId OpenId PassWord IsOld";
    static final String TIME = "yyyy/M/d HH:mm";
    /** Share Type → the kind of record shared (0 goods, 1 content, 2 find, 3 gift, 4 wuse, 5 activity). */
    static final String[] SHARE_KINDS = {"goods", "contents", "finds", "gifts", "wuse", "acts"};
    static final String[] GIFT_FROM = {"日常礼品", "下单购物", "地面活动", "游戏奖品", "游戏奖品", "游戏奖品", "游戏奖品", "买送活动"};

    private final BackendStub s;
    private final Random random = new Random();

    JjsApi(BackendStub s) {
        this.s = s;
    }

    void register() {
        prepare();
        accounts();
        catalogue();
        contents();
        personal();
        activities();
        trade();
        s.on("/telematics/v3/weather", this::weather);
    }

    /** Fields the records have by default: "kind field value", {Id} standing for the record's id, @ for the picture host. */
    static final String[] DEFAULTS = {"goods Photo @g{Id}.png", "goods ImgPath1 @g{Id}_1.png", "goods ImgPath2 @g{Id}_2.png",
            "goods ImgPath3 @g{Id}_3.png", "goods ImgPath4 @g{Id}_4.png", "goods ImgPath5 @g{Id}_5.png", "goods OpenIid oi{Id}",
            "goods Url http://vendor.example/item/{Id}", "goods Status 1", "goods IsTop 0", "goods IsRecommend 0", "goods IsShip 1",
            "goods IsPost 1", "cats Photo @cat{Id}.png", "subs Photo @sub{Id}.png", "brands Logo @brand{Id}.png",
            "brands HeadImg @brandh{Id}.png", "brands IsRecommend 1", "brands IsTop 0", "actTypes ImgPath @type{Id}.png",
            "contents ImgPath @c{Id}.png", "contents BannerImgPath @c{Id}_b.png", "contents BannerImgPath1 @c{Id}_b1.png",
            "contents TagImgPath @c{Id}_tag.png", "contents EndImgPath @c{Id}_end.png", "contents ShareImgPath @c{Id}.png",
            "contents Url http://vendor.example/article/{Id}", "contents ShareUrl http://share.example/x6/index.php/sharev4/act/{Id}",
            "contents Status 1", "contents BgColor #ffffff", "contents Type 1", "contents ActType 0", "contents ACount 0",
            "contents VCount 0", "contents Comment 0", "wuse ImgPath @w{Id}.png", "acts ImgPath @a{Id}.png",
            "acts ShareImgPath @a{Id}.png", "acts ActUrl http://vendor.example/act/{Id}", "acthome Photo @ah{Id}.png",
            "acthome ActImg @ah{Id}_img.png", "acthome Width 640", "acthome Height 240", "games Photo @game{Id}.png",
            "games ActImg @game{Id}_img.png", "games Width 640", "games Height 400", "games Type 3", "grounds Photo @gr{Id}.png",
            "gifts BigImgPath @gift{Id}.png", "gifts SmallImgPath @gift{Id}_s.png", "homeimgs Photo @home{Id}.png",
            "keywords Photo @kw{Id}.png", "keywords Type 0"};

    private void prepare() {
        for (String d : DEFAULTS) {
            String[] x = d.split(" ", 3);
            for (Map<String, Object> rec : s.all(x[0]))
                rec.putIfAbsent(x[1], x[2].replace("@", IMG).replace("{Id}", str(rec.get("Id"))));
        }
        for (String kind : new String[]{"goods", "keywords", "acthome", "games", "brands"}) {
            int n = 0;
            for (Map<String, Object> rec : s.all(kind)) rec.putIfAbsent("ListOrder", String.valueOf(++n));
        }
        for (Map<String, Object> g : s.all("goods")) {
            g.put("Discount", String.format("%.1f", 10 * num(g.get("Price")) / num(g.get("OriginalPrice"))));
            g.put("CmtList", list(g.get("Cmts")));
            g.put("CmtCount", String.valueOf(list(g.get("Cmts")).size()));
        }
    }

    // ---------------------------------------------------------------- helpers

    private Map<String, Object> auth(Bag b, boolean old) {
        return shape(merge(new HashMap<>(b.info), m("PassWord", b.get("PassWord").isEmpty() ? "0" : b.get("PassWord"),
                "IsOld", old ? "1" : "0")), AUTH);
    }

    private Bag newMember(String mobile, String pwd, String from) {
        Bag b = new Bag();
        String id = s.nextId();
        for (String f : USER.split(" ")) b.info.put(f, "");
        b.info.putAll(Map.of("MemberId", id, "Mobile", mobile, "Phone", mobile, "PassWord", pwd, "From", from,
                "Gender", "1", "Blood", "0", "Constellation", "0", "BindingFrom", "0"));
        s.members.put(id, b);
        return b;
    }

    /** The SMS code last issued to a mobile for a purpose (1 register, 2 password, 3 bind), used up. */
    private boolean takeSms(String mobile, String type) {
        List<Map<String, Object>> l = s.store.list("sms");
        for (int n = l.size() - 1; n >= 0; n--)
            if (mobile.equals(l.get(n).get("mobile")) && type.equals(l.get(n).get("type")) && !"1".equals(l.get(n).get("used"))) {
                l.get(n).put("used", "1");
                return true;
            }
        return false;
    }

    private Map<String, Object> content(Map<String, Object> c) {
        return shape(c, CONTENT);
    }

    private List<Map<String, Object>> goodsWhere(Predicate<Map<String, Object>> p) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : s.all("goods")) if (p.test(g)) out.add(g);
        return out;
    }

    /** Goods narrowed by keyword, category (level 1 or 2), brand and price range, then sorted. */
    private List<Map<String, Object>> filter(String keyword, String cat, String start, String end, String order) {
        List<Map<String, Object>> l = goodsWhere(g -> {
            if (!keyword.isEmpty()) {
                Map<String, Object> sub = s.rec("subs", str(g.get("Sub"))), cls = s.rec("cats", str(g.get("Cat")));
                String text = g.get("Name") + " " + g.get("GoodsDes") + " " + (sub == null ? "" : sub.get("Name"))
                        + " " + (cls == null ? "" : cls.get("Name"));
                if (!text.contains(keyword)) return false;
            }
            if (!cat.isEmpty() && !cat.equals("0") && !cat.equals(g.get("Cat")) && !cat.equals(g.get("Sub"))) return false;
            if (!start.isEmpty() && num(g.get("Price")) < num(start)) return false;
            return end.isEmpty() || num(end) <= 0 || num(g.get("Price")) <= num(end);
        });
        String o = order.toLowerCase();
        if (o.contains("sale") || o.contains("quantity")) l.sort(Comparator.comparingDouble(g -> -num(g.get("Quantity"))));
        else if (o.equals("dprice") || o.contains("desc")) l.sort(Comparator.comparingDouble(g -> -num(g.get("Price"))));
        else if (o.contains("price")) l.sort(Comparator.comparingDouble(g -> num(g.get("Price"))));
        return l;
    }

    private static List<String> split(String csv) {
        List<String> out = new ArrayList<>();
        for (String x : csv.split(",")) if (!x.trim().isEmpty()) out.add(x.trim());
        return out;
    }

    private static String masked(String mobile) {
        return mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
    }

    // ---------------------------------------------------------------- accounts

    private void accounts() {
        s.on("/UserInfo/GetSmsCode", r -> {
            String mobile = r.s("Mobile"), type = r.s("Type");
            if (!mobile.matches("1\\d{10}")) return fail("手机号格式不正确");
            Bag owner = s.memberBy("Mobile", mobile);
            if (type.equals("1") && owner != null) return fail("此手机号已注册");
            if (type.equals("2") && owner == null) return fail("该手机号未注册");
            // type 3 is also sent to verify the member's own number (UploadBindPhoneActivity); the bind refuses others' numbers
            String code = String.format("%06d", random.nextInt(1000000));
            s.store.list("sms").add(m("mobile", mobile, "type", type, "code", code, "time", now(TIME)));
            return m("code", 1, "msg", "验证码已发送", "data", m("code", code));
        });
        s.on("/UserInfo/Register", r -> {
            String mobile = r.s("mobile");
            if (s.memberBy("Mobile", mobile) != null) return fail("此手机号已注册");
            if (r.s("password").isEmpty()) return fail("密码不能为空");
            if (!takeSms(mobile, "1")) return fail("请先获取短信验证码");
            return ok(auth(newMember(mobile, r.s("password"), "0"), false));
        });
        s.on("/UserInfo/UpdatePassword", r -> {
            Bag b = s.memberBy("Mobile", r.s("mobile"));
            if (b == null) return fail("该手机号未注册");
            if (r.s("password").isEmpty()) return fail("密码不能为空");
            if (!takeSms(r.s("mobile"), "2")) return fail("请先获取短信验证码");
            b.info.put("PassWord", r.s("password"));
            return ok();
        });
        s.on("/UserInfo/Login", r -> {
            Bag b = s.memberBy("Mobile", r.s("mobile"));
            if (b == null) return fail("该手机号未注册");
            if (!b.get("PassWord").equals(r.s("password"))) return fail("密码错误");
            return ok(auth(b, true));
        });
        s.on("/UserInfo/Logout", r -> s.member(r.s("memberid")) == null ? fail("用户不存在") : ok());
        s.on("/UserInfo/UserOauthLogin", r -> {
            String openId = r.s("OauthOpenId"), from = r.s("OauthFrom");
            if (openId.isEmpty() || from.isEmpty()) return fail("授权信息不完整");
            Bag b = owner(openId, r.s("UnionId"));
            if (b != null) return ok(auth(b, true));
            b = newMember("", "", from);
            b.info.putAll(Map.of("OpenId", openId, "UnionId", r.s("UnionId"), "UserNick", r.s("OauthUserNick"),
                    "OauthUserNick", r.s("OauthUserNick"), "HeadPicture", r.s("OauthHeadPicture")));
            return ok(auth(b, false));
        });
        s.on("/UserInfo/SetOauthPassWord", r -> {
            Bag b = s.member(r.s("MemberId"));
            if (b == null) return fail("用户不存在");
            if (r.s("NewPassword").isEmpty()) return fail("密码不能为空");
            b.info.put("PassWord", r.s("NewPassword"));
            return ok();
        });
        s.on("/UserInfo/Binling", r -> {
            Bag b = s.member(r.s("MemberId")), other = owner(r.s("OauthOpenId"), r.s("UnionId"));
            if (b == null) return fail("用户不存在");
            if (r.s("OauthOpenId").isEmpty()) return fail("授权信息不完整");
            if (other != null) return fail(other == b ? "已绑定该账号" : "该账号已绑定其他用户");
            b.list("binds").add(m("OpenId", r.s("OauthOpenId"), "UnionId", r.s("UnionId"), "From", r.s("OauthFrom")));
            b.info.putAll(Map.of("BindingFrom", r.s("OauthFrom"), "OauthUserNick", r.s("OauthUserNick")));
            return ok();
        });
        s.on("/UserInfo/UpdateUserInfo", r -> {
            Bag b = s.member(r.s("MemberId"));
            if (b == null) return fail("用户不存在");
            for (String f : "Phone Area Address Birthday Gender TaoBao Name Constellation Blood FamilyId Email UserNick".split(" "))
                if (!r.s(f).isEmpty()) b.info.put(f, r.s(f));
            Map<String, Object> family = s.rec("families", b.get("FamilyId"));
            if (family != null) b.info.put("Family", str(family.get("Name")));
            return ok();
        });
        s.on("/UserInfo/UpdateUserHeadPicture", this::headPicture);
        s.on("/UserInfo/GetUserInfo", r -> {
            Bag b = s.member(r.s("MemberId"));
            return b == null ? fail("用户不存在") : ok(shape(new HashMap<>(b.info), USER));
        });
        s.on("/UserInfo/GetUserCenter", r -> {
            Bag b = s.member(r.s("MemberId"));
            return b == null ? fail("请先登录") : ok(userCenter(b));
        });
        s.on("/UserInfo/ChangePassword", r -> {
            Bag b = s.member(r.s("MemberId"));
            if (b == null) return fail("用户不存在");
            if (!b.get("PassWord").equals(r.s("OldPassword"))) return fail("原密码错误");
            if (r.s("NewPassword").isEmpty()) return fail("密码不能为空");
            b.info.put("PassWord", r.s("NewPassword"));
            return ok();
        });
        s.on("/UserInfo/UpdateUserPhone", r -> {
            Bag b = s.member(r.s("MemberId")), other = s.memberBy("Mobile", r.s("Mobile"));
            if (b == null) return fail("用户不存在");
            if (other != null && other != b) return fail("该手机号已绑定其他账号");
            if (!takeSms(r.s("Mobile"), "3")) return fail("请先获取短信验证码");
            b.info.putAll(Map.of("Mobile", r.s("Mobile"), "Phone", r.s("Mobile")));
            return ok();
        });
        s.on("/UserInfo/LoadingImg", r -> ok(m("ImgPath", IMG + "start.png")));
        s.on("/UserInfo/LLJGetFamily", r -> ok(shapes(s.all("families"), "Id Name")));
        s.on("/AppInfo/GetInfo", r -> {
            s.store.list("appinfo").add(new HashMap<>(r.p));
            return ok();
        });
        s.on("/APPInfo/DownCount", r -> {
            if (r.s("UUId").isEmpty()) return fail("缺少设备号");
            if (find(s.store.list("downloads"), "UUId", r.s("UUId")) == null)
                s.store.list("downloads").add(m("UUId", r.s("UUId"), "Type", r.s("Type"), "time", now(TIME)));
            return ok();
        });
    }

    private Bag owner(String openId, String unionId) {
        for (Bag b : s.members.values()) {
            if (!openId.isEmpty() && openId.equals(b.get("OpenId")) || !unionId.isEmpty() && unionId.equals(b.get("UnionId")))
                return b;
            for (Map<String, Object> bind : b.list("binds"))
                if (!openId.isEmpty() && openId.equals(bind.get("OpenId")) || !unionId.isEmpty() && unionId.equals(bind.get("UnionId")))
                    return b;
        }
        return null;
    }

    /** multipart/form-data with one file part; the picture is kept and served back at its URL. */
    private Object headPicture(Req r) {
        Bag b = s.member(r.s("MemberId"));
        if (b == null) return fail("用户不存在");
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        int start = body.indexOf("\r\n\r\n"), end = body.lastIndexOf("\r\n--");
        if (!r.type.startsWith("multipart/") || start < 0 || end <= start + 4) return fail("没有收到图片");
        String path = "/img/head/" + b.get("MemberId") + "_" + s.nextId() + ".jpg";
        s.uploads.put(path, Arrays.copyOfRange(r.body, start + 4, end));
        b.info.put("HeadPicture", "http://shop-api.example" + path);
        return m("code", 1, "msg", "头像更新成功", "result", b.get("HeadPicture"));
    }

    private Map<String, Object> userCenter(Bag b) {
        int[] shares = new int[6];
        for (Map<String, Object> sh : b.list("shares")) shares[(int) num(sh.get("Type")) % 6]++;
        int cut = 0, got = 0;
        for (Map<String, Object> f : b.list("favs")) if (num(favView(f).get("CutPrice")) > 0) cut++;
        for (Map<String, Object> g : b.list("gifts")) if ("1".equals(g.get("Have_to_receive"))) got++;
        int comments = 0;
        for (Map<String, Object> c : s.store.list("actcomments")) if (b.get("MemberId").equals(c.get("MemberId"))) comments++;
        Map<String, Object> info = merge(new HashMap<>(b.info), m("PassWord", b.get("PassWord").isEmpty() ? "0" : "1",
                "FavCount", n(b.list("favs").size()), "FavCCount", n(b.list("cfavs").size()),
                "TotalFav", n(b.list("favs").size() + b.list("cfavs").size()), "RemindCount", n(cut),
                "ShareCount", n(shares[0]), "ShareCCount", n(shares[1]), "ShareFCount", n(shares[2]), "ShareGCount", n(shares[3]),
                "TotalShare", n(b.list("shares").size()), "GetGift", n(got), "TotalGift", n(b.list("gifts").size()),
                "OrderCount", n(b.list("orders").size()), "BindingStatus", b.get("Mobile").isEmpty() ? "0" : "1",
                "ActCount", n(b.list("joined").size()), "IsComplete", b.get("Name").isEmpty() || b.get("Phone").isEmpty() ? "1" : "0",
                "Comment", n(comments), "Push", n(cut)));
        return m("ImgList", shapes(s.all("homeimgs"), "Name Id Photo ListOrder"),
                "TagList", shapes(b.list("labels"), "Id TagId TagName"), "IsTag", b.list("labels").isEmpty() ? "0" : "1",
                "UserCenterInfo", shape(info, "HeadPicture UserNick FavCount FavCCount TotalFav RemindCount ShareCount ShareCCount "
                        + "ShareFCount TotalShare GetGift TotalGift OrderCount BindingStatus ActCount IsComplete ShareGCount Comment "
                        + "PassWord BindingFrom From OauthUserNick Mobile Push"));
    }

    private static String n(int v) {
        return String.valueOf(v);
    }

    // ---------------------------------------------------------------- goods and categories

    private void catalogue() {
        s.on("/Product/LLJGetcat", r -> ok(shapes(s.all("cats"), "Sort CategoryId=Id CategoryName=Name")));
        s.on("/Product/LLJGetSubcat", r -> s.rec("cats", r.s("catId")) == null ? fail("分类不存在")
                : ok(shapes(subsOf(r.s("catId")), "Name Photo Id Sort")));
        s.on("/Product/LLJGetSubhotcat", r -> {
            List<Map<String, Object>> hot = new ArrayList<>();
            for (Map<String, Object> sub : s.all("subs")) if ("1".equals(sub.get("Hot"))) hot.add(sub);
            return ok(shapes(hot, "Name Photo Id Sort"));
        });
        s.on("/Hot/LLJHotCat", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : s.all("cats"))
                out.add(merge(shape(c, "Id ListOrder=Sort Name ImgPath=Photo"),
                        m("SubCatList", shapes(subsOf(str(c.get("Id"))), "Id ListOrder=Sort Name ImgPath=Photo"))));
            return ok(out);
        });
        s.on("/Product/LLJSearch", r -> {
            String key = r.s("KeyWord");
            Bag b = s.member(r.s("MemberId"));
            if (!key.isEmpty()) {
                Map<String, Object> hit = find(s.store.list("hits"), "Name", key);
                if (hit == null) s.store.list("hits").add(hit = m("Name", key, "n", 0));
                hit.put("n", (int) num(hit.get("n")) + 1);
                if (b != null) {
                    b.list("searches").remove(find(b.list("searches"), "Content", key));
                    b.list("searches").add(0, m("Id", s.nextId(), "Content", key));
                }
            }
            String cat = r.s("SubCatId").isEmpty() ? r.s("TagId") : r.s("SubCatId");
            return ok(shapes(page(filter(key, cat, "", "", r.s("OrderBy")), r.i("Page", 1)), SEARCH));
        });
        s.on("/LLJGetKeyWords.ashx", r -> m("Code", "1", "Msg", "成功", "Result", shapes(s.all("keywords"), "id=Id name=Name")));
        s.on("/Search/LLJGetSearchHotWord", r -> {
            List<Map<String, Object>> users = new ArrayList<>(s.store.list("hits"));
            users.sort(Comparator.comparingDouble(h -> -num(h.get("n"))));
            List<Map<String, Object>> userItems = new ArrayList<>();
            for (int k = 0; k < users.size(); k++)
                userItems.add(m("Id", "u" + (k + 1), "Name", users.get(k).get("Name"), "Photo", IMG + "kw_u" + (k + 1) + ".png",
                        "ListOrder", n(k + 1), "Type", "1"));
            int all = wrap(r.i("AllPage", 1), s.all("keywords")), user = wrap(r.i("UserPage", 1), userItems);
            return ok(m("AllInfo", m("Page", n(all), "List", shapes(page(s.all("keywords"), all), "Id Name Photo ListOrder Type")),
                    "UserInfo", m("Page", n(user), "List", page(userItems, user))));
        });
        s.on("/Search/LLJGetUserSearch", r -> {
            Bag b = s.member(r.s("memberid"));
            return b == null ? fail("用户不存在") : ok(shapes(b.list("searches"), "Content Id"));
        });
        s.on("/LLJGetModelGoods.ashx", r -> {
            Map<String, Object> c = s.rec("contents", r.s("activityId"));
            if (c == null) return m("Code", "0", "Message", "活动不存在");
            Map<String, Object> out = okCap(shapes(partGoods(c, ""), GOODS));
            List<Object> parts = list(c.get("Parts"));
            for (int k = 1; k <= 3; k++) {
                Object part = parts.isEmpty() ? null : parts.get((k - 1) % parts.size());
                out.put("Img" + k + "Path", part == null ? c.get("ImgPath") : IMG + "part" + ((Map<?, ?>) part).get("Id") + ".png");
                out.put("Img" + k + "Width", "640");
                out.put("Img" + k + "Height", "320");
            }
            out.put("TempDes", c.get("SubTitle"));
            return out;
        });
        s.on("/lljgetmangogoods.ashx", r -> {
            Map<String, Object> c = s.rec("contents", r.s("id"));
            return c == null ? m("Code", "0", "Message", "活动不存在") : okCap(shapes(partGoods(c, ""), GOODS));
        });
        s.on("/LLJGoodsList.ashx", r -> jxList(filter("", r.s("Catid"), r.s("Startprice"), r.s("Endprice"), r.s("Orderby")), r.i("page", 1)));
        s.on("/Search.ashx", r -> jxList(filter(r.s("Keyword"), "", r.s("Startprice"), r.s("Endprice"), r.s("orderby")), r.i("page", 1)));
        s.on("/lljgetbrand.ashx", r -> {
            Map<String, Map<String, Object>> classes = new LinkedHashMap<>();
            for (Map<String, Object> br : s.all("brands")) {
                if (!r.s("Categoryid").isEmpty() && !r.s("Categoryid").equals(br.get("Cat"))) continue;
                Map<String, Object> cls = classes.computeIfAbsent(str(br.get("Class")), k -> m("BrandClassId", k,
                        "BrandClassName", br.get("ClassName"), "BrandList", new ArrayList<>()));
                list(cls.get("BrandList")).add(shape(br, BRAND));
            }
            return m("code", "1", "msg", "成功", "result", new ArrayList<>(classes.values()));
        });
        s.on("/LLJGetPinpaiGoods.ashx", r -> {
            if (s.rec("brands", r.s("brandId")) == null) return m("Code", "0", "Message", "品牌不存在");
            List<Map<String, Object>> l = goodsWhere(g -> r.s("brandId").equals(g.get("Brand"))
                    && (r.s("catId").isEmpty() || r.s("catId").equals("0") || r.s("catId").equals(g.get("Cat"))));
            return okCap(shapes(page(l, r.i("page", 1)), GOODS));
        });
        s.on("/CatGoodsList.ashx", r -> {
            String parent = r.s("ParentId");
            if (!parent.isEmpty() && !parent.equals("0") && s.rec("cats", parent) == null) return fail("分类不存在");
            boolean top = parent.isEmpty() || parent.equals("0");
            List<Map<String, Object>> groups = new ArrayList<>();
            for (Map<String, Object> c : top ? s.all("cats") : subsOf(parent)) {
                List<Map<String, Object>> goods = new ArrayList<>();
                for (Map<String, Object> g : filter("", str(c.get("Id")), "", "", "sales")) goods.add(merge(shape(g, JX), shape(g, GOODS)));
                groups.add(m("CatergoryId", c.get("Id"), "CategoryName", c.get("Name"), "goodsList", goods));
            }
            return ok(groups);
        });
        s.on("/LLJGetBangdanGoods.ashx", r -> {
            if (!r.s("catId").isEmpty() && s.rec("cats", r.s("catId")) == null && s.rec("subs", r.s("catId")) == null)
                return m("Code", "0", "Size", "0", "Message", "分类不存在");
            List<Map<String, Object>> l = filter("", r.s("catId"), "", "", "sales");
            return merge(okCap(shapes(l, GOODS)), m("Size", n(l.size())));
        });
        s.on("/Product/LLJGetGoodDetail", r -> {
            Map<String, Object> g = s.rec("goods", r.s("GoodId"));
            Bag b = s.member(r.s("memberid")); // Status: "1" when the member follows the goods
            return g == null ? fail("商品不存在") : ok(merge(shape(g, DETAIL),
                    m("Status", b != null && find(b.list("favs"), "Id", r.s("GoodId")) != null ? "1" : "0")));
        });
        s.on("/Product/LLJGetOpenId", r -> {
            Map<String, Object> g = s.rec("goods", r.s("id"));
            return g == null ? fail("商品不存在") : ok(m("OpenId", g.get("OpenIid")));
        });
        s.on("/WuSe/LLJGetWuSeBannerList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> w : s.all("wuse"))
                out.add(merge(shape(w, "Id Name ImgPath Time ShareImgPath=ImgPath"), m("SCount", n(shareCount("4", str(w.get("Id")))),
                        "ACount", n(list(w.get("Goods")).size()))));
            return ok(page(out, r.i("Page", 1)));
        });
        s.on("/WuSe/LLJGetWuSeInfo", r -> {
            Map<String, Object> w = r.s("BannerId").isEmpty() ? s.all("wuse").get(0) : s.rec("wuse", r.s("BannerId"));
            if (w == null) return fail("专场不存在");
            return ok(m("Info", shape(w, "BannerId=Id Name ImgPath ShareImgPath=ImgPath Time"),
                    "List", shapes(page(s.refs("goods", w.get("Goods")), r.i("Page", 1)), WUSE)));
        });
        s.on("/Product/LLJGetBaoKuanList", r -> {
            List<Map<String, Object>> l = new ArrayList<>(s.all("goods"));
            l.sort(Comparator.comparingDouble(g -> -num(g.get("FavCount"))));
            return ok(shapes(page(l, r.i("page", 1)), BAOKUAN));
        });
        s.on("/EC/LLJGetECProductList", r -> ok(shapes(page(s.all("goods"), r.i("page", 1)), TEMAI)));
    }

    private static int wrap(int page, List<?> l) {
        return page < 1 || page > BackendStub.pages(l) ? 1 : page;
    }

    private List<Map<String, Object>> subsOf(String cat) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> sub : s.all("subs")) if (cat.equals(sub.get("Parent"))) out.add(sub);
        return out;
    }

    private Map<String, Object> jxList(List<Map<String, Object>> l, int page) {
        return m("code", 1, "msg", "成功", "Updatetime", now("yyyy-MM-dd HH:mm:ss"), "page", n(page),
                "total", n(l.size()), "result", shapes(page(l, page), JX));
    }

    /** The goods of a content's parts (of one part when partId is given). */
    private List<Map<String, Object>> partGoods(Map<String, Object> c, String partId) {
        Set<Map<String, Object>> out = new LinkedHashSet<>();
        for (Object part : list(c.get("Parts")))
            if (partId.isEmpty() || partId.equals(str(((Map<?, ?>) part).get("Id"))))
                out.addAll(s.refs("goods", ((Map<?, ?>) part).get("Goods")));
        return new ArrayList<>(out);
    }

    private int shareCount(String type, String objId) {
        int count = 0;
        for (Bag b : s.members.values())
            for (Map<String, Object> sh : b.list("shares")) if (type.equals(sh.get("Type")) && objId.equals(sh.get("ObjId"))) count++;
        return count;
    }

    // ---------------------------------------------------------------- content, comments, find

    private void contents() {
        s.on("/Activity/LLJGetActType", r -> ok(shapes(s.all("actTypes"), "Id Name ImgPath")));
        s.on("/Activity/LLJGetSelectAct", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            List<String> ids = split(r.s("IDS"));
            for (Map<String, Object> c : s.all("contents"))
                if (ids.isEmpty() || ids.contains("0") || ids.contains(str(c.get("TagId")))) l.add(content(c));
            return ok(page(l, r.i("Page", 1)));
        });
        s.on("/Activity/LLJGetActivityDetail", r -> {
            Map<String, Object> c = s.rec("contents", r.s("Id"));
            if (c == null) return fail("内容不存在");
            c.put("VCount", n((int) num(c.get("VCount")) + 1));
            return ok(m("Info", content(c)));
        });
        s.on("/Activity/LLJGetActComment", r -> {
            Map<String, Object> c = s.rec("contents", r.s("ActId"));
            if (c == null) return fail("内容不存在");
            List<Map<String, Object>> l = new ArrayList<>();
            Set<Object> users = new LinkedHashSet<>();
            for (Map<String, Object> cm : s.store.list("actcomments"))
                if (r.s("ActId").equals(cm.get("ActId"))) {
                    Bag b = s.member(str(cm.get("MemberId")));
                    l.add(0, merge(cm, m("UserNick", b.get("UserNick").isEmpty() ? masked(b.get("Mobile")) : b.get("UserNick"),
                            "HeadImgPath", b.get("HeadPicture"))));
                    users.add(cm.get("MemberId"));
                }
            return ok(m("Comments", n(l.size()), "ImgPath", c.get("ImgPath"), "Users", n(users.size()),
                    "List", shapes(page(l, r.i("Page", 1)), "Content UserNick Time HeadImgPath MemberId")));
        });
        s.on("/Activity/LLJAddActComment", r -> {
            Map<String, Object> c = s.rec("contents", r.s("ActId"));
            if (s.member(r.s("MemberId")) == null) return fail("请先登录");
            if (c == null) return fail("内容不存在");
            if (r.s("Content").isEmpty()) return fail("评论内容不能为空");
            s.store.list("actcomments").add(m("Id", s.nextId(), "ActId", r.s("ActId"), "MemberId", r.s("MemberId"),
                    "Content", r.s("Content"), "Time", now("yyyy-MM-dd HH:mm")));
            c.put("Comment", n((int) num(c.get("Comment")) + 1));
            return ok();
        });
        s.on("/UserInfo/LLJMyActComment", r -> {
            if (s.member(r.s("MemberId")) == null) return fail("用户不存在");
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> cm : s.store.list("actcomments"))
                if (r.s("MemberId").equals(cm.get("MemberId")))
                    l.add(0, merge(shape(s.rec("contents", str(cm.get("ActId"))), "Title SubTitle ImgPath"), cm));
            return ok(shapes(page(l, r.i("Page", 1)), "Id ActId Title Content SubTitle ImgPath Time"));
        });
        s.on("/Activity/LLJGetTemplet", r -> {
            Map<String, Object> c = s.rec("contents", r.s("ActivityId"));
            if (c == null) return fail("内容不存在");
            List<Map<String, Object>> items = new ArrayList<>();
            for (Object p : list(c.get("Parts"))) {
                Map<?, ?> part = (Map<?, ?>) p;
                items.add(m("Id", part.get("Id"), "ImgPath", IMG + "part" + part.get("Id") + ".png", "Width", "640", "Height", "320",
                        "GoodsList", shapes(s.refs("goods", part.get("Goods")), "ImgPath=Photo OpenIid")));
            }
            return ok(page(items, r.i("Page", 1)));
        });
        s.on("/Activity/LLJGetTempletABImg", r -> {
            Map<String, Object> c = s.rec("contents", r.s("ActivityId"));
            if (c == null) return fail("内容不存在");
            List<Map<String, Object>> items = new ArrayList<>();
            for (Object p : list(c.get("Parts"))) {
                Map<?, ?> part = (Map<?, ?>) p;
                items.add(m("Id", part.get("Id"), "ImgPath", IMG + "part" + part.get("Id") + ".png",
                        "BannerImgPath", IMG + "part" + part.get("Id") + "b.png", "Name", part.get("Name")));
            }
            return ok(items);
        });
        s.on("/Activity/LLJGetTempletABGoods", r -> {
            Map<String, Object> c = s.rec("contents", r.s("ActivityId"));
            return c == null ? fail("内容不存在") : ok(shapes(page(partGoods(c, r.s("ImgId")), r.i("Page", 1)), SEARCH));
        });
        s.on("/Product/LLJGetWuSeBanner", r -> ok(flagged("Banner")));
        s.on("/Hact/LLJGetAd", r -> {
            List<Map<String, Object>> ads = flagged("Ad");
            return ads.isEmpty() ? fail("暂无广告") : ok(ads.get(0));
        });
        Route comment = r -> {
            Bag b = s.member(r.s("MemberId"));
            if (b == null) return fail("请先登录");
            if (r.s("Content").isEmpty()) return fail("内容不能为空");
            s.store.list("comments").add(m("id", s.nextId(), "userid", r.s("MemberId"), "Type", r.s("Type"),
                    "ratecontent", r.s("Content"), "ratetime", now("yyyy-MM-dd HH:mm:ss"), "ratetimeEx", now("yyyy-MM-dd"),
                    "mobile", masked(b.get("Mobile")), "replyratecontent", ""));
            return ok();
        };
        s.on("/Comment/LLJAddComment", comment);
        s.on("/Comment/LLJGetComment", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            String type = r.s("Type");
            for (Map<String, Object> c : s.store.list("comments"))
                if (type.equals("4") ? r.s("MemberId").equals(c.get("userid")) : type.isEmpty() || type.equals("0") || type.equals(c.get("Type")))
                    l.add(0, c);
            return ok(shapes(page(l, r.i("Page", 1)), "mobile ratecontent userid id ratetimeEx replyratecontent ratetime"));
        });
        s.on("/Find/LLJFind", r -> {
            List<Map<String, Object>> finds = s.all("finds");
            Map<String, Object> f = finds.get(Calendar.getInstance().get(Calendar.DAY_OF_YEAR) % finds.size());
            String city = r.s("city").isEmpty() ? r.s("province") : r.s("city");
            if (city.isEmpty()) return fail("缺少城市");
            List<Map<String, Object>> days = days(city.replace("市", ""));
            Map<String, Object> d = days.get(0);
            String[] t = str(d.get("temperature")).replace("℃", "").split(" ~ ");
            return ok(m("findinfo", findInfo(f), "weatherinfo", m("city", city, "cityid", n(Math.abs(city.hashCode()) % 100000),
                    "weather", d.get("weather"), "ptime", now("HH:mm"), "temp1", t[0] + "℃", "temp2", t[1] + "℃",
                    "img1", d.get("dayPictureUrl"), "img2", d.get("nightPictureUrl"))));
        });
        s.on("/Find/LLJFindList", r -> {
            List<String> seen = split(r.s("Ids"));
            List<Map<String, Object>> left = new ArrayList<>();
            for (Map<String, Object> f : s.all("finds")) if (!seen.contains(str(f.get("Id")))) left.add(f);
            if (left.isEmpty()) return m("code", 2, "msg", "今天的发现已经被你摇完了");
            return ok(m("TimesInfo", m("Times", n(left.size() - 1)), "FindInfo", findInfo(left.get(0))));
        });
        s.on("/find/LLJGetTitleImg", r -> ok(m("PhotoInfo", m("Id", "1", "Photo", IMG + "find_title.png", "Name", "发现"),
                "TimesInfo", m("Times", n(s.all("finds").size())))));
        s.on("/Find/LLJGetGiftDetail", r -> {
            for (Map<String, Object> g : s.all("gifts"))
                if (num(g.get("Remained")) > 0)
                    return ok(m("List", Arrays.asList(m("Id", "1", "ImgPath", g.get("BigImgPath")), m("Id", "2", "ImgPath", g.get("SmallImgPath"))),
                            "GiftInfo", shape(g, "Id Name=Title Size Brand Category GiftContent GiftRemained=Remained")));
            return fail("礼品已领完");
        });
    }

    private List<Map<String, Object>> flagged(String flag) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> c : s.all("contents")) if ("1".equals(c.get(flag))) l.add(content(c));
        return l;
    }

    /** A find of type 3 (goods) or 4 (gift) carries the goods' or gift's picture and id. */
    private Map<String, Object> findInfo(Map<String, Object> f) {
        Map<String, Object> out = new HashMap<>(f);
        Map<String, Object> obj = "3".equals(f.get("Type")) ? s.rec("goods", str(f.get("PlatformItemId")))
                : "4".equals(f.get("Type")) ? s.rec("gifts", str(f.get("PlatformItemId"))) : null;
        if (obj != null) {
            out.putIfAbsent("Photo", obj.containsKey("Photo") ? obj.get("Photo") : obj.get("BigImgPath"));
            out.put("OpenIid", str(obj.get("OpenIid")));
        }
        out.putIfAbsent("Photo", IMG + "find" + f.get("Id") + ".png");
        out.putIfAbsent("ShareImgPath", out.get("Photo"));
        return shape(out, "Type Title Content PlatformItemId OpenIid Photo Url ShareImgPath Id ActTitle TempletId BannerImgPath "
                + "BannerImgPath1=BannerImgPath EndImgPath BgColor");
    }

    // ---------------------------------------------------------------- favourites, shares, gifts, addresses, labels

    private Map<String, Object> favView(Map<String, Object> fav) {
        Map<String, Object> g = s.rec("goods", str(fav.get("Id")));
        double cut = Math.max(0, num(fav.get("Price")) - num(g.get("Price")));
        return merge(g, fav, m("Price", g.get("Price"), "CutPrice", money(cut)));
    }

    private Object addFav(Bag b, String goodsId, String type, String price) {
        Map<String, Object> g = s.rec("goods", goodsId);
        if (g == null) return fail("商品不存在");
        if (b == null) return ok(); // logged out: the app keeps the follow on the phone
        if (find(b.list("favs"), "Id", goodsId) != null) return fail("您已经关注过该商品");
        b.list("favs").add(0, m("FavId", s.nextId(), "Id", goodsId, "Type", type,
                "Price", price.isEmpty() ? g.get("Price") : price, "AddTime", now(TIME)));
        g.put("FavCount", n((int) num(g.get("FavCount")) + 1));
        return ok();
    }

    private Object favContent(Bag b, String id) {
        Map<String, Object> c = s.rec("contents", id);
        if (c == null) return fail("内容不存在");
        if (find(b.list("cfavs"), "Id", id) != null) return fail("您已经关注过该内容");
        b.list("cfavs").add(0, m("FavId", s.nextId(), "Id", id, "AddTime", now(TIME)));
        c.put("ACount", n((int) num(c.get("ACount")) + 1));
        return ok();
    }

    private void personal() {
        s.on("/Product/LLJAddFavGoods", r -> {
            Bag b = s.member(r.s("memberid"));
            if (!r.s("memberid").isEmpty() && b == null) return fail("用户不存在");
            return addFav(b, r.s("objid"), r.s("type"), r.s("price"));
        });
        s.on("/x6/index.php/api2/addfav", r -> {
            Bag b = s.member(r.s("memberid"));
            if (b == null) {
                if (r.s("uuid").isEmpty()) return fail("请先登录");
                b = s.members.computeIfAbsent("device:" + r.s("uuid"), k -> new Bag());
            }
            return addFav(b, r.s("objid"), r.s("type"), "");
        });
        s.on("/UserInfo/LLJAddFavList", r -> {
            Bag b = s.member(r.s("MemberId"));
            if (b == null) return fail("用户不存在");
            // the lists go by position: an empty item (a content follow has no price) keeps its place
            String[] ids = r.s("GoodsIdList").split(",", -1), types = r.s("TypeList").split(",", -1), prices = r.s("PriceList").split(",", -1);
            for (int k = 0; k < ids.length; k++) {
                String type = k < types.length ? types[k] : "";
                if (type.equals("10")) favContent(b, ids[k]); // content followed while logged out (AppContext.qiandiaoCare)
                else addFav(b, ids[k], type, k < prices.length ? prices[k] : ""); // unknown or followed goods are refused there
            }
            return ok();
        });
        s.on("/Product/LLJGetFavList", r -> {
            Bag b = s.member(r.s("MemberId"));
            if (b == null) return fail("请先登录");
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> f : page(b.list("favs"), r.i("Page", 1))) l.add(shape(favView(f), FAV));
            return ok(l);
        });
        s.on("/Product/LLJGetNotLoginedFavList", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> g : s.refs("goods", split(r.s("goodsIdList"))))
                l.add(shape(merge(g, m("CutPrice", "0.00")), FAV));
            return ok(page(l, r.i("Page", 1)));
        });
        s.on("/Product/LLJCancelFavGoods", r -> {
            if (r.s("FavId").isEmpty())
                return s.rec("goods", r.s("PlatformItemId")) == null ? fail("商品不存在") : ok();
            for (Bag b : s.members.values()) {
                Map<String, Object> f = find(b.list("favs"), "FavId", r.s("FavId"));
                if (f != null) {
                    b.list("favs").remove(f);
                    Map<String, Object> g = s.rec("goods", str(f.get("Id")));
                    g.put("FavCount", n(Math.max(0, (int) num(g.get("FavCount")) - 1)));
                    return ok();
                }
            }
            return fail("收藏不存在");
        });
        s.on("/Activity/LLJAddFavAct", r -> {
            Bag b = s.member(r.s("MemberId"));
            return b == null ? fail("请先登录") : favContent(b, r.s("ActivityId"));
        });
        s.on("/Activity/LLJGetFavActList", r -> {
            Bag b = s.member(r.s("MemberId"));
            if (b == null) return fail("请先登录");
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> f : page(b.list("cfavs"), r.i("Page", 1)))
                l.add(shape(merge(s.rec("contents", str(f.get("Id"))), m("FavId", f.get("FavId"), "AddTime", f.get("AddTime"))), CONTENT));
            return ok(l);
        });
        s.on("/Activity/LLJCancelFavAct", r -> {
            for (Bag b : s.members.values()) {
                Map<String, Object> f = find(b.list("cfavs"), "FavId", r.s("FavId"));
                if (f != null) {
                    b.list("cfavs").remove(f);
                    Map<String, Object> c = s.rec("contents", str(f.get("Id")));
                    c.put("ACount", n(Math.max(0, (int) num(c.get("ACount")) - 1)));
                    return ok();
                }
            }
            return fail("收藏不存在");
        });
        s.on("/UserInfo/LLJAddShare", r -> {
            Bag b = s.member(r.s("MemberId"));
            int type = r.i("Type", -1);
            if (b == null) return fail("请先登录");
            if (type < 0 || type >= SHARE_KINDS.length || s.rec(SHARE_KINDS[type], r.s("ObjId")) == null) return fail("分享内容不存在");
            b.list("shares").add(0, m("id", s.nextId(), "Type", n(type), "ObjId", r.s("ObjId"), "GoodsType", r.s("GoodsType"),
                    "ShareTo", r.s("ShareTo"), "AddTime", now(TIME)));
            for (Map<String, Object> g : b.list("gifts")) if (type == 3 && r.s("ObjId").equals(g.get("giftid"))) g.put("Have_to_share", "1");
            return ok();
        });
        s.on("/UserInfo/LLJGetShare", r -> shares(r, r.s("Version").equals("4.3") ? "" : "0")); // 4.3: the Me tab's list of every kind
        s.on("/Activity/LLJGetShareActList", r -> shares(r, "1"));
        s.on("/Find/LLJGetShareFindList", r -> shares(r, "2"));
        s.on("/Gift/LLJGetShareGiftList", r -> shares(r, "3"));
        s.on("/Gift/LLJGiftList", r -> {
            Bag b = s.member(r.s("MemberId"));
            return b == null ? fail("请先登录") : ok(shapes(page(b.list("gifts"), r.i("Page", 1)), GIFT));
        });
        s.on("/Gift/LLJGetGift", r -> grant(s.member(r.s("MemberId")), r.s("GiftId")));
        s.on("/Gift/LLJGiftCode", r -> {
            Map<String, Object> g = s.rec("gifts", r.s("GiftId"));
            if (g != null && !str(g.get("Code")).equalsIgnoreCase(r.s("Code"))) return fail("礼物码错误");
            return grant(s.member(r.s("MemberId")), r.s("GiftId"));
        });
        s.on("/Gift/LLJUpdateGetGift", r -> {
            Bag b = s.member(r.s("MemberId"));
            if (b == null) return fail("请先登录");
            Map<String, Object> g = find(b.list("gifts"), "giftid", r.s("GiftId"));
            if (g == null) return fail("您没有这个礼物");
            if ("1".equals(g.get("Have_to_receive"))) return m("code", 2, "msg", "该礼物已领取");
            String phone = r.s("Phone").isEmpty() ? b.get("Phone") : r.s("Phone");
            String name = !r.s("Name").isEmpty() ? r.s("Name") : !b.get("Name").isEmpty() ? b.get("Name") : b.get("UserNick");
            String address = r.s("Address").isEmpty() ? (b.get("Area") + b.get("Address")) : r.s("Address");
            if (phone.isEmpty() || name.isEmpty() || address.isEmpty()) return fail("请先完善收货信息");
            g.putAll(m("Have_to_receive", "1", "Phone", phone, "Name", name, "Address", address));
            return ok();
        });
        s.on("/UserInfo/LLJGetAddressList", r -> {
            Bag b = s.member(r.s("MemberId"));
            return b == null ? fail("请先登录") : ok(shapes(page(b.list("addrs"), r.i("Page", 1)), "Id Name Phone Address Area IsTop"));
        });
        s.on("/UserInfo/LLJAddAddress", r -> {
            Bag b = s.member(r.s("MemberId"));
            if (b == null) return fail("请先登录");
            if (r.s("Name").isEmpty() || r.s("Phone").isEmpty() || r.s("Address").isEmpty()) return fail("请填写完整的收货信息");
            b.list("addrs").add(m("Id", s.nextId(), "Name", r.s("Name"), "Phone", r.s("Phone"), "Address", r.s("Address"),
                    "Area", r.s("Area"), "IsTop", b.list("addrs").isEmpty() ? "1" : "0"));
            return ok();
        });
        s.on("/UserInfo/LLJGetUserTag", r -> {
            Bag b = s.member(r.s("MemberId"));
            return b == null ? fail("请先登录") : ok(m("IsTag", b.list("labels").isEmpty() ? "0" : "1", "ImgPath", IMG + "label.png",
                    "TagList", shapes(b.list("labels"), "Id TagId TagName")));
        });
        s.on("/UserInfo/LLJAddUserTag", r -> {
            Bag b = s.member(r.s("MemberId"));
            if (b == null) return fail("请先登录");
            List<String> ids = split(r.s("Ids")), names = split(r.s("Names"));
            if (ids.isEmpty()) return fail("请选择标签");
            for (int k = 0; k < ids.size(); k++)
                if (find(b.list("labels"), "TagId", ids.get(k)) == null)
                    b.list("labels").add(m("Id", s.nextId(), "TagId", ids.get(k), "TagName", k < names.size() ? names.get(k) : ""));
            return ok();
        });
        s.on("/UserInfo/LLJDeleteUserTag", r -> {
            int n = 0; // several ids come as "12, 34"
            for (String id : split(r.s("Id")))
                for (Bag b : s.members.values()) if (b.list("labels").remove(find(b.list("labels"), "Id", id))) n++;
            return n == 0 ? fail("标签不存在") : ok();
        });
        s.on("/UserInfo/LLJGetUserTagQuestion", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> q : s.all("questions")) {
                List<Map<String, Object>> opts = new ArrayList<>();
                for (Object o : list(q.get("List"))) {
                    @SuppressWarnings("unchecked") Map<String, Object> opt = (Map<String, Object>) o;
                    opts.add(merge(shape(opt, "Id TagId Name TagName"), m("ImgPath", IMG + "tag" + opt.get("TagId") + ".png")));
                }
                out.add(m("Id", q.get("Id"), "Question", q.get("Question"), "List", opts));
            }
            return ok(out);
        });
    }

    private Object shares(Req r, String type) {
        Bag b = s.member(r.s("MemberId"));
        if (b == null) return fail("请先登录");
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> sh : b.list("shares")) {
            String kind = str(sh.get("Type"));
            if (!type.isEmpty() && !type.equals(kind)) continue;
            Map<String, Object> obj = s.rec(SHARE_KINDS[(int) num(kind)], str(sh.get("ObjId")));
            if (kind.equals("2")) obj = merge(obj, findInfo(obj));
            l.add(merge(obj, m("PlatformItemId", obj.get("Id"), "GiftId", obj.get("Id"), "From",
                    kind.equals("3") ? GIFT_FROM[(int) num(obj.get("Type")) % GIFT_FROM.length] : obj.get("From"),
                    "Title", obj.containsKey("Title") ? obj.get("Title") : obj.get("Name"), "ImgPath", obj.containsKey("ImgPath")
                            ? obj.get("ImgPath") : obj.containsKey("Photo") ? obj.get("Photo") : obj.get("SmallImgPath")), sh));
        }
        return ok(shapes(page(l, r.i("Page", 1)), SHARE));
    }

    /** Gives a member a gift (one of those left); code 2 when the member already has it. */
    private Map<String, Object> grant(Bag b, String giftId) {
        Map<String, Object> g = s.rec("gifts", giftId);
        if (b == null) return fail("请先登录");
        if (g == null) return fail("礼物不存在");
        if (find(b.list("gifts"), "giftid", giftId) != null) return m("code", 2, "msg", "该礼物已领取");
        if (num(g.get("Remained")) < 1) return fail("礼物已经领完了");
        g.put("Remained", n((int) num(g.get("Remained")) - 1));
        b.list("gifts").add(0, merge(g, m("giftid", giftId, "id", s.nextId(), "userid", b.get("MemberId"),
                "getgiftTime", now(TIME), "Have_to_receive", "0", "Have_to_share", "0")));
        return ok();
    }

    // ---------------------------------------------------------------- activities, special event, games

    private void activities() {
        s.on("/HAct/LLJGetActivity", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> a : s.all("acts")) l.add(act(a));
            return ok(page(l, r.i("Page", 1)));
        });
        s.on("/HAct/LLJGetActivityDetail", r -> {
            Map<String, Object> a = s.rec("acts", r.s("Id"));
            return a == null ? fail("活动不存在") : ok(act(a));
        });
        s.on("/HAct/LLJActHome", r -> ok(shapes(s.all("acthome"), ACTLIST)));
        s.on("/Game/LLJActGameDetail", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> g : s.all("games")) if (r.s("ActId").equals(g.get("Act"))) l.add(shape(g, ACTLIST));
            return l.isEmpty() ? fail("活动不存在") : ok(l);
        });
        s.on("/HAct/LLJOfflineAct", r -> ok(shapes(s.all("grounds"), "StartTime EndTime ActDes Name Id Photo")));
        s.on("/HAct/LLJOfflineActDetail", r -> {
            Map<String, Object> a = s.rec("grounds", r.s("ActId"));
            if (a == null) return fail("活动不存在");
            Bag b = s.member(r.s("MemberId"));
            String status = System.currentTimeMillis() < time(str(a.get("StartTime"))) ? "0"
                    : b != null && find(b.list("joined"), "ActId", r.s("ActId")) != null ? "2" : "1";
            return ok(m("RulePhoto", IMG + "rule" + a.get("Id") + ".png", "Width", "640", "Height", "400", "Status", status,
                    "PruductList", shapes(s.refs("goods", a.get("Goods")), "Name Photo")));
        });
        s.on("/HAct/LLJActCode", r -> {
            Bag b = s.member(r.s("MemberId"));
            Map<String, Object> a = s.rec("grounds", r.s("ActId"));
            if (b == null) return fail("请先登录");
            if (a == null) return fail("活动不存在");
            if (System.currentTimeMillis() < time(str(a.get("StartTime")))) return fail("活动尚未开始");
            if (System.currentTimeMillis() > time(str(a.get("EndTime")))) return fail("活动已结束");
            if (find(b.list("joined"), "ActId", r.s("ActId")) != null) return fail("您已参加过活动");
            if (!str(a.get("Code")).equalsIgnoreCase(r.s("Code"))) return fail("兑换码错误");
            b.list("joined").add(m("ActId", r.s("ActId"), "Times", a.get("Times"), "Scratched", "0"));
            return ok(m("Times", a.get("Times")));
        });
        s.on("/hact/LLJOfflineActGift", this::scratch);
        s.on("/HAct/LLJDailyAct", r -> {
            List<Map<String, Object>> pay = new ArrayList<>(), unpay = new ArrayList<>();
            for (Map<String, Object> g : s.all("gifts")) ("1".equals(g.get("Type")) || "7".equals(g.get("Type")) ? pay : unpay).add(shape(g, GIFT_INFO));
            return ok(m("PayInfo", m("Name", "下单有礼", "To", "下单后即可领取", "List", pay),
                    "UnPayInfo", m("Name", "每日礼品", "To", "每天都可领取", "List", unpay)));
        });
        s.on("/HAct/LLJIsHact", r -> {
            for (Map<String, Object> h : s.all("hact"))
                if (time(str(h.get("Start"))) <= System.currentTimeMillis() && System.currentTimeMillis() <= time(str(h.get("End"))))
                    return ok(m("HActId", h.get("Id"), "HActName", h.get("Name")));
            return fail("暂无活动");
        });
        s.on("/HAct/LLJGetHAct", r -> {
            Map<String, Object> h = s.rec("hact", r.s("HActId"));
            if (h == null) return fail("活动不存在");
            String id = str(h.get("Id"));
            Map<String, Object> heads = m("BrandHeadImg", IMG + "h" + id + "_brand.png", "HActHeadImg", IMG + "h" + id + "_head.png",
                    "HActName", h.get("Name"), "BgColor", h.get("BgColor"), "HActImgWidth", "640", "HActImgHeight", "300",
                    "RuleImg", IMG + "h" + id + "_rule.png", "RuleImgWidth", "640", "RuleImgHeight", "200",
                    "SecHeadImg", IMG + "h" + id + "_sec.png", "SaleHeadImg", IMG + "h" + id + "_sale.png",
                    "BrandBanner", IMG + "h" + id + "_brandb.png", "SecBanner", IMG + "h" + id + "_secb.png", "SaleBanner", IMG + "h" + id + "_saleb.png");
            return ok(m("HeadImgs", heads,
                    "BrandInfo", m("BrandTitle", "品牌特卖", "BrandBanner", heads.get("BrandBanner"), "BrandHeadImg", heads.get("BrandHeadImg"),
                            "BrandList", shapes(s.refs("brands", h.get("Brands")), BRAND)),
                    "SecInfo", m("SecTitle", "限时秒杀", "SecHeadImg", heads.get("SecHeadImg"), "SecBanner", heads.get("SecBanner"),
                            "SecList", shapes(s.refs("goods", h.get("Sec")), MIAOSHA)),
                    "SaleInfo", m("SaleTitle", "新人特价", "SaleHeadImg", heads.get("SaleHeadImg"), "SaleBanner", heads.get("SaleBanner"),
                            "SaleList", shapes(s.refs("goods", h.get("Sale")), MIAOSHA))));
        });
        s.on("/HAct/LLJGetHActSaleGoods", r -> hactGoods(r, "Sale", ""));
        s.on("/HAct/LLJGetHActSecGoods", r -> hactGoods(r, "Sec", ""));
        s.on("/HAct/LLJGetHActBrandGoods", r -> hactGoods(r, "", r.s("Brandid")));
        s.on("/HAct/LLJGetHActBrand", r -> {
            Map<String, Object> h = s.rec("hact", r.s("HActId"));
            return h == null ? fail("活动不存在") : ok(shapes(page(s.refs("brands", h.get("Brands")), r.i("page", 1)), BRAND));
        });
        s.on("/HAct/LLJGetHActSecGoodsStatus", r -> {
            Map<String, Object> h = s.rec("hact", r.s("HActId")), g = s.rec("goods", r.s("PlatformItemId"));
            if (h == null || g == null || !list(h.get("Sec")).contains(r.s("PlatformItemId"))) return fail("该商品不在秒杀中");
            return ok(m("Status", num(g.get("Stock")) > 0 ? "1" : "0", "PlatformItemId", g.get("Id")));
        });
        s.on("/Game/LLJActGameOauth", r -> {
            List<Map<String, Object>> games = s.all("games");
            return games.isEmpty() ? fail("暂无游戏") : ok(shape(games.get(0), "Width Height Photo"));
        });
        s.on("/Game/LLJActRanking", r -> rank(r, true));
        s.on("/Game/LLJGetScoreRanking", r -> rank(r, false));
        s.on("/Game/LLJGetUserScoreList", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            double total = 0;
            for (Map<String, Object> sc : s.store.list("scores"))
                if (r.s("UnionId").equals(sc.get("UnionId"))) {
                    l.add(sc);
                    total += num(sc.get("Score"));
                }
            return ok(m("Score", l.isEmpty() ? "0" : l.get(l.size() - 1).get("Score"), "TotalScore", n((int) total),
                    "ScoreList", shapes(l, "Score HeadPicture UserNick Time")));
        });
        Route gameGifts = r -> {
            Map<String, Object> g = game(r.s("ActId"));
            return g == null ? fail("活动不存在") : ok(m("Width", g.get("Width"), "Height", g.get("Height"),
                    "RulePhoto", IMG + "rule" + g.get("Id") + ".png", "List", shapes(s.refs("gifts", g.get("Gifts")), GIFT_INFO)));
        };
        s.on("/Game/LLJScoreGameGift", gameGifts);
        s.on("/Game/LLJActGameGift", gameGifts);
        s.on("/Game/LLJActGameGetGift", r -> {
            Map<String, Object> g = game(r.s("ActId"));
            if (g == null) return fail("活动不存在");
            List<Map<String, Object>> gifts = s.refs("gifts", g.get("Gifts"));
            int k = r.i("Type", -1);
            if (k < 0 || k >= gifts.size()) return fail("礼物不存在");
            Map<String, Object> mine = find(scores(r.s("ActId"), k == 1), "UnionId", r.s("UnionId")); // Type: the board, 0 single, 1 total
            if (mine == null || num(mine.get("Score")) < num(gifts.get(k).get("Score"))) return fail("积分不足，继续加油");
            return grant(s.member(r.s("MemberId")), str(gifts.get(k).get("Id")));
        });
    }

    private Map<String, Object> act(Map<String, Object> a) {
        long left = Math.max(0, (time(str(a.get("End"))) - System.currentTimeMillis()) / 1000);
        return merge(shape(a, ACT), m("Time", n((int) Math.min(left, Integer.MAX_VALUE))));
    }

    private Map<String, Object> game(String actId) {
        Map<String, Object> g = s.rec("games", actId);
        if (g != null) return g;
        for (Map<String, Object> x : s.all("games")) if (actId.equals(x.get("Act"))) return x;
        return null;
    }

    private Object rank(Req r, boolean total) {
        Map<String, Object> g = game(r.s("ActId"));
        if (g == null) return fail("活动不存在");
        List<Map<String, Object>> l = scores(r.s("ActId"), total);
        int mine = l.indexOf(find(l, "UnionId", r.s("UnionId")));
        return ok(m("Ranking", n(mine + 1), "Score", mine < 0 ? "0" : l.get(mine).get("Score"), "Status", mine < 0 ? "0" : "1",
                "Width", g.get("Width"), "Height", g.get("Height"), "RulePhoto", IMG + "rule" + g.get("Id") + ".png",
                "RankingList", shapes(l, "HeadPicture UserNick Ranking Score")));
    }

    /** A game's board from the scores recorded (BackendStub.score): each player's best, or with total their sum; best first, ranked. */
    private List<Map<String, Object>> scores(String actId, boolean total) {
        Map<Object, Map<String, Object>> players = new LinkedHashMap<>();
        for (Map<String, Object> sc : s.store.list("scores"))
            if (actId.equals(sc.get("ActId"))) {
                Map<String, Object> p = players.computeIfAbsent(sc.get("UnionId"), k -> merge(sc, m("Score", "0")));
                double had = num(p.get("Score")), v = num(sc.get("Score"));
                p.put("Score", n((int) (total ? had + v : Math.max(had, v))));
            }
        List<Map<String, Object>> l = new ArrayList<>(players.values());
        l.sort(Comparator.comparingDouble(sc -> -num(sc.get("Score"))));
        for (int k = 0; k < l.size(); k++) l.get(k).put("Ranking", n(k + 1));
        return l;
    }

    private Object hactGoods(Req r, String list, String brand) {
        Map<String, Object> h = s.rec("hact", r.s("HActId"));
        if (h == null) return fail("活动不存在");
        List<Map<String, Object>> l = new ArrayList<>();
        for (String k : list.isEmpty() ? new String[]{"Sec", "Sale"} : new String[]{list})
            for (Map<String, Object> g : s.refs("goods", h.get(k))) if (brand.isEmpty() || brand.equals(g.get("Brand"))) l.add(g);
        return ok(shapes(page(l, r.i("page", 1)), MIAOSHA));
    }

    /**
     * One scratch card: tag 1 for an offline activity joined with its code, tag 2 for a paid order.
     * Each call uses one chance; the first scratch and every third after it wins the activity's gift.
     */
    private Object scratch(Req r) {
        Bag b = s.member(r.s("MemberId"));
        if (b == null) return fail("请先登录");
        boolean ground = r.s("tag").equals("1");
        Map<String, Object> chance = ground ? find(b.list("joined"), "ActId", r.s("Id")) : find(b.list("orders"), "Id", r.s("Id"));
        if (chance == null) return fail(ground ? "请先输入兑换码" : "订单不存在");
        int used = (int) num(chance.get("Scratched"));
        if (used >= num(chance.get("Times")) || !ground && !"0".equals(chance.get("Status"))) return fail("刮奖次数已用完");
        chance.put("Scratched", n(++used));
        if (!ground && used >= num(chance.get("Times"))) chance.put("Status", "1");
        Map<String, Object> a = ground ? s.rec("grounds", r.s("Id")) : null;
        String giftId = a != null ? str(a.get("Gift")) : str(s.all("gifts").get(0).get("Id"));
        if (used % 3 == 1 && "1".equals(str(grant(b, giftId).get("code")))) {
            Map<String, Object> g = s.rec("gifts", giftId);
            return ok(m("Type", ground ? "2" : "1", "Title", g.get("Title"), "Content", g.get("GiftContent"), "Photo", g.get("BigImgPath"),
                    "Id", giftId, "PlatformItemId", giftId));
        }
        return ok(m("Type", "0", "Title", "谢谢参与", "Content", "", "Photo", IMG + "miss.png", "Id", "", "PlatformItemId", ""));
    }

    // ---------------------------------------------------------------- Taobao orders and weather

    private void trade() {
        s.on("/Trade/LLJAddTrade", r -> {
            Bag b = s.member(r.s("MemberId"));
            if (b == null) return fail("请先登录");
            if (split(r.s("OrderId")).isEmpty()) return fail("订单号不能为空");
            for (String orderId : split(r.s("OrderId")))
                if (find(b.list("orders"), "OrderId", orderId) == null)
                    b.list("orders").add(0, m("Id", s.nextId(), "OrderId", orderId, "Fee", "0.00", "Status", "0", "GiftStatus", "1",
                            "Count", "0", "IsLoading", "0", "UserNick", r.s("UserNick"), "OpenId", r.s("OpenId"), "Times", "1",
                            "Scratched", "0", "Time", String.valueOf(System.currentTimeMillis()), "PruductList", new ArrayList<>()));
            return ok();
        });
        s.on("/Trade/LLJGetTrade", r -> {
            Bag b = s.member(r.s("MemberId"));
            if (b == null) return fail("请先登录");
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> o : b.list("orders")) l.add(order(o));
            if (r.s("OrderBy").equalsIgnoreCase("Status")) l.sort(Comparator.comparing(o -> str(o.get("Status"))));
            return ok(m("ImgPath", IMG + "orders.png", "TotalOrders", n(l.size()),
                    "OrderList", shapes(page(l, r.i("Page", 1)), "Id OrderId Fee Status GiftStatus Count IsLoading PruductList")));
        });
        s.on("/Trade/LLJGetTradeDetail", r -> {
            Bag b = s.member(r.s("MemberId"));
            if (b == null) return fail("请先登录");
            Map<String, Object> o = find(b.list("orders"), "OrderId", r.s("OrderId"));
            if (o == null) o = find(b.list("orders"), "Id", r.s("OrderId"));
            if (o == null) return fail("订单不存在");
            @SuppressWarnings("unchecked") List<Map<String, Object>> products = (List<Map<String, Object>>) (List<?>) list(o.get("PruductList"));
            return ok(m("Status", order(o).get("Status"), "PruductList", page(products, r.i("Page", 1))));
        });
        s.on("/Trade/LLJGetTradeStatus", r -> {
            for (Bag b : s.members.values()) {
                Map<String, Object> o = find(b.list("orders"), "Id", r.s("Id"));
                if (o == null) o = find(b.list("orders"), "OrderId", r.s("Id"));
                if (o != null) {
                    Map<String, Object> v = order(o);
                    return ok(m("StatusInfo", m("Status", v.get("Status")),
                            "TimesInfo", m("Times", n((int) (num(o.get("Times")) - num(o.get("Scratched")))))));
                }
            }
            return fail("订单不存在");
        });
        s.on("/Trade/LLJUpdateTrade", r -> {
            for (Bag b : s.members.values()) {
                Map<String, Object> o = find(b.list("orders"), "Id", r.s("Id"));
                if (o != null) {
                    o.put("Status", "1");
                    return ok();
                }
            }
            return fail("订单不存在");
        });
    }

    /** An order's scratch card expires 30 days after the order (status 2). */
    private Map<String, Object> order(Map<String, Object> o) {
        boolean expired = "0".equals(o.get("Status")) && System.currentTimeMillis() - (long) num(o.get("Time")) > 30L * 24 * 3600 * 1000;
        return merge(o, m("Status", expired ? "2" : o.get("Status"), "Count", n(list(o.get("PruductList")).size())));
    }

    /** The weather of the place asked for: a city name, or "longitude,latitude" taken to the nearest city. */
    private Object weather(Req r) {
        String loc = r.s("location");
        if (loc.isEmpty()) return m("error", -2, "status", "No result available", "date", now("yyyy-MM-dd"), "results", new ArrayList<>());
        if (r.s("ak").isEmpty()) return m("error", -3, "status", "APP不存在，AK有误请检查再重试", "date", now("yyyy-MM-dd"), "results", new ArrayList<>());
        String city = loc;
        // Baidu resolves a "longitude,latitude" location to a place itself; here it becomes
        // whichever name in the local "cities" records has the smallest squared difference in
        // degrees, so a point far from every listed city still takes the nearest name. Any other
        // text, including an unknown city, is used as given and never gets Baidu's no-result
        // error.
        String[] xy = loc.split(",");
        if (xy.length == 2 && xy[0].trim().matches("-?[\\d.]+") && xy[1].trim().matches("-?[\\d.]+")) {
            double best = Double.MAX_VALUE;
            for (Map<String, Object> c : s.all("cities")) {
                double d = Math.pow(num(c.get("Lng")) - num(xy[0].trim()), 2) + Math.pow(num(c.get("Lat")) - num(xy[1].trim()), 2);
                if (d < best) {
                    best = d;
                    city = str(c.get("Name"));
                }
            }
        }
        // Unlike the real service's measured value, pm25 is 30 plus the hash of the city name and
        // today's date modulo 120, so it always lies between 30 and 149 and stays the same for a
        // city all day.
        return m("error", 0, "status", "success", "date", now("yyyy-MM-dd"),
                "results", Collections.singletonList(m("currentCity", city, "pm25", n(30 + Math.abs((city + now("yyyyMMdd")).hashCode()) % 120),
                        "weather_data", days(city))));
    }

    /** Four days of weather for a city, the same all day long: the sky and temperatures follow from the city and date. */
    private List<Map<String, Object>> days(String city) {
        String[][] skies = {{"qing", "晴"}, {"duoyun", "多云"}, {"yin", "阴"}, {"xiaoyu", "小雨"}, {"zhenyu", "阵雨"}, {"xiaoxue", "小雪"}};
        String[] week = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"}, winds = {"微风", "北风3-4级", "东南风2级", "西风3级"};
        List<Map<String, Object>> out = new ArrayList<>();
        Calendar cal = Calendar.getInstance();
        Map<String, Object> place = find(s.all("cities"), "Name", city);
        int season = 12 - Math.abs(cal.get(Calendar.MONTH) - 6) * 3 // warmest in July, and in the south
                + (int) ((35 - (place == null ? 35 : num(place.get("Lat")))) / 1.5);
        for (int d = 0; d < 4; d++) {
            // Each day's sky, wind and temperatures come from the hash of the city name and that
            // day's date, not from any forecast. The season term is largest in July and in the
            // south: in January (MONTH 0) at latitude 35, 12 - 6*3 + 0 = -6, so hi runs from 4 to
            // 11 and snow can be chosen; in July at latitude 20, 12 + 10 = 22, so hi runs from 32
            // to 39 and snow is left out.
            int h = Math.abs((city + new java.text.SimpleDateFormat("yyyyMMdd").format(cal.getTime())).hashCode());
            String[] sky = skies[h % (season > 0 ? 5 : 6)];
            int hi = season + 10 + h % 8, lo = hi - 5 - h % 5;
            String date = week[cal.get(Calendar.DAY_OF_WEEK) - 1];
            if (d == 0) date += new java.text.SimpleDateFormat(" MM月dd日").format(cal.getTime()) + " (实时：" + (lo + (hi - lo) / 2) + "℃)";
            out.add(m("date", date, "dayPictureUrl", "http://api.map.baidu.com/images/weather/day/" + sky[0] + ".png",
                    "nightPictureUrl", "http://api.map.baidu.com/images/weather/night/" + sky[0] + ".png",
                    "weather", sky[1], "wind", winds[h % winds.length], "temperature", hi + " ~ " + lo + "℃"));
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
        return out;
    }

}
