/*
 * Builds a 16-character random string with dashes at positions 8 and 13. Every other position is a
 * digit or a lowercase letter, each with even odds.
 */
package cc.quicklogin.sdk.util;

import java.util.Random;

public class RandomIdGenerator {
	private static final Random random = new Random();

	public static String generateId() {
		char[] result = new char[16];
		for (int i = 0; i < 16; i++) {
			if (i == 8 || i == 13) {
				result[i] = '-';
			} else {
				int type = random.nextInt(2);
				int nextInt;
				if (type == 0) {
					// Math.random is below 1.0, so 48 plus [0,10) covers '0' to '9' and 97 plus
					// [0,26) covers 'a' to 'z'.
					nextInt = (int) (Math.random() * 10.0d + 48.0d);
					result[i] = (char) nextInt;
				} else if (type == 1) {
					nextInt = (int) (Math.random() * 26.0d + 97.0d);
					result[i] = (char) nextInt;
				}
			}
		}
		return new String(result);
	}
}
