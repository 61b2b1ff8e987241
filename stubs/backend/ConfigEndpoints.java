// Stand-in for Duta's backend: the start-up configuration the app fetches (area codes, version check,
// profile option lists) and the HTML pages its WebViews open. The option lists are this server's data.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class ConfigEndpoints {
    private static final String[][] AREA_CODES = {
            {"86", "中国大陆"}, {"852", "中国香港"}, {"853", "中国澳门"}, {"886", "中国台湾"},
            {"1", "美国"}, {"44", "英国"}, {"65", "新加坡"}, {"81", "日本"}};
    private static final String[][] OPTIONS = {
            {"education", "高中", "大专", "本科", "硕士", "博士"},
            {"emotion", "单身", "离异", "丧偶"},
            {"relationship", "恋爱", "结婚", "交友"},
            {"work", "学生", "IT", "金融", "教育", "医疗", "自由职业"},
            {"woman_work", "学生", "模特", "教师", "护士", "白领", "自由职业"},
            {"income", "5千以下", "5千-1万", "1万-3万", "3万以上"},
            {"bodily", "偏瘦", "匀称", "健壮", "丰满"},
            {"figure", "阳光", "温柔", "幽默", "成熟"},
            {"interest", "旅行", "电影", "音乐", "运动", "美食"},
            {"signature", "认真找对象", "希望遇见对的人", "生活需要仪式感"},
            {"expect_age", "18-25", "25-30", "30-35", "35以上"},
            {"expect_height", "160CM以下", "160-170", "170-180", "180CM以上"},
            {"expect_weight", "45KG以下", "45-55", "55-65", "65KG以上"}};
    static final String[] PAGES = {"/agreement.html", "/privacy.html", "/faq.html", "/fangzha.html"};

    private final Store store;

    ConfigEndpoints(Store store) {
        this.store = store;
    }

    void register(DutaBackend backend) {
        backend.register("/api/v1/action/areaCode", (params, request) -> areaCodes());
        backend.register("/api/v1/version/check", (params, request) -> versionCheck(request));
        backend.register("/api/v1/user/parameter", (params, request) -> parameters());
    }

    private JsonElement areaCodes() {
        JsonArray list = new JsonArray();
        for (String[] area : AREA_CODES) {
            JsonObject item = new JsonObject();
            item.addProperty("code", area[0]);
            item.addProperty("name", area[1]);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    /**
     * result 1 with the latest release when the app's "version" header is older; the operator's moment_show (1 turns
     * the Dynamic tab on) and box_tips (the gift box dialog's title).
     */
    private JsonElement versionCheck(DutaBackend.Request request) {
        JsonObject data = new JsonObject();
        Store.Release release = store.latestRelease;
        String version = request.header("version");
        boolean newer = release != null && (version == null || release.versionCode > Long.parseLong(version));
        data.addProperty("result", newer ? 1 : 0);
        if (newer) {
            JsonObject info = new JsonObject();
            info.addProperty("version", release.version);
            info.addProperty("version_code", release.versionCode);
            info.addProperty("content", release.content);
            info.addProperty("constraint", release.forced ? 1 : 0);
            info.addProperty("mini_code", store.minimumVersionCode);
            info.addProperty("apk_url", "http://" + request.header("Host").replaceFirst(":\\d+$", "") + "/duta-" + release.version + ".apk");
            data.add("info", info);
        }
        JsonObject extend = new JsonObject();
        extend.addProperty("moment_show", store.momentShow);
        extend.addProperty("box_tips", store.boxTips);
        extend.addProperty("sex_filter", 0);
        Store.User user = store.userByToken(request.header("token"));
        extend.addProperty("from_channel", user == null ? "" : store.fromChannels.getOrDefault(user.id, ""));
        extend.addProperty("android_logoff_show", 1);
        data.add("extend", extend);
        return data;
    }

    private JsonElement parameters() {
        JsonObject data = new JsonObject();
        for (String[] option : OPTIONS) {
            JsonArray list = new JsonArray();
            for (int i = 1; i < option.length; i++) {
                JsonObject item = new JsonObject();
                item.addProperty("id", String.valueOf(i));
                item.addProperty("name", option[i]);
                item.addProperty("url", "");
                item.addProperty("isSelected", 0);
                list.add(item);
            }
            data.add(option[0], list);
        }
        data.addProperty("man_age_default", 2);
        data.addProperty("woman_age_default", 1);
        return data;
    }

    static String page(String path) {
        String title;
        switch (path) {
            case "/agreement.html": title = "用户协议"; break;
            case "/privacy.html": title = "隐私政策"; break;
            case "/faq.html": title = "常见问题"; break;
            default: title = "防诈骗提示"; break;
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h1>" + title + "</h1></body></html>";
    }
}
