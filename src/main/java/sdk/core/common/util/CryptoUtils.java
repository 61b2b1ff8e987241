package sdk.core.common.util;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES decryption of the quick login SDK's hex-encoded values.
 */
public class CryptoUtils {
	private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

	private CryptoUtils() {
	}

	/**
	 * Decrypts hex-encoded AES/ECB/PKCS5 cipher text with the given key (16, 24 or 32 characters).
	 *
	 * @return the plain text, or "" when the input is empty, not hex, or does not decrypt with this key
	 */
	public static String decrypt(String hexCipherText, String key) {
		if (hexCipherText == null || hexCipherText.length() == 0 || key == null) {
			return "";
		}
		try {
			byte[] data = hexToBytes(hexCipherText);
			if (data == null) {
				return "";
			}
			SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(data), StandardCharsets.UTF_8);
		} catch (Exception e) {
			return "";
		}
	}

	private static byte[] hexToBytes(String hex) {
		if (hex.length() % 2 != 0) {
			return null;
		}
		byte[] out = new byte[hex.length() / 2];
		for (int i = 0; i < out.length; i++) {
			int high = Character.digit(hex.charAt(i * 2), 16);
			int low = Character.digit(hex.charAt(i * 2 + 1), 16);
			if (high < 0 || low < 0) {
				return null;
			}
			out[i] = (byte) ((high << 4) | low);
		}
		return out;
	}
}
