/*
 * Applies the server's chat configuration to an open conversation screen. When the response
 * carries an error message, it is shown as a toast and the host activity is closed. The rest of
 * the response is still applied after that: the input panel's type, the fragment's selectedType, a
 * task progress bar or tips, and the first chat count. It reads and writes the fragment's fields
 * directly, so the fragment must still hold its extension and flags.
 */
package com.raldaro.activity.activity.message;

import android.text.TextUtils;
import android.widget.Toast;

import app.network.ResponseCallback;
import network.callback.RequestSender;

import com.raldaro.activity.network.response.GetChatConfigResponse;
import com.raldaro.activity.utils.TextSpanUtil;
import com.raldaro.activity.utils.UserSessionManager;

/**
 * 聊天配置回调
 */
class ChatConfigCallback implements ResponseCallback<GetChatConfigResponse> {
    final DutaConversationFragment conversationFragment;

    ChatConfigCallback(DutaConversationFragment conversationFragment) {
        this.conversationFragment = conversationFragment;
    }

    @Override
    public Class<GetChatConfigResponse> getResponseType() {
        return GetChatConfigResponse.class;
    }

    @Override
    public void onSuccess(GetChatConfigResponse response) {
        if (!TextUtils.isEmpty(response.getData().getError_msg())) {
            if (conversationFragment.getActivity() != null) {
                Toast.makeText(conversationFragment.getActivity(), response.getData().getError_msg(), Toast.LENGTH_SHORT).show();
                // Checking isFinishing keeps finish from being called again on an activity that is
                // already closing.
                if (!conversationFragment.getActivity().isFinishing()) {
                    conversationFragment.getActivity().finish();
                }
            }
        }

        // wxType stays 0 in person mode or when access 1 is granted. Otherwise show == 1 gives 1
        // with selectedType 0, and any other show gives 2 with selectedType set to im_count. For
        // example, show 0 with im_count 3 gives wxType 2 and selectedType 3.
        int wxType = 0;
        if (!UserSessionManager.getInstance().isPersonMode() && !UserSessionManager.getInstance().checkAccess(1)) {
            if (response.getData().getShow() == 1) {
                wxType = 1;
                conversationFragment.selectedType = 0;
            } else {
                wxType = 2;
                conversationFragment.selectedType = response.getData().getIm_count();
            }
        }

        if (conversationFragment.mRongExtension != null) {
            if (conversationFragment.mRongExtension.getInputPanel() != null) {
                conversationFragment.mRongExtension.getInputPanel().setWxType(wxType);
            }
        }


        // Only one banner is used: a task bar with show_bar 1 wins, then a non-empty tips list,
        // and otherwise the tips are hidden.
        GetChatConfigResponse.Data.TaskData taskData = response.getData().getTask_data();
        if (taskData != null && taskData.getShow_bar() == 1) {
            CharSequence content = TextSpanUtil.colorRange(taskData.getContent(), taskData.getLight_index()[0]);
            conversationFragment.setProgressBar(taskData.getTask_progress().get(0), taskData.getTask_progress().get(1), content);
        } else if (response.getData().getTips() != null && response.getData().getTips().size() > 0) {
            conversationFragment.showTips(response.getData().getTips(), response.getData().getChatTimes());
        } else {
            conversationFragment.hideTips();
        }


        // progressShown makes the chat count get set only from the first response this fragment
        // handles.
        if (!conversationFragment.progressShown) {
            conversationFragment.setChatCount(response.getData().getChatTimes());
            conversationFragment.progressShown = true;
        }
    }

    @Override
    public void onFailure(Throwable throwable, RequestSender.ApiResult apiResult) {

    }
}
