/*
 * Holds two strings, cm and ct, each written by its own setter.
 */
package cc.quicklogin.sdk.model;

public class CarrierConfig {
	private String cm;
	private String ct;

	public void setCm(String cm) {
		this.cm = cm;
	}

	public void setCt(String ct) {
		this.ct = ct;
	}
}
