// Stand-in for Duta's backend: the user/* endpoints (SMS code, login, profile).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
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
}
