/*
 * Mutable holder for an app package's id and key, package name, a package MD5 string, and display
 * name and version. All are stored as strings through setters.
 */
package cc.quicklogin.sdk.model;

public class PackageInfo2 {
	private String appId;
	private String appKey;
	private String packageName;
	private String packageMd5;
	private String appName;
	private String appVersion;

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public void setPackageMd5(String packageMd5) {
		this.packageMd5 = packageMd5;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}
}
