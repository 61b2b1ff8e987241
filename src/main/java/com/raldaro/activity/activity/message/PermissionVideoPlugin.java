/*
 * Wraps the library's video plugin so that a tap first asks for storage and camera permissions
 * through GetPermissionDialogFragment, tagged with this class's simple name.
 */
package com.raldaro.activity.activity.message;

import android.Manifest;

import androidx.fragment.app.Fragment;

import com.raldaro.activity.fragment.GetPermissionDialogFragment;

import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.component.plugin.VideoPlugin;

class PermissionVideoPlugin extends VideoPlugin {
    @Override
    public void onClick(Fragment currentFragment, RongExtension extension, int index) {
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        GetPermissionDialogFragment.showPermissionDialog(currentFragment.getChildFragmentManager(),
                permissions, PermissionVideoPlugin.class.getSimpleName(), 8, (s, aBoolean) -> {
                    // The base onClick runs only when the dialog reports success; a false result
                    // ends the tap with nothing opened.
                    if (aBoolean)
                        PermissionVideoPlugin.super.onClick(currentFragment, extension, index);
                });
    }
}
