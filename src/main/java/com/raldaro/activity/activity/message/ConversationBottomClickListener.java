/*
 * Routes the chat input panel's bottom buttons to DutaConversationFragment. Video, picture and
 * voice go through its requestWechatPermission with a click type, gifts open a chain of dialogs,
 * and the WeChat button branches on the fragment's selectedType.
 */
package com.raldaro.activity.activity.message;

import android.view.View;

import com.raldaro.activity.activity.dialog.GiftPanelDialog;
import com.raldaro.activity.activity.dialog.GiftShowDialog;

import io.rong.imkit.conversation.extension.component.inputpanel.InputPanel;

class ConversationBottomClickListener implements InputPanel.BottomClick {
    final DutaConversationFragment fragment;

    ConversationBottomClickListener(DutaConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onVideoClick() {
        fragment.requestWechatPermission(DutaConversationFragment.clickType.TYPE_VIDEO, null);
    }

    @Override
    public void onPictureClick() {
        fragment.requestWechatPermission(DutaConversationFragment.clickType.TYPE_PIC, null);
    }

    @Override
    public void onGiftClick() {
        // The panel's selection callback receives a URL and a title and shows them in
        // GiftShowDialog on the same child fragment manager.
        GiftPanelDialog.Companion.show(fragment.getChildFragmentManager(), fragment.targetId, (url, title) -> {
            GiftShowDialog.Companion.show(fragment.getChildFragmentManager(), url, title);
            return null;
        });
    }

    @Override
    public void onVoiceClick(View v) {
        // Only the voice path passes the tapped view on; the video and picture paths pass null.
        fragment.requestWechatPermission(DutaConversationFragment.clickType.TYPE_VOICE, v);
    }

    @Override
    public void onWxClick() {
        // A selectedType of 0 calls applyGetWx; any other value calls showActiviteWxDialog
        // instead.
        if (fragment.selectedType == 0) {
            fragment.applyGetWx();
        } else {
            fragment.showActiviteWxDialog();
        }
    }
}
