// Stand-in for Duta's backend: editing my profile. user/information (the values the edit screen starts
// from, computed from what user/completeData stored) and version/report_lead_action (the guides a user went through).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.concurrent.ConcurrentHashMap;

class ProfileEndpoints {
    private final Store store;
    private final UserEndpoints users;

    ProfileEndpoints(Store store) {
        this.store = store;
        this.users = new UserEndpoints(store);
    }

    void register(DutaBackend backend) {
        backend.register("/api/v1/user/information", this::information);
        backend.register("/api/v1/version/report_lead_action", (params, request) -> {
            Store.User user = users.user(request);
            store.leadActions.computeIfAbsent(user.id, id -> ConcurrentHashMap.newKeySet())
                    .add(CommonEndpoints.number(params, "type"));
            return null;
        });
    }

    /**
     * UserInformationResponse.data: my stored profile. Height and weight not yet given are "0"; the tags a woman
     * gives (figure, bodily, interest) are her wishes, so they stand in expect as well as in information.
     */
    private JsonElement information(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        JsonObject data = profile(users.user(request));
        data.addProperty("signature_check_message", "");
        data.addProperty("avatar_check_status", 0);
        data.addProperty("wechat_check_status", 0);
        JsonObject permission = new JsonObject();
        permission.addProperty("result", 1);
        data.add("permission", permission);
        return data;
    }

    /** A user's stored profile in user/information's shape (user/info, a user's page, starts from it too). */
    static JsonObject profile(Store.User user) {
        JsonObject data = UserEndpoints.loginData(user);
        data.remove("token_system");
        data.remove("token_im");
        for (String key : new String[]{"height", "weight"}) {
            if (data.get(key).getAsString().isEmpty()) {
                data.addProperty(key, "0");
            }
        }
        JsonObject information = data.getAsJsonObject("information");
        data.addProperty("signature", information.get("signature").getAsString());
        for (String key : new String[]{"figure", "bodily", "interest"}) {
            data.getAsJsonObject("expect").add(key, information.get(key));
        }
        for (String key : new String[]{"visit_type", "is_confirmed"}) {
            data.addProperty(key, Integer.parseInt(user.profile.getOrDefault(key, "0")));
        }
        return data;
    }
}
