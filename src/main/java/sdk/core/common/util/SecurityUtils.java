package sdk.core.common.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hashing and the built-in key of the quick login SDK.
 */
public class SecurityUtils {
	/** AES-128 key (16 bytes) the SDK's encrypted configuration is decrypted with, see CryptoUtils. */
	private static final String CONFIG_KEY = "qk1L0g1nSdkC0nf9";

	private SecurityUtils() {
	}

	public static String getKey() {
		return CONFIG_KEY;
	}

	/**
	 * MD5 of the text as 32 lower-case hex digits (null is hashed as the empty text).
	 */
	public static String hash(String text) {
		String input = text == null ? "" : text;
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			byte[] bytes = digest.digest(input.getBytes(StandardCharsets.UTF_8));
			StringBuilder sb = new StringBuilder(bytes.length * 2);
			for (byte b : bytes) {
				String hex = Integer.toHexString(0xFF & b);
				if (hex.length() == 1) {
					sb.append('0');
				}
				sb.append(hex);
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
