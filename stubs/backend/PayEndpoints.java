// Stand-in for Duta's backend: goods, orders and coin spending (goods/list, order/addAppPay, document/recharge,
// coin/update). WeChat and Alipay can't be reached: their orders stay unpaid unless a run calls Store.markPaid;
// a balance order is paid from the user's coins.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

class PayEndpoints {
    private final Store store;
    private final UserEndpoints users;

    PayEndpoints(Store store) {
        this.store = store;
        this.users = new UserEndpoints(store);
    }

    void register(DutaBackend backend) {
        backend.register("/api/v1/goods/list", this::goodsList);
        backend.register("/api/v1/order/addAppPay", this::addAppPay);
        backend.register("/api/v1/document/recharge", this::documentRecharge);
        backend.register("/api/v2/coin/update", this::coinUpdate);
    }

    static String date(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(seconds * 1000));
    }

    private JsonElement goodsList(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        users.user(request);
        int type = Integer.parseInt("0" + UserEndpoints.string(params, "goods_type"));
        // the recommended VIP plan (memo): the VIP pages select it first; extend tells its perks
        Store.Goods recommended = store.recommendedVip();
        Store.Goods perks = recommended != null ? recommended : new Store.Goods(0, 1, "", 0);
        JsonArray list = new JsonArray();
        for (Store.Goods g : store.goods) {
            if (g.type != type) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", g.id);
            item.addProperty("name", g.title);
            item.addProperty("title", g.title);
            item.addProperty("describe", g.vipDays > 0 ? g.vipDays + "天" : g.chats > 0 ? g.chats + "次" : "");
            item.addProperty("memo", g == recommended ? "推荐" : "");
            item.addProperty("discount", "");
            item.addProperty("price", g.price);
            item.addProperty("presented_coin", g.coins);
            item.addProperty("vip_id", g.vipDays > 0 ? 1 : 0);
            item.addProperty("chat_count", g.chats);
            list.add(item);
        }
        JsonObject extend = new JsonObject();
        extend.addProperty("card_count_limit", perks.cardCount);
        extend.addProperty("open_chat_limit", perks.openChats);
        extend.addProperty("group_make_limit", perks.groupMake);
        extend.addProperty("group_apply_limit", perks.groupApply);
        String perk = "开通会员，每日可免费私聊";
        extend.addProperty("content", perk + perks.openChats + "人");
        JsonArray colorIndex = new JsonArray();
        colorIndex.add(perk.length());
        colorIndex.add(String.valueOf(perks.openChats).length());
        extend.add("colorIndex", colorIndex);
        extend.addProperty("weChat", "");
        JsonObject discount = new JsonObject();
        discount.addProperty("title", "");
        discount.addProperty("end_time", "");
        JsonObject data = new JsonObject();
        data.add("extend", extend);
        data.add("discount", discount);
        data.add("list", list);
        return data;
    }

    private JsonElement addAppPay(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        Store.User user = users.user(request);
        String goodsId = UserEndpoints.string(params, "goods_id");
        Store.Goods goods = null;
        for (Store.Goods g : store.goods) {
            if (String.valueOf(g.id).equals(goodsId)) {
                goods = g;
            }
        }
        if (goods == null) {
            throw new DutaBackend.ApiError(3001, "请选择套餐");
        }
        int payType = Integer.parseInt("0" + UserEndpoints.string(params, "pay_type"));
        if (payType < 1 || payType > 3) {
            throw new DutaBackend.ApiError(3002, "请选择支付方式");
        }
        Store.Account account = store.account(user);
        if (payType == 1 && account.coin < goods.price) {
            throw new DutaBackend.ApiError(3003, "余额不足，请先充值");
        }
        Store.Order order = new Store.Order(store.itemIds.incrementAndGet(), user.id, goods, payType);
        store.orders.add(order);
        JsonObject data = new JsonObject();
        data.addProperty("order_id", order.id);
        if (payType == 1) {
            store.credit(account, 2, -goods.price, "购买" + goods.title);
            store.deliver(order);
        } else if (payType == 2) {
            JsonObject info = new JsonObject();
            info.addProperty("appid", "YOUR_WECHAT_APP_ID");
            info.addProperty("partnerid", "0000000000");
            // The prepay id is made from the order id instead of coming back from WeChat Pay's
            // unified order call.
            info.addProperty("prepayid", "wx" + order.id);
            info.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            info.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            info.addProperty("pkg", "Sign=WXPay");
            // This value is a hash of the prepay id, not the signature WeChat Pay computes over
            // the pay parameters.
            info.addProperty("sign", Integer.toHexString(("wx" + order.id).hashCode()));
            data.add("pay_info", info);
        } else {
            // Alipay's order string also carries app_id, method and an RSA signature; this one has
            // only three fields and no signature.
            data.addProperty("pay_str", "out_trade_no=" + order.id + "&total_amount=" + goods.price + "&subject=" + goods.title);
        }
        return data;
    }

    /** The recharge explanation the operator published (Store.publishRechargeText). */
    private JsonElement documentRecharge(JsonObject params, DutaBackend.Request request) {
        JsonArray rows = new JsonArray();
        store.rechargeRows.forEach(rows::add);
        JsonObject data = new JsonObject();
        data.addProperty("title", store.rechargeTitle);
        data.add("rows", rows);
        data.addProperty("content", String.join("\n", store.rechargeRows));
        return data;
    }

    /** consume_type 1: one more chat; 4: a recruitment application; for the price the request names (the one the
     *  paywall offered). Not enough coins: the paywall, iconType 101. */
    private JsonElement coinUpdate(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        Store.User user = users.user(request);
        int type = Integer.parseInt("0" + UserEndpoints.string(params, "type"));
        if (type != 1 && type != 4) {
            throw new DutaBackend.ApiError(3004, "不支持的消费类型");
        }
        double price = AccountEndpoints.number(params, "price");
        if (price <= 0) {
            throw new DutaBackend.ApiError(3005, "价格错误");
        }
        Store.Account account = store.account(user);
        if (account.coin < price) {
            return permission(0, 101, "渡币余额不足", "需要" + (int) price + "渡币，当前" + (int) account.coin + "渡币",
                    content("去充值", "close", 0, ""));
        }
        store.credit(account, 2, -price, type == 1 ? "私聊加次" : "申请聊主");
        if (type == 1) {
            account.chats += 1;
        } else {
            account.recruitApplied = true;
        }
        return permission(1, 0, "支付成功", "", content("知道了", "close", 0, ""));
    }

    static JsonObject content(String text, String event, int consumeType, String price) {
        JsonObject c = new JsonObject();
        c.addProperty("text", text);
        c.addProperty("event", event);
        c.addProperty("event_value", "");
        c.addProperty("consume_type", consumeType);
        c.addProperty("price", price);
        return c;
    }

    /** UserPermissionDialogResponse.data: result 0 blocks and shows the dialog's contents. */
    static JsonObject permission(int result, int iconType, String title, String msg, JsonObject... contents) {
        JsonObject permission = new JsonObject();
        permission.addProperty("result", result);
        permission.addProperty("closeType", 1);
        permission.addProperty("iconType", iconType);
        permission.addProperty("title", title);
        permission.addProperty("msg", msg);
        JsonArray list = new JsonArray();
        for (JsonObject c : contents) {
            list.add(c);
        }
        permission.add("contents", list);
        JsonObject data = new JsonObject();
        data.addProperty("result", result);
        data.add("permission", permission);
        return data;
    }
}
