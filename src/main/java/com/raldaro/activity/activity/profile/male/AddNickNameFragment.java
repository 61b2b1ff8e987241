/*
 * First step of the profile flow, which takes a free-text nickname. Typing updates a counter label
 * and enables the next button only while the trimmed text is non-empty. prepareStep copies the raw
 * text into CompleteDataRequest.nickname, and commitStep rejects an empty value. fillRequest seeds
 * the nickname from the login response and also records data1_mark, which eventValue later reports
 * as the position parameter.
 */
package com.raldaro.activity.activity.profile.male;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import app.core.analytics.EventBuilder;
import app.util.ToastUtils;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.raldaro.activity.R;
import com.raldaro.activity.activity.profile.ProfileBaseFragment;
import com.raldaro.activity.network.reqeust.CompleteDataRequest;
import com.raldaro.activity.network.response.LoginResponse;
import com.qmuiteam.qmui.layout.QMUIButton;

public class AddNickNameFragment extends ProfileBaseFragment {

    @BindView(R.id.input_nickname)
    EditText inputNickname;
    @BindView(R.id.nickname_count)
    TextView nicknameCount;
    @BindView(R.id.next)
    QMUIButton next;
    /**
     * Set only by fillRequest, so it stays 0 if eventValue is built before any response has been
     * read.
     */
    private int position;

    @Override protected int layoutId() {
        return R.layout.fragment_add_nickname;
    }

    @Override protected boolean commitStep() {
        if (TextUtils.isEmpty(getCompleteRequest().nickname)) {
            ToastUtils.showToast("请填写你的昵称");
            return false;
        }
        return true;
    }

    @Override protected void prepareStep() {
        super.prepareStep();
        // Stores the text untrimmed, so leading or trailing spaces typed by the user reach the
        // request.
        getCompleteRequest().nickname = inputNickname.getText().toString();
    }

    @Override
    public EventBuilder eventValue() {
        EventBuilder value = EventBuilder.create();
        // Concatenation turns the int into a string, so 3 becomes "3".
        value.put("position", "" + position);
        return value;
    }

    @Override
    protected boolean fillRequest(LoginResponse response, CompleteDataRequest request) {
        if (!TextUtils.isEmpty(response.data.nickname)) {
            request.nickname = response.data.nickname;
        }
        // Recorded even when the nickname is empty, so the event value reflects every response
        // that is read.
        position = response.data.data1_mark;
        return !TextUtils.isEmpty(response.data.nickname);
    }

    @Override protected void initData() {
        super.initData();
    }

    @OnTextChanged(R.id.input_nickname)
    void textChange() {
        // The counter and the button both use the trimmed length, so "  ab " shows "2/10". The 10
        // appears only in the label text.
        int length = inputNickname.getText().toString().trim().length();
        if (length > 0) {
            next.setEnabled(true);
        }
        else {
            next.setEnabled(false);
        }
        nicknameCount.setText(length + "/10");
    }

    @Override
    protected int getStep() {
        return 1;
    }

    @Override
    public String eventName() {
        return "1251";
    }

}
