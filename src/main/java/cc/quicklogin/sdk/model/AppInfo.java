/*
 * Mutable holder for an app's login settings: ids, business and client type, version, format,
 * callback, and a private and public key. Each is kept as a string.
 */
package cc.quicklogin.sdk.model;

public class AppInfo {
	private String appId;
	private String appKey;
	private String businessType;
	private String clientType;
	private String version;
	private String format;
	private String callback;
	/**
	 * The key fields are plain strings written through setters, and this class neither parses nor
	 * checks them.
	 */
	private String privateKey;
	private String publicKey;

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public void setBusinessType(String businessType) {
		this.businessType = businessType;
	}

	public void setClientType(String clientType) {
		this.clientType = clientType;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public void setCallback(String callback) {
		this.callback = callback;
	}

	public void setPrivateKey(String privateKey) {
		this.privateKey = privateKey;
	}

	public void setPublicKey(String publicKey) {
		this.publicKey = publicKey;
	}
}
