// Stand-in for RongCloud IMKit's IPluginRequestPermissionResultCallback (not served by any registry).
package io.rong.imkit.conversation.extension.component.plugin;

import androidx.fragment.app.Fragment;

import io.rong.imkit.conversation.extension.RongExtension;

public interface IPluginRequestPermissionResultCallback {
    boolean onRequestPermissionResult(Fragment fragment, RongExtension extension, int requestCode, String[] permissions, int[] grantResults);
}
