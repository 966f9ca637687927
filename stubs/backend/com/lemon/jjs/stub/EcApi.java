package com.lemon.jjs.stub;

import static com.lemon.jjs.stub.BackendStub.IMG;
import static com.lemon.jjs.stub.BackendStub.find;
import static com.lemon.jjs.stub.BackendStub.list;
import static com.lemon.jjs.stub.BackendStub.m;
import static com.lemon.jjs.stub.BackendStub.merge;
import static com.lemon.jjs.stub.BackendStub.money;
import static com.lemon.jjs.stub.BackendStub.now;
import static com.lemon.jjs.stub.BackendStub.num;
import static com.lemon.jjs.stub.BackendStub.shape;
import static com.lemon.jjs.stub.BackendStub.shapes;
import static com.lemon.jjs.stub.BackendStub.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lemon.jjs.stub.BackendStub.Bag;
import com.lemon.jjs.stub.BackendStub.Req;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The in-app shop's ECMobile API as the stand-in answers it (/shop/ecmobile/?url=/…, form field
 * json=…): sign-in giving a session, goods of the shop (From "3"), the cart, addresses with the
 * region tree, checkout, orders and refunds. Answers carry status {succeed:1} or {succeed:0,
 * error_code, error_desc}; error_code 100 means the session is not valid (the app sends the user to
 * log in). Codes 0-3 are never used, as ECGoodsDetailActivity's handler gives them other meanings.
 */
final class EcApi {
    static final String CONSIGNEE = "id consignee address country_name province_name city_name district_name default_address tel";
    private final BackendStub s;
    /** Every region by id: id, parent_id, name. */
    private final Map<String, Map<String, Object>> regions = new LinkedHashMap<>();

    EcApi(BackendStub s) {
        this.s = s;
    }

    static Map<String, Object> ok(Object data) {
        return m("status", m("succeed", 1), "data", data);
    }

    static Map<String, Object> fail(int code, String desc) {
        return m("status", m("succeed", 0, "error_code", code, "error_desc", desc));
    }

    private static String j(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    /** The member whose session the request carries, or null. */
    private Bag session(Req r) {
        JsonObject ses = r.json.has("session") && r.json.get("session").isJsonObject() ? r.json.getAsJsonObject("session") : null;
        Map<String, Object> known = find(s.store.list("sessions"), "sid", j(ses, "sid"));
        return known != null && str(known.get("uid")).equals(j(ses, "uid")) ? s.member(j(ses, "uid")) : null;
    }

    private void walk(List<Object> nodes, String parent) {
        for (Object o : nodes) {
            Map<?, ?> n = (Map<?, ?>) o;
            regions.put(str(n.get("Id")), m("id", str(n.get("Id")), "parent_id", parent, "name", n.get("Name")));
            walk(list(n.get("Sub")), str(n.get("Id")));
        }
    }

    private String region(String id) {
        Map<String, Object> r = regions.get(id);
        return r == null ? "" : str(r.get("name"));
    }

    void register() {
        walk(new ArrayList<>(s.all("regions")), "0");
        s.on("ec:/user/signin", r -> {
            Bag b = s.member(j(r.json, "name"));
            String pwd = j(r.json, "password");
            if (b == null || pwd.isEmpty() || !pwd.equals(b.get("PassWord")) && !pwd.equals(b.get("OpenId")))
                return fail(6, "用户名或密码错误");
            String sid = UUID.randomUUID().toString().replace("-", "");
            s.store.list("sessions").add(m("sid", sid, "uid", b.get("MemberId")));
            return ok(m("session", m("uid", b.get("MemberId"), "sid", sid),
                    "user", m("id", b.get("MemberId"), "name", b.get("UserNick").isEmpty() ? b.get("Mobile") : b.get("UserNick"))));
        });
        s.on("ec:/goods", r -> {
            Map<String, Object> g = shopGoods(j(r.json, "goods_id"));
            if (g == null) return fail(13, "商品不存在");
            Bag b = session(r);
            g.put("click_count", String.valueOf((int) num(g.get("click_count")) + 1));
            List<Map<String, Object>> pics = new ArrayList<>(), descImgs = new ArrayList<>(), specs = new ArrayList<>();
            for (int k = 1; k <= 3; k++) {
                String url = str(g.get("ImgPath" + k));
                pics.add(m("thumb", url, "small", url, "url", url));
                descImgs.add(m("url", IMG + "g" + g.get("Id") + "_d" + k + ".png", "width", "640", "height", "480"));
            }
            for (Object o : list(g.get("Spec"))) {
                Map<?, ?> sp = (Map<?, ?>) o;
                List<Map<String, Object>> values = new ArrayList<>();
                for (Object v : list(sp.get("value"))) {
                    Map<?, ?> val = (Map<?, ?>) v;
                    values.add(m("id", val.get("id"), "label", val.get("label"), "price", val.get("price"),
                            "format_price", "￥" + money(num(val.get("price")))));
                }
                specs.add(m("name", sp.get("name"), "attr_type", sp.get("attr_type"), "value", values));
            }
            boolean limited = "1".equals(g.get("Limit"));
            return ok(merge(shape(g, "id=Id cat_id=Cat goods_name=Name click_count brand_id=Brand market_price=OriginalPrice "
                            + "shop_price=Price goods_number=Stock"),
                    m("goods_sn", "SN" + g.get("Id"), "goods_weight", "0.500", "promote_price", "0", "is_hot", limited ? "1" : "0",
                            "promote_start_date", "", "promote_end_date", "", "formated_promote_price", "", "is_shipping", "0",
                            "share_url", "http://share.example/x6/index.php/sharev4/itemdetail/" + g.get("Id"),
                            "linyuan_temaiinfo", limited ? "购买数量：(限购1件)" : "购买数量：",
                            "collected", b != null && find(b.list("favs"), "Id", str(g.get("Id"))) != null ? "1" : "0",
                            "properties", list(g.get("Props")), "pictures", pics, "goods_desc_img", descImgs, "specification", specs)));
        });
        s.on("ec:/goods/desc", r -> {
            Map<String, Object> g = shopGoods(j(r.json, "goods_id"));
            if (g == null) return fail(13, "商品不存在");
            StringBuilder html = new StringBuilder("<p>" + g.get("GoodsDes") + "</p>");
            for (Object p : list(g.get("Props"))) html.append("<p>").append(((Map<?, ?>) p).get("name")).append("：")
                    .append(((Map<?, ?>) p).get("value")).append("</p>");
            for (int k = 1; k <= 3; k++) html.append("<img src=\"").append(IMG).append("g").append(g.get("Id")).append("_d").append(k).append(".png\"/>");
            return ok(html.toString());
        });
        s.on("ec:/cart/create", r -> {
            Bag b = session(r);
            if (b == null) return fail(100, "您还没有登录");
            Map<String, Object> g = shopGoods(j(r.json, "goods_id"));
            if (g == null) return fail(13, "商品不存在");
            int number = (int) num(j(r.json, "number"));
            if (number < 1) return fail(10001, "购买数量有误");
            if ("1".equals(g.get("Limit")) && number > 1) return fail(10001, "该商品限购1件");
            if (number > num(g.get("Stock"))) return fail(14, "库存不足");
            List<String> chosen = new ArrayList<>();
            if (r.json.has("spec") && r.json.get("spec").isJsonArray())
                for (JsonElement e : r.json.getAsJsonArray("spec")) chosen.add(e.getAsString());
            double price = num(g.get("Price"));
            List<Map<String, Object>> attrs = new ArrayList<>();
            for (Object o : list(g.get("Spec"))) {
                Map<?, ?> sp = (Map<?, ?>) o;
                Map<?, ?> pick = null;
                for (Object v : list(sp.get("value"))) if (chosen.contains(str(((Map<?, ?>) v).get("id")))) pick = (Map<?, ?>) v;
                if (pick == null) continue; // the app offers the first group only: one left unpicked adds nothing
                price += num(pick.get("price"));
                attrs.add(m("name", sp.get("name"), "value", pick.get("label")));
            }
            String key = g.get("Id") + ":" + attrs;
            List<Map<String, Object>> cart = b.list("cart");
            cart.remove(find(cart, "key", key));
            cart.add(m("key", key, "rec_id", s.nextId(), "goods_id", g.get("Id"), "goods_sn", "SN" + g.get("Id"),
                    "goods_name", g.get("Name"), "market_price", g.get("OriginalPrice"), "goods_price", money(price),
                    "goods_number", String.valueOf(number), "subtotal", money(price * number), "goods_attr", attrs,
                    "user_id", b.get("MemberId"), "is_gift", "0", "parent_id", "0", "is_real", "1", "extension_code", "", "is_shipping", "0"));
            return ok(null);
        });
        s.on("ec:/address/list", r -> {
            Bag b = session(r);
            return b == null ? fail(100, "您还没有登录") : ok(shapes(b.list("ecaddrs"), CONSIGNEE));
        });
        s.on("ec:/address/add", r -> {
            Bag b = session(r);
            if (b == null) return fail(100, "您还没有登录");
            Map<String, Object> a = address(r);
            if (a.containsKey("error")) return fail(10001, str(a.get("error")));
            a.put("id", s.nextId());
            a.put("default_address", b.list("ecaddrs").isEmpty() ? 1 : 0);
            b.list("ecaddrs").add(a);
            return ok(null);
        });
        s.on("ec:/address/update", r -> {
            Bag b = session(r);
            if (b == null) return fail(100, "您还没有登录");
            Map<String, Object> old = find(b.list("ecaddrs"), "id", j(r.json, "address_id"));
            if (old == null) return fail(8, "地址不存在");
            JsonObject sent = r.json.has("address") && r.json.get("address").isJsonObject() ? r.json.getAsJsonObject("address") : new JsonObject();
            for (String k : new String[]{"country", "province", "city", "district"}) // a region not picked again is kept
                if (j(sent, k).isEmpty()) sent.addProperty(k, str(old.get(k)));
            Map<String, Object> a = address(r);
            if (a.containsKey("error")) return fail(10001, str(a.get("error")));
            old.putAll(a);
            return ok(null);
        });
        s.on("ec:/address/setDefault", r -> {
            Bag b = session(r);
            if (b == null) return fail(100, "您还没有登录");
            Map<String, Object> a = find(b.list("ecaddrs"), "id", j(r.json, "address_id"));
            if (a == null) return fail(8, "地址不存在");
            for (Map<String, Object> x : b.list("ecaddrs")) x.put("default_address", x == a ? 1 : 0);
            return ok(null);
        });
        s.on("ec:/address/delete", r -> {
            Bag b = session(r);
            if (b == null) return fail(100, "您还没有登录");
            Map<String, Object> a = find(b.list("ecaddrs"), "id", j(r.json, "address_id"));
            if (a == null) return fail(8, "地址不存在");
            b.list("ecaddrs").remove(a);
            if (num(a.get("default_address")) == 1 && !b.list("ecaddrs").isEmpty()) b.list("ecaddrs").get(0).put("default_address", 1);
            return ok(null);
        });
        s.on("ec:/region", r -> {
            String parent = j(r.json, "parent_id");
            List<Map<String, Object>> children = new ArrayList<>();
            boolean more = false;
            for (Map<String, Object> x : regions.values())
                if (str(x.get("parent_id")).equals(parent.isEmpty() ? "0" : parent)) children.add(x);
            for (Map<String, Object> x : regions.values())
                for (Map<String, Object> c : children) more |= x.get("parent_id").equals(c.get("id"));
            return ok(m("more", more ? 1 : 0, "regions", children));
        });
        s.on("ec:/flow/checkOrder", r -> {
            Bag b = session(r);
            if (b == null) return fail(100, "您还没有登录");
            if (b.list("cart").isEmpty()) return fail(10002, "购物车中没有商品");
            Map<String, Object> a = defaultAddress(b);
            return ok(m("goods_list", shapes(b.list("cart"), "goods_id goods_sn goods_name market_price subtotal goods_number goods_price "
                            + "is_gift goods_attr user_id rec_id parent_id is_real extension_code is_shipping"),
                    "consignee", a == null ? null : merge(a, m("address_name", a.get("consignee"))),
                    "payment_list", s.all("payments"), "shipping_list", shipping(b)));
        });
        s.on("ec:/flow/done", r -> {
            Bag b = session(r);
            if (b == null) return fail(100, "您还没有登录");
            if (b.list("cart").isEmpty()) return fail(10002, "购物车中没有商品");
            Map<String, Object> a = defaultAddress(b);
            if (a == null) return fail(10001, "请填写收货地址");
            Map<String, Object> ship = find(shipping(b), "shipping_id", j(r.json, "shipping_id"));
            Map<String, Object> pay = find(s.all("payments"), "pay_id", j(r.json, "pay_id"));
            if (ship == null) return fail(10001, "请选择配送方式");
            if (pay == null) return fail(10001, "请选择支付方式");
            double total = num(ship.get("shipping_fee"));
            StringBuilder desc = new StringBuilder();
            for (Map<String, Object> c : b.list("cart")) {
                Map<String, Object> g = s.rec("goods", str(c.get("goods_id")));
                if (num(c.get("goods_number")) > num(g.get("Stock"))) return fail(14, g.get("Name") + " 库存不足");
                total += num(c.get("subtotal"));
                desc.append(desc.length() == 0 ? "" : "，").append(c.get("goods_name")).append(" x").append(c.get("goods_number"));
            }
            for (Map<String, Object> c : b.list("cart")) {
                Map<String, Object> g = s.rec("goods", str(c.get("goods_id")));
                g.put("Stock", String.valueOf((int) (num(g.get("Stock")) - num(c.get("goods_number")))));
                g.put("Quantity", String.valueOf((int) (num(g.get("Quantity")) + num(c.get("goods_number")))));
            }
            String id = s.nextId(), sn = now("yyyyMMddHHmmss") + id;
            Map<String, Object> info = m("order_sn", sn, "order_id", id, "log_id", s.nextId(), "subject", b.list("cart").get(0).get("goods_name"),
                    "order_amount", money(total), "desc", desc.toString(), "shipingname", ship.get("shipping_name"), "invoice_no", "",
                    "refund", 0, "pay_code", pay.get("pay_code"));
            b.list("ecorders").add(0, m("order_id", id, "order_sn", sn, "order_info", info, "goods_list", new ArrayList<>(b.list("cart")),
                    "consignee", a, "order_time", now("yyyy-MM-dd HH:mm:ss")));
            b.list("cart").clear();
            return ok(m("order_info", info, "order_id", id, "order_sn", sn));
        });
        s.on("ec:/order/refund", r -> {
            Bag b = session(r);
            if (b == null) return fail(100, "您还没有登录");
            Map<String, Object> o = find(b.list("ecorders"), "order_id", j(r.json, "order_id"));
            if (o == null) return fail(8, "订单不存在");
            if (j(r.json, "postscript").isEmpty()) return fail(10001, "请选择退款原因");
            @SuppressWarnings("unchecked") Map<String, Object> info = (Map<String, Object>) o.get("order_info");
            if (num(info.get("refund")) == 1) return fail(10001, "已经申请过退款");
            info.put("refund", 1);
            o.put("postscript", j(r.json, "postscript"));
            return ok(null);
        });
        s.on("ec:/refundwhy", r -> {
            List<Object> reasons = new ArrayList<>();
            for (Map<String, Object> x : s.all("refundReasons")) reasons.add(x.get("Name"));
            return ok(reasons);
        });
    }

    /** Goods sold by the shop itself (From "3"); the others are sold elsewhere. */
    private Map<String, Object> shopGoods(String id) {
        Map<String, Object> g = s.rec("goods", id);
        return g != null && "3".equals(g.get("From")) ? g : null;
    }

    private Map<String, Object> address(Req r) {
        JsonObject a = r.json.has("address") && r.json.get("address").isJsonObject() ? r.json.getAsJsonObject("address") : new JsonObject();
        if (j(a, "consignee").isEmpty()) return m("error", "请填写收货人");
        if (j(a, "tel").isEmpty() && j(a, "mobile").isEmpty()) return m("error", "请填写联系电话");
        if (j(a, "address").isEmpty()) return m("error", "请填写详细地址");
        for (String k : new String[]{"country", "province", "city", "district"})
            if (!regions.containsKey(j(a, k))) return m("error", "请选择所在地区");
        Map<String, Object> out = new LinkedHashMap<>();
        for (String k : "consignee email country province city district address sign_building best_time zipcode tel mobile".split(" "))
            out.put(k, j(a, k));
        if (j(a, "tel").isEmpty()) out.put("tel", j(a, "mobile"));
        for (String k : new String[]{"country", "province", "city", "district"}) out.put(k + "_name", region(j(a, k)));
        return out;
    }

    private static Map<String, Object> defaultAddress(Bag b) {
        for (Map<String, Object> a : b.list("ecaddrs")) if (num(a.get("default_address")) == 1) return a;
        return b.list("ecaddrs").isEmpty() ? null : b.list("ecaddrs").get(0);
    }

    /** The delivery options, free from the amount each names up. */
    private List<Map<String, Object>> shipping(Bag b) {
        double goods = 0;
        for (Map<String, Object> c : b.list("cart")) goods += num(c.get("subtotal"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> sh : s.all("shipping")) {
            String fee = goods >= num(sh.get("free_money")) ? "0.00" : money(num(sh.get("shipping_fee")));
            out.add(merge(sh, m("shipping_fee", fee, "format_shipping_fee", fee, "insure_formated", "￥0.00")));
        }
        return out;
    }
}
