/*
 * Mutable holder for two strings, mas and maa, set independently.
 */
package cc.quicklogin.sdk.model;

public class AuthParams {
	private String mas;
	private String maa;

	public void setMas(String mas) {
		this.mas = mas;
	}

	public void setMaa(String maa) {
		this.maa = maa;
	}
}
