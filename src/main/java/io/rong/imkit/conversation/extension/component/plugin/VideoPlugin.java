/*
 * Extension-panel plugin that opens a gallery limited to videos and sends the picked media into
 * the current conversation. onClick stores the conversation type and target from the extension and
 * computes a request code. It then either opens the selector at once or first asks for storage and
 * camera permissions, in which case onRequestPermissionResult opens the selector. onActivityResult
 * sends the picked media through SendImageManager or SendMediaManager, using the fields stored by
 * onClick, so onClick must run before a result arrives.
 */
package io.rong.imkit.conversation.extension.component.plugin;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import io.rong.imkit.IMCenter;
import com.raldaro.activity.R;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.manager.SendImageManager;
import io.rong.imkit.manager.SendMediaManager;
import io.rong.imkit.picture.PictureSelector;
import io.rong.imkit.picture.config.PictureMimeType;
import io.rong.imkit.picture.entity.LocalMedia;
import io.rong.imkit.utils.PermissionCheckUtil;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

public class VideoPlugin implements IPluginModule, IPluginRequestPermissionResultCallback {
    /**
     * Set by onClick; read later in onActivityResult to address the send.
     */
    Conversation.ConversationType conversationType;
    String targetId;
    /**
     * Stays -1 until onClick runs.
     */
    private int mRequestCode = -1;

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.rc_ic_files_selector);
    }

    @Override
    public String obtainTitle(Context context) {
        return "视频";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension, int index) {
        conversationType = extension.getConversationType();
        targetId = extension.getTargetId();
        // Encodes the panel position into the request code. Index 0 gives (1<<8)+188 = 444, and
        // index 2 gives (3<<8)+188 = 956.
        mRequestCode = (((index + 1) << 8) + 188);
        String[] permissions = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA};

        if (PermissionCheckUtil.checkPermissions(currentFragment.getContext(), permissions)) {
            openPictureSelector(currentFragment);
        } else {
            // Permissions are requested under code 255; once they are granted, the selector result
            // still uses mRequestCode.
            extension.requestPermissionForPluginResult(permissions, 255, this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than OK, such as a cancelled picker, sends nothing.
        if (resultCode == Activity.RESULT_OK) {
            final List<LocalMedia> pictureList = PictureSelector.obtainMultipleResult(data);
            if (pictureList != null && pictureList.size() > 0) {
                // The original flag of the first item is applied to every image in the batch.
                boolean isOriginal = pictureList.get(0).isOriginal();
                for (LocalMedia localMedia : pictureList) {
                    String mimeType = localMedia.getMimeType();
                    // The MIME type prefix picks the route: image types go out as image messages,
                    // video types as media messages, and any other type is skipped.
                    boolean isImage = mimeType.startsWith("image");
                    if (isImage) {
                        SendImageManager.getInstance().sendImage(conversationType, targetId, localMedia, isOriginal);
                        // Typing status is sent only in private chats.
                        if (conversationType.equals(Conversation.ConversationType.PRIVATE)) {
                            RongIMClient.getInstance().sendTypingStatus(conversationType, targetId, "RC:ImgMsg");
                        }
                    } else if (mimeType.startsWith("video")) {
                        Uri uri = Uri.parse(localMedia.getPath());
                        if (TextUtils.isEmpty(uri.getScheme())) {
                            uri = Uri.parse("file://" + localMedia.getPath());
                        }
                        SendMediaManager.getInstance().sendMedia(IMCenter.getInstance().getContext(), conversationType, targetId, uri, localMedia.getDuration());
                        if (conversationType.equals(Conversation.ConversationType.PRIVATE)) {
                            RongIMClient.getInstance().sendTypingStatus(conversationType, targetId, "RC:SightMsg");
                        }
                    }

                }

            }
        }

    }


    @Override
    public boolean onRequestPermissionResult(Fragment fragment, RongExtension extension, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Checks the permissions again through the system instead of reading grantResults. If any
        // permission is missing, the failure dialog is shown only while the fragment is attached
        // to an activity.
        if (!PermissionCheckUtil.checkPermissions(fragment.getActivity(), permissions)) {
            if (fragment.getActivity() != null) {
                PermissionCheckUtil.showRequestPermissionFailedAlter(fragment.getContext(), permissions, grantResults);
            }
        } else {
            // This compares the permission request code passed in, not mRequestCode.
            if (requestCode != -1) {
                openPictureSelector(fragment);
            }
        }
        // The permission result is always reported as handled.
        return true;
    }

    /**
     * Opens a portrait, three-column gallery that shows only videos and allows one selection. The
     * duration cap comes from the IM client, and the result is requested under mRequestCode.
     */
    private void openPictureSelector(Fragment currentFragment) {
        PictureSelector.create(currentFragment)

                .openGallery(PictureMimeType.ofVideo())
                .loadImageEngine(RongConfigCenter.featureConfig().getKitImageEngine())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .videoDurationLimit(RongIMClient.getInstance().getVideoLimitTime())
                .maxSelectNum(1)
                .imageSpanCount(3)
                .forResult(mRequestCode);
    }

}
