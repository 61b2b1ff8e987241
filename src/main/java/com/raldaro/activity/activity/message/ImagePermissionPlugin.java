/*
 * Image plugin for the chat extension that first asks for storage and camera permissions through
 * the app's permission dialog and opens the stock image picker only once they are granted.
 */
package com.raldaro.activity.activity.message;

import android.Manifest;

import androidx.fragment.app.Fragment;

import com.raldaro.activity.fragment.GetPermissionDialogFragment;

import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.component.plugin.ImagePlugin;

class ImagePermissionPlugin extends ImagePlugin {
    @Override
    public void onClick(final Fragment currentFragment, final RongExtension extension, int index) {
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        GetPermissionDialogFragment.showPermissionDialog(currentFragment.getChildFragmentManager(), permissions, ImagePermissionPlugin.class.getSimpleName(), 8,
                (s, b) -> {
                    // When the grant flag is false nothing happens, so the picker stays closed.
                    if (b) {
                        ImagePermissionPlugin.super.onClick(currentFragment, extension, index);
                    }
                });
    }
}
