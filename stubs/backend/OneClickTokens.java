// Stand-in for Duta's backend: what JVerification's server does for the real backend, turning a one-click
// login token into the phone number. The JVerification stand-in in stubs/cn/jiguang makes the tokens.
package backend;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public final class OneClickTokens {
    private static final String PREFIX = "jv1.";

    private OneClickTokens() {
    }

    public static String tokenFor(String mobile) {
        return PREFIX + Base64.getUrlEncoder().encodeToString(mobile.getBytes(StandardCharsets.UTF_8));
    }

    static String mobileOf(String token) {
        if (token == null || !token.startsWith(PREFIX)) {
            return null;
        }
        try {
            return new String(Base64.getUrlDecoder().decode(token.substring(PREFIX.length())), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
