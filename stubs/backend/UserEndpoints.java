// Stand-in for Duta's backend: the user/* endpoints (SMS code, login, profile).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.UUID;
import java.util.regex.Pattern;

class UserEndpoints {
    private static final Pattern MOBILE = Pattern.compile("\\d{6,15}");
    private final Store store;
    private final SecureRandom random = new SecureRandom();

    UserEndpoints(Store store) {
        this.store = store;
    }

    void register(DutaBackend backend) {
        backend.register("/api/v1/user/sendCode", this::sendCode);
        backend.register("/api/v1/user/login", this::login);
        backend.register("/api/v1/user/my", this::my);
        backend.register("/api/v1/user/completeData", this::completeData);
    }

    /** The signed-in user of a request (header "token", from LoginResponse.data.token_system). */
    Store.User user(DutaBackend.Request request) throws DutaBackend.ApiError {
        Store.User user = store.userByToken(request.header("token"));
        if (user == null) {
            throw new DutaBackend.ApiError(10001, "请先登录");
        }
        return user;
    }

    static String string(JsonObject params, String key) {
        JsonElement value = params.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
    }

    private JsonElement sendCode(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        String mobile = string(params, "mobile");
        if (!MOBILE.matcher(mobile).matches()) {
            throw new DutaBackend.ApiError(1001, "请输入正确的手机号");
        }
        store.codes.put(mobile, String.format("%06d", random.nextInt(1_000_000)));
        return null;
    }

    /** login_type 1: mobile and the SMS code sent to it; 2: a one-click token of the JVerification stand-in. */
    private JsonElement login(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        String mobile;
        if ("2".equals(string(params, "login_type"))) {
            mobile = OneClickTokens.mobileOf(string(params, "token"));
            if (mobile == null) {
                throw new DutaBackend.ApiError(1003, "一键登录失败，请使用验证码登录");
            }
        } else {
            mobile = string(params, "mobile");
            String code = string(params, "code");
            if (code.isEmpty()) {
                throw new DutaBackend.ApiError(1002, "请输入验证码");
            }
            if (!code.equals(store.codes.get(mobile))) {
                throw new DutaBackend.ApiError(1002, "验证码错误");
            }
            store.codes.remove(mobile);
        }
        Store.User user = store.register(mobile);
        if (user.cancelled) {
            throw new DutaBackend.ApiError(1004, "该账号已注销");
        }
        Store.User inviter = InviteEndpoints.userOf(store, string(params, "inviter"));
        if (inviter != null && inviter != user && user.inviterId == 0 && user.complete_info == 0) {
            user.inviterId = inviter.id;
        }
        if (user.token != null) {
            store.usersByToken.remove(user.token);
        }
        user.token = UUID.randomUUID().toString();
        store.usersByToken.put(user.token, user);
        return loginData(user);
    }

    private static final String[] PROFILE_TEXTS = {"height", "weight", "work", "education", "relationship", "emotion", "wechat"};
    private static final String[] INFORMATION = {"signature", "bodily", "figure", "interest"};
    private static final String[][] EXPECT = {{"age", "ex_age"}, {"height", "ex_height"}, {"weight", "ex_weight"},
            {"work", "ex_work"}, {"education", "ex_education"}, {"emotion", "ex_emotion"}, {"income", "income"}};

    /** LoginResponse.data: sex -1 or complete_info 0 send the app to the profile steps. */
    static JsonObject loginData(Store.User user) {
        JsonObject data = new JsonObject();
        data.addProperty("id", user.id);
        data.addProperty("uuid", "u" + user.id);
        data.addProperty("mobile", user.mobile);
        data.addProperty("nickname", user.nickname);
        data.addProperty("sex", user.sex);
        data.addProperty("birthday", user.birthday);
        data.addProperty("avatar_id", user.avatar_id);
        data.addProperty("avatar_url", user.avatar_url);
        data.addProperty("city_id", user.city_id);
        data.addProperty("province_id", user.province_id);
        data.addProperty("complete_info", user.complete_info);
        data.addProperty("recruit_mark", user.chatter ? 1 : 0);
        // Profile texts the steps read are "" until filled; the "about me" ones sit in information, the wishes in expect
        for (String key : PROFILE_TEXTS) {
            data.addProperty(key, user.profile.getOrDefault(key, ""));
        }
        JsonObject information = new JsonObject();
        for (String key : INFORMATION) {
            information.addProperty(key, user.profile.getOrDefault(key, ""));
        }
        data.add("information", information);
        JsonObject expect = new JsonObject();
        for (String[] key : EXPECT) {
            expect.addProperty(key[0], user.profile.getOrDefault(key[1], ""));
        }
        data.add("expect", expect);
        for (java.util.Map.Entry<String, String> e : user.profile.entrySet()) {
            if (!data.has(e.getKey()) && !java.util.Arrays.asList(INFORMATION).contains(e.getKey()) && !e.getKey().startsWith("ex_")) {
                data.addProperty(e.getKey(), e.getValue());
            }
        }
        data.addProperty("token_system", user.token);
        data.addProperty("token_im", io.rong.imlib.RongServer.getToken(String.valueOf(user.id)));
        return data;
    }

    private JsonElement my(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        Store.User user = user(request);
        JsonObject data = new JsonObject();
        data.addProperty("nickname", user.nickname);
        data.addProperty("avatar_url", user.avatar_url);
        data.addProperty("sex", user.sex);
        data.addProperty("status", store.approvedUsers.contains(user.id) ? 10 : 1);
        Store.Account account = store.account(user);
        badges(store, user, data);
        data.addProperty("recruit_mark", user.chatter ? 1 : 0);
        data.addProperty("vip_overdue", account.vip() ? PayEndpoints.date(account.vipUntil) : "");
        data.addProperty("coin", account.coin);
        data.addProperty("available", account.coin);
        data.addProperty("chat_count", account.chats);
        data.addProperty("recruit_entrance", 1);
        data.addProperty("complete_ratio", user.complete_info == 1 ? 100 : 0);
        data.addProperty("lead_update", store.leadActions.getOrDefault(user.id, java.util.Collections.emptySet()).contains(4) ? 1 : 0);
        JsonObject info = new JsonObject();
        info.addProperty("coin", account.coin);
        data.add("info", info);
        return data;
    }

    /** A user's badges, as every list and user/my show them: is_confirmed (face authentication passed), is_vip and
     *  vip_id (VIP now); all 0 for a user who is gone. */
    static void badges(Store store, Store.User user, JsonObject item) {
        boolean vip = user != null && store.account(user).vip();
        item.addProperty("is_confirmed", user == null ? 0 : Integer.parseInt(user.profile.getOrDefault("is_confirmed", "0")));
        item.addProperty("is_vip", vip ? 1 : 0);
        item.addProperty("vip_id", vip ? 1 : 0);
    }

    /**
     * Profile fields of CompleteDataRequest; numbers and texts are kept as sent. The request always carries its int
     * fields, so sex -1 and ids or complete_info 0 mean "not given" and keep what is stored; avatar_id must be one of
     * the user's registered photos (common/registerUploadFile), whose URL becomes avatar_url.
     */
    private JsonElement completeData(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        Store.User user = user(request);
        String avatarId = string(params, "avatar_id");
        if (!avatarId.isEmpty() && !"0".equals(avatarId) && avatar(user, Integer.parseInt(avatarId)) == null) {
            throw new DutaBackend.ApiError(1103, "头像不存在，请重新上传");
        }
        boolean completed = user.complete_info == 1;
        for (String key : params.keySet()) {
            String value = string(params, key);
            switch (key) {
                case "sex": if (!value.isEmpty() && !"-1".equals(value)) user.sex = Integer.parseInt(value); break;
                case "nickname": user.nickname = value; break;
                case "birthday": user.birthday = value; break;
                case "avatar_id": setAvatar(user, value.isEmpty() ? 0 : Integer.parseInt(value)); break;
                case "city_id": if (!value.isEmpty() && !"0".equals(value)) user.city_id = Integer.parseInt(value); break;
                case "province_id": if (!value.isEmpty() && !"0".equals(value)) user.province_id = Integer.parseInt(value); break;
                case "complete_info": if (!value.isEmpty() && !"0".equals(value)) user.complete_info = Integer.parseInt(value); break;
                default: if (!value.isEmpty()) user.profile.put(key, value);
            }
        }
        int sendTo = CommonEndpoints.number(params, "send_to_user");
        if (sendTo > 0 && !user.profile.getOrDefault("wechat", "").isEmpty()) {
            ChatEndpoints.sendWeChat(user, sendTo);
        }
        if (!completed && user.complete_info == 1) {
            NotifyEndpoints.joined(store, user);
        }
        return loginData(user);
    }

    private static void setAvatar(Store.User user, int photoId) {
        Store.Photo photo = avatar(user, photoId);
        if (photo != null) {
            user.avatar_id = photo.id;
            user.avatar_url = photo.url;
        }
    }

    /** An avatar: a photo of the profile steps (its item id) or an upload of /UploadImageActivity (its resource_id). */
    private static Store.Photo avatar(Store.User user, int id) {
        Store.Photo photo = photo(user, id);
        return photo != null ? photo : user.photos.stream().filter(p -> p.resourceId == id).findFirst().orElse(null);
    }

    static Store.Photo photo(Store.User user, int photoId) {
        for (Store.Photo photo : user.photos) {
            if (photo.id == photoId) {
                return photo;
            }
        }
        return null;
    }
}
