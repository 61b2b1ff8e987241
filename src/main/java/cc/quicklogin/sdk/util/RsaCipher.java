/*
 * RSA helpers that take keys as Base64 strings decoded with NO_WRAP: PKCS#8 for private keys and
 * X.509 for public keys. Signing returns Base64 text and encryption returns uppercase hex. encrypt
 * splits the plaintext into 117-byte blocks, encrypts each with the requested transformation and
 * joins the ciphertext blocks.
 */
package cc.quicklogin.sdk.util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaCipher {
	/**
	 * getBytes uses the platform default charset, so the signed bytes depend on it.
	 */
	public static String signToBase64(String input, String privateKey, SignatureAlgorithm sigAlgo) throws Exception {
		byte[] sign = sign(input.getBytes(), privateKey, sigAlgo);
		String sign2Str = Base64.encodeToString(sign, Base64.NO_WRAP);
		return sign2Str;

	}

	public static String encryptToHex(String data, String publicKey, String transformation) throws Exception {
		byte[] encrypt = encrypt(data.getBytes(), publicKey, transformation);
		String encrypt2Str = toHex(encrypt);
		return encrypt2Str;

	}

	/**
	 * Single-digit hex is padded with a leading 0 so each byte takes two characters; 0x0A becomes
	 * "0A".
	 */
	private static String toHex(byte[] mdbytes) {
		String hs = "";
		for (int i = 0; i < mdbytes.length; i++) {
			// Masking with 0xFF makes a negative byte such as -1 give "ff" instead of "ffffffff".
			String tmp = Integer.toHexString(0xFF & mdbytes[i]);
			if (tmp.length() == 1) {
				hs = hs + "0";
			}
			hs = hs + tmp;
		}
		return (hs.toUpperCase());
	}

	private static PrivateKey loadPrivateKey(String privateKey) throws Exception {
		KeyFactory keyFactory = KeyFactory.getInstance("RSA");
		byte[] privateKeys = Base64.decode(privateKey.getBytes(), Base64.NO_WRAP);
		PKCS8EncodedKeySpec pkcs = new PKCS8EncodedKeySpec(privateKeys);
		return keyFactory.generatePrivate(pkcs);
	}

	/**
	 * sigAlgo supplies the JCA algorithm name through getAlgorithmName.
	 */
	public static byte[] sign(byte[] data, String privateKey, SignatureAlgorithm sigAlgo) throws Exception {
		PrivateKey priKey = loadPrivateKey(privateKey);
		java.security.Signature sig = java.security.Signature.getInstance(sigAlgo.getAlgorithmName());
		sig.initSign(priKey);
		sig.update(data);
		byte[] sigData = sig.sign();
		return sigData;
	}

	public static byte[] encrypt(byte[] data, String publicKey, String transformation) throws Exception {
		PublicKey pk = loadPublicKey(publicKey);
		Cipher ci = Cipher.getInstance(transformation);
		ci.init(Cipher.ENCRYPT_MODE, pk);
		int inputLen = data.length;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int offSet = 0;
		byte[] result = null;
		int i = 0;
		// largest plaintext block encrypted per doFinal call
		int encrypMaxSize = 117;
		// For 300 input bytes the blocks start at 0, 117 and 234 with sizes 117, 117 and 66, so
		// doFinal runs three times.
		while (inputLen - offSet > 0) {
			if (inputLen - offSet > encrypMaxSize) {
				result = ci.doFinal(data, offSet, encrypMaxSize);
			} else {
				result = ci.doFinal(data, offSet, inputLen - offSet);
			}
			out.write(result, 0, result.length);
			i++;
			offSet = i * encrypMaxSize;
		}
		byte[] encode = out.toByteArray();
		out.close();
		return encode;
	}

	/**
	 * 加载公钥
	 * @throws NoSuchAlgorithmException 
	 * @throws InvalidKeySpecException 
	 */
	private static PublicKey loadPublicKey(String publicKey) throws Exception {
		// Removes newline characters so line-wrapped Base64 decodes. Header lines are not removed,
		// so only the Base64 body may be passed.
		publicKey = publicKey.replaceAll("\\n", "");
		KeyFactory keyFactory = KeyFactory.getInstance("RSA");
		byte[] publicKeys = Base64.decode(publicKey.getBytes(), Base64.NO_WRAP);
		X509EncodedKeySpec x509 = new X509EncodedKeySpec(publicKeys);
		return keyFactory.generatePublic(x509);
	}
}
