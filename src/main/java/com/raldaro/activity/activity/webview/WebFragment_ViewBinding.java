/*
 * Binds WebFragment's title bar and web view from its inflated layout and clears them on unbind.
 * findRequiredViewAsType fails if a view is absent or has the wrong type.
 */
package com.raldaro.activity.activity.webview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldaro.activity.R;
import com.raldaro.activity.widget.TitleBar;

public class WebFragment_ViewBinding implements Unbinder {
	private WebFragment target;

	@UiThread
	public WebFragment_ViewBinding(WebFragment target, View source) {
		this.target = target;

		target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
		target.webview = Utils.findRequiredViewAsType(source, R.id.dutaWebview, "field 'webview'", DutaWebView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		WebFragment target = this.target;
		// A second unbind throws, because the first one nulled target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// The target is cleared before the fields, so the binding keeps no reference to the
		// fragment afterwards.
		this.target = null;

		target.titleBar = null;
		target.webview = null;
	}
}
