package cc.quicklogin.sdk.util;

/**
 * Signature algorithms RsaCipher signs with (names as java.security.Signature knows them).
 */
public enum SignatureAlgorithm {
	MD5_WITH_RSA("MD5withRSA"),
	SHA1_WITH_RSA("SHA1withRSA"),
	SHA256_WITH_RSA("SHA256withRSA");

	private final String algorithmName;

	SignatureAlgorithm(String algorithmName) {
		this.algorithmName = algorithmName;
	}

	public String getAlgorithmName() {
		return algorithmName;
	}
}
