// Stand-in for RongCloud IMKit's RongExtension (not served by any registry): the conversation's input area. It holds
// the InputPanel and the plug-ins of the extension config the app set, opens a plug-in for the fragment and hands
// it the picker's result and the permission answers it asked for.
package io.rong.imkit.conversation.extension;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import io.rong.imkit.conversation.extension.component.inputpanel.InputPanel;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit.conversation.extension.component.plugin.IPluginRequestPermissionResultCallback;
import io.rong.imlib.model.Conversation;

import java.util.List;

/**
 * Unlike IMKit's own RongExtension, this stub has no emoticon board or plug-in grid: its input
 * area is only the InputPanel.
 */
public class RongExtension extends LinearLayout {
    private final Fragment fragment;
    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final InputPanel inputPanel;
    private final List<IPluginModule> plugins;
    private IPluginModule activePlugin;
    private IPluginRequestPermissionResultCallback permissionCallback;

    public RongExtension(Context context, Fragment fragment, Conversation.ConversationType conversationType, String targetId) {
        super(context);
        this.fragment = fragment;
        this.conversationType = conversationType;
        this.targetId = targetId;
        setOrientation(VERTICAL);
        plugins = RongExtensionManager.getInstance().getExtensionConfig().getPluginModules(conversationType, targetId);
        // Plug-ins are reached only through the panel's picture and video actions, matched by the
        // exact titles 图片 and 视频. In IMKit, every configured plug-in shows in the plug-in board
        // and can be tapped.
        inputPanel = new InputPanel(context, video -> {
            String title = video ? "视频" : "图片";
            for (int i = 0; i < plugins.size(); i++) {
                if (title.equals(plugins.get(i).obtainTitle(context))) {
                    activePlugin = plugins.get(i);
                    activePlugin.onClick(fragment, this, i);
                    return;
                }
            }
        });
        addView(inputPanel);
    }

    public RongExtensionViewModel createViewModel(Runnable onSent) {
        RongExtensionViewModel viewModel = new RongExtensionViewModel(conversationType, targetId, inputPanel.editText, onSent);
        inputPanel.sendButton.setOnClickListener(v -> viewModel.onSendButton());
        return viewModel;
    }

    public InputPanel getInputPanel() {
        return inputPanel;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void requestPermissionForPluginResult(String[] permissions, int requestCode, IPluginRequestPermissionResultCallback callback) {
        permissionCallback = callback;
        fragment.requestPermissions(permissions, requestCode);
    }

    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        if (permissionCallback != null) {
            permissionCallback.onRequestPermissionResult(fragment, this, requestCode, permissions, grantResults);
        }
    }

    public void onActivityPluginResult(int requestCode, int resultCode, Intent data) {
        if (activePlugin != null) {
            activePlugin.onActivityResult(requestCode, resultCode, data);
        }
    }
}
