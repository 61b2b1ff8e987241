// Stand-in for Duta's backend: the settings and account endpoints (notification and privacy switches, the
// blacklist, feedback, log out, cancelling the account) and the update APK the version check offers.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

class SettingEndpoints {
    /** notify/info's switches; individuation (personalised recommendations) is on until turned off. */
    private static final String[] SWITCHES = {"individuation", "msg_like", "hide_distance", "msg_wallet", "hide_home",
            "msg_comment", "msg_system", "msg_private", "msg_stranger"};
    private static final String[] LOGOFF_REASONS = {"需要解绑手机", "安全/隐私顾虑", "这是多余的账户", "遇到账号登录问题", "其他"};

    private final Store store;
    private final UserEndpoints users;

    SettingEndpoints(Store store) {
        this.store = store;
        this.users = new UserEndpoints(store);
    }

    void register(DutaBackend backend) {
        backend.register("/api/v1/notify/info", this::notifyInfo);
        backend.register("/api/v1/notify/update", this::notifyUpdate);
        backend.register("/api/v1/ban/list", this::banList);
        backend.register("/api/v1/ban/delete", this::banDelete);
        backend.register("/api/v1/opinion/add", this::opinionAdd);
        backend.register("/api/v1/user/logout", this::logout);
        backend.register("/api/v1/user/logoffOption", (params, request) -> logoffOption());
        backend.register("/api/v1/user/logoff", this::logoff);
    }

    private JsonElement notifyInfo(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        Store.User user = users.user(request);
        JsonObject data = new JsonObject();
        for (String key : SWITCHES) {
            data.addProperty(key, user.switches.getOrDefault(key, "individuation".equals(key) ? 1 : 0));
        }
        return data;
    }

    /** Keeps the switches the request carries (NotifyOpenActivity sends the msg_* ones, PrivacySettingActivity hide_*). */
    private JsonElement notifyUpdate(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        Store.User user = users.user(request);
        for (String key : SWITCHES) {
            String value = UserEndpoints.string(params, key);
            if (!value.isEmpty()) {
                user.switches.put(key, "1".equals(value) ? 1 : 0);
            }
        }
        return null;
    }

    /** The users I blocked, with their names and avatars as they are now. */
    private JsonElement banList(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        Store.User user = users.user(request);
        JsonArray list = new JsonArray();
        for (Store.User target : store.usersByMobile.values()) {
            if (user.banned.contains(target.id)) {
                JsonObject item = new JsonObject();
                item.addProperty("id", target.id);
                item.addProperty("target_uid", target.id);
                item.addProperty("nickname", target.nickname);
                item.addProperty("url", target.avatar_url);
                list.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    private JsonElement banDelete(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        Store.User user = users.user(request);
        String uid = UserEndpoints.string(params, "uid");
        if (uid.isEmpty() || !user.banned.remove(Integer.parseInt(uid))) {
            throw new DutaBackend.ApiError(1201, "该用户不在黑名单中");
        }
        return null;
    }

    private JsonElement opinionAdd(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        Store.User user = users.user(request);
        String content = UserEndpoints.string(params, "content");
        if (content.isEmpty()) {
            throw new DutaBackend.ApiError(1301, "请输入内容");
        }
        store.opinions.add(new Store.Opinion(user.id, content));
        return null;
    }

    /** Ends the session: its token no longer signs in. */
    private JsonElement logout(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        Store.User user = users.user(request);
        store.usersByToken.remove(user.token);
        user.token = null;
        return null;
    }

    private JsonElement logoffOption() {
        JsonArray list = new JsonArray();
        for (int i = 0; i < LOGOFF_REASONS.length; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("id", i + 1);
            item.addProperty("name", LOGOFF_REASONS[i]);
            item.addProperty("isSelected", false);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    /** Cancels the signed-in account: its own mobile, the SMS code sent to it and a reason; login refuses it after. */
    private JsonElement logoff(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        Store.User user = users.user(request);
        String mobile = UserEndpoints.string(params, "mobile");
        String code = UserEndpoints.string(params, "code");
        if (!user.mobile.equals(mobile)) {
            throw new DutaBackend.ApiError(1401, "请输入当前账号绑定的手机号");
        }
        if (code.isEmpty() || !code.equals(store.codes.get(mobile))) {
            throw new DutaBackend.ApiError(1002, "验证码错误");
        }
        if (UserEndpoints.string(params, "reason").isEmpty()) {
            throw new DutaBackend.ApiError(1402, "请选择注销原因");
        }
        store.codes.remove(mobile);
        user.cancelled = true;
        JsonObject data = new JsonObject();
        data.addProperty("id", user.id);
        data.addProperty("nickname", user.nickname);
        return data;
    }

    /** GET /duta-VERSION.apk: the package of the latest release (what version/check's apk_url names). */
    static void sendApk(HttpExchange exchange, Store store, String path) throws IOException {
        Store.Release release = store.latestRelease;
        if (release == null || !path.equals("/duta-" + release.version + ".apk")) {
            DutaBackend.send(exchange, 404, "text/plain", "no such file: " + path);
            return;
        }
        // The body is only a short line of text naming the version and version code, not an
        // installable Android package, even though it is sent with the Android package content
        // type.
        byte[] bytes = ("Duta " + release.version + " (" + release.versionCode + ")").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
