// Stand-in for Duta's backend: the wallet (account/*), chatter recruitment (agent/recruitApply) and daily tasks
// (task/*), computed from each user's Store.Account.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

class AccountEndpoints {
    private final Store store;
    private final UserEndpoints users;

    AccountEndpoints(Store store) {
        this.store = store;
        this.users = new UserEndpoints(store);
    }

    void register(DutaBackend backend) {
        backend.register("/api/v1/agent/recruitApply", this::recruitApply);
        backend.register("/api/v1/account/index", this::index);
        backend.register("/api/v1/account/log", this::log);
        backend.register("/api/v2/account/convert", this::convert);
        backend.register("/api/v1/account/bind", this::bind);
        backend.register("/api/v1/account/withdrawal", this::withdrawal);
        backend.register("/api/v1/task/taskList", this::taskList);
        backend.register("/api/v1/task/userSignIn", this::signIn);
    }

    /** Coins of the days of a 7-day sign-in round. */
    static final int[] SIGN_IN_COINS = {5, 5, 10, 10, 15, 15, 30};

    static double number(JsonObject params, String key) {
        String value = UserEndpoints.string(params, key);
        try {
            return value.isEmpty() ? 0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Earnings (available, balance; withdrawn_coin: what may become coins), coins (available_coin), Alipay. */
    private JsonElement index(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        Store.Account account = store.account(users.user(request));
        JsonObject data = new JsonObject();
        data.addProperty("available", account.earnings);
        data.addProperty("balance", String.valueOf(account.earnings));
        data.addProperty("withdrawn_coin", account.earnings);
        data.addProperty("available_coin", account.coin);
        data.addProperty("alipay_account", account.alipayAccount);
        data.addProperty("alipay_username", account.alipayName);
        return data;
    }

    /** type 1 earnings, 2 coins; newest first, pageIndex from 1. */
    private JsonElement log(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        Store.Account account = store.account(users.user(request));
        int type = (int) number(params, "type");
        int page = Math.max(1, (int) number(params, "pageIndex"));
        int size = Math.max(1, (int) number(params, "pageSize"));
        JsonArray list = new JsonArray();
        int index = 0;
        for (Store.LogEntry entry : account.log) {
            if (entry.type == type && index++ >= (page - 1) * size && list.size() < size) {
                JsonObject item = new JsonObject();
                item.addProperty("id", entry.id);
                item.addProperty("memo", entry.memo);
                item.addProperty("amount", entry.amount);
                item.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(entry.createdAt * 1000)));
                list.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    /** Earnings into coins, one for one. */
    private JsonElement convert(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        Store.Account account = store.account(users.user(request));
        double coin = number(params, "coin");
        if (coin <= 0) {
            throw new DutaBackend.ApiError(4001, "请输入兑换数量");
        }
        if (coin > account.earnings) {
            throw new DutaBackend.ApiError(4002, "可兑换收益不足");
        }
        store.credit(account, 1, -coin, "兑换渡币");
        store.credit(account, 2, coin, "收益兑换");
        return null;
    }

    private JsonElement bind(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        Store.Account account = store.account(users.user(request));
        String alipay = UserEndpoints.string(params, "account");
        String name = UserEndpoints.string(params, "username");
        if (alipay.isEmpty() || name.isEmpty()) {
            throw new DutaBackend.ApiError(4003, "请填写支付宝账号和姓名");
        }
        account.alipayAccount = alipay;
        account.alipayName = name;
        return null;
    }

    /** The request is recorded and the earnings go down at once. */
    private JsonElement withdrawal(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        Store.Account account = store.account(users.user(request));
        double amount = number(params, "amount");
        if (account.alipayAccount.isEmpty()) {
            throw new DutaBackend.ApiError(4004, "请先绑定支付宝账号");
        }
        if (amount <= 0) {
            throw new DutaBackend.ApiError(4005, "请输入提现金额");
        }
        if (amount > account.earnings) {
            throw new DutaBackend.ApiError(4006, "可提现金额不足");
        }
        account.withdrawals.add(amount);
        store.credit(account, 1, -amount, "提现到支付宝");
        return PayEndpoints.permission(1, 0, "提现申请已提交", "", PayEndpoints.content("知道了", "close", 0, ""));
    }

    private static String day(int offset) {
        return PayEndpoints.date(System.currentTimeMillis() / 1000 + offset * 86400L);
    }

    /** Days signed in a row, ending today, or yesterday when today is not signed yet. */
    private static int streak(Store.Account account) {
        int start = account.signInDays.contains(day(0)) ? 0 : -1;
        int n = 0;
        while (account.signInDays.contains(day(start - n))) {
            n++;
        }
        return n;
    }

    private JsonElement taskList(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        Store.User user = users.user(request);
        Store.Account account = store.account(user);
        boolean today = account.signInDays.contains(day(0));
        int streak = streak(account);
        // the round of 7 days that holds today: the days signed so far in it, then the days to come
        int done = (streak - (today ? 1 : 0)) % 7 + (today ? 1 : 0);
        int first = -(done - (today ? 1 : 0));
        JsonArray days = new JsonArray();
        for (int i = 0; i < 7; i++) {
            JsonObject d = new JsonObject();
            d.addProperty("date", day(first + i));
            d.addProperty("reward_num", SIGN_IN_COINS[i]);
            d.addProperty("sign_in", i < done ? 1 : 0);
            days.add(d);
        }
        JsonObject signIn = new JsonObject();
        signIn.add("data", days);
        signIn.addProperty("last_days", streak);
        signIn.addProperty("today_signed", today ? 1 : 0);
        JsonArray tasks = new JsonArray();
        tasks.add(task("完善资料", 20, user.complete_info == 1 ? 1 : 0, 1, "/RouterPathConstants/EditProfileActivity"));
        tasks.add(task("上传头像", 10, user.avatar_id != 0 ? 1 : 0, 1, "/RouterPathConstants/EditProfileActivity"));
        JsonObject data = new JsonObject();
        data.add("sign_in_data", signIn);
        data.add("task_data", tasks);
        return data;
    }

    private static JsonObject task(String name, int coin, int progress, int target, String page) {
        JsonObject t = new JsonObject();
        t.addProperty("task_name", name);
        t.addProperty("coin", coin);
        t.addProperty("icon", "");
        t.addProperty("progress", progress);
        t.addProperty("target_num", target);
        t.addProperty("status", progress >= target ? 1 : 0);
        t.addProperty("jump_page", page);
        t.addProperty("jump_content", "");
        return t;
    }

    /** Today's reward, by the day of the round, goes to the coins; once a day. */
    private JsonElement signIn(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        Store.Account account = store.account(users.user(request));
        if (account.signInDays.contains(day(0))) {
            throw new DutaBackend.ApiError(4007, "今天已经签到过了");
        }
        int reward = SIGN_IN_COINS[streak(account) % 7];
        account.signInDays.add(day(0));
        store.credit(account, 2, reward, "签到奖励");
        JsonObject data = new JsonObject();
        data.addProperty("reward_num", reward);
        return data;
    }

    /** Applying needs VIP, or the coins the operator set (Store.recruitCoins), which coin/update takes (consume_type 4);
     *  an application is kept once, until an operator approves it (Store.approveChatter). */
    private JsonElement recruitApply(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        Store.Account account = store.account(users.user(request));
        if (account.recruitApplied) {
            return PayEndpoints.permission(1, 2, "你已提交申请", "客服会尽快联系你", PayEndpoints.content("知道了", "close", 0, ""));
        }
        if (!account.vip()) {
            int price = store.recruitCoins;
            return PayEndpoints.permission(0, 2, "开通会员即可申请成为聊主", "也可以使用" + price + "渡币直接申请",
                    PayEndpoints.content("开通会员", "charge_vip", 0, ""),
                    PayEndpoints.content(price + "渡币申请", "consume_coin", 4, String.valueOf(price)));
        }
        account.recruitApplied = true;
        return PayEndpoints.permission(1, 2, "申请已提交", "客服会尽快联系你", PayEndpoints.content("知道了", "close", 0, ""));
    }
}
