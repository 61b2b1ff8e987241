// Stand-in for RongCloud IMKit's ImagePlugin (not served by any registry): picks pictures and sends them.
package io.rong.imkit.conversation.extension.component.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.manager.SendImageManager;
import io.rong.imkit.picture.PictureSelector;
import io.rong.imkit.picture.config.PictureMimeType;
import io.rong.imkit.picture.entity.LocalMedia;
import io.rong.imlib.model.Conversation;

public class ImagePlugin implements IPluginModule {
    private Conversation.ConversationType conversationType;
    private String targetId;

    @Override
    public Drawable obtainDrawable(Context context) {
        // Gives no icon, unlike IMKit's ImagePlugin, which returns its picture icon.
        return null;
    }

    @Override
    public String obtainTitle(Context context) {
        // The title is fixed Chinese text here, whatever the locale. IMKit reads it from a string
        // resource.
        return "图片";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension, int index) {
        conversationType = extension.getConversationType();
        targetId = extension.getTargetId();
        PictureSelector.create(currentFragment).openGallery(PictureMimeType.ofImage()).maxSelectNum(9)
                .forResult(((index + 1) << 8) + 188);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                SendImageManager.getInstance().sendImage(conversationType, targetId, media, media.isOriginal());
            }
        }
    }
}
