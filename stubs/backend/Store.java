// Stand-in for Duta's backend: the in-memory data the endpoints share.
package backend;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class Store {

    public static class User {
        public final int id;
        public final String mobile;
        public String token;
        public int sex = -1;
        public String nickname = "";
        public String birthday = "";
        public String avatar_url = "";
        public int avatar_id;
        public int city_id;
        public int province_id;
        public int complete_info;
        public final Map<String, String> profile = new ConcurrentHashMap<>();

        User(int id, String mobile) {
            this.id = id;
            this.mobile = mobile;
        }
    }

    private final AtomicInteger ids = new AtomicInteger(1000);
    final Map<String, String> codes = new ConcurrentHashMap<>();
    final Map<String, User> usersByMobile = new ConcurrentHashMap<>();
    final Map<String, User> usersByToken = new ConcurrentHashMap<>();

    /** The SMS code last sent to a mobile number (what the user reads off the phone). */
    public String codeFor(String mobile) {
        return codes.get(mobile);
    }

    public User userByMobile(String mobile) {
        return usersByMobile.get(mobile);
    }

    User userByToken(String token) {
        return token == null ? null : usersByToken.get(token);
    }

    User register(String mobile) {
        return usersByMobile.computeIfAbsent(mobile, m -> new User(ids.incrementAndGet(), m));
    }
}
