/*
 * Sex-selection step of the profile-completion flow. Tapping either item sets isFemaleSelected and
 * calls updateSexView, which writes 1 for female or 0 for male into the shared request held by the
 * host activity, mirrors the choice in both items and enables the next button. The next button
 * opens a confirmation dialog whose listeners call proceedToNext or continueToNext. Both reach the
 * base next(), which runs commitStep and then asks PerfectInfoActivity to advance. commitStep
 * stores the choice in the user session and, inside PerfectInfoActivity, rebuilds its step list.
 */
package com.raldaro.activity.activity.profile;

import android.graphics.Color;

import butterknife.BindView;

import com.raldaro.activity.CommonItemView;
import com.raldaro.activity.R;
import com.raldaro.activity.activity.dialog.CommonDialog;
import com.raldaro.activity.network.reqeust.CompleteDataRequest;
import com.raldaro.activity.network.response.LoginResponse;
import com.raldaro.activity.utils.UserSessionManager;
import com.qmuiteam.qmui.layout.QMUIButton;

public class AddSexFragment extends ProfileBaseFragment {

    /**
     * Starts true, but initData disables the next button until a tap calls updateSexView, so this
     * default is not confirmed on its own.
     */
    private boolean isFemaleSelected = true;
    @BindView(R.id.item_female)
    CommonItemView item_female;
    @BindView(R.id.item_sex_male)
    CommonItemView item_male;
    @BindView(R.id.next)
    QMUIButton next_button;

    // Used by the dialog listeners to continue with the base step flow.
    static void proceedToNext(AddSexFragment fragment) {
        fragment.superNext();
    }

    /**
     * The two items always end in opposite selected states, and their backgrounds swap together;
     * getCompleteRequest is only non-null when the host is PerfectInfoActivity.
     */
    private void updateSexView(){
        next_button.setEnabled(true);
        getCompleteRequest().sex= isFemaleSelected?1:0;
        item_male.setSelected(!isFemaleSelected);
        item_female.setSelected(isFemaleSelected);
        item_male.setItemBackGround(isFemaleSelected? Color.parseColor("#F6F8FA"):Color.parseColor("#F4F0FF"));
        item_female.setItemBackGround(isFemaleSelected? Color.parseColor("#F4F0FF"):Color.parseColor("#F6F8FA"));
    }

    static void continueToNext(AddSexFragment fragment) {
        fragment.superNext();
    }

    @Override
    protected boolean commitStep() {
        // Uses the same encoding as updateSexView: 1 for female, 0 for male.
        UserSessionManager.getInstance().setSex(isFemaleSelected?1:0);
        if(getActivity() instanceof PerfectInfoActivity){
            ((PerfectInfoActivity)getActivity()).resetFragments(isFemaleSelected);
            return true;
        }
        return true;
    }

    @Override
    protected void initData() {
        super.initData();
        next_button.setEnabled(false);
        item_male.setOnClickListener((v)->{
            isFemaleSelected= false;
            updateSexView();
        });
        item_female.setOnClickListener((v)->{
            isFemaleSelected= true;
            updateSexView();
        });
        next_button.setOnClickListener((v)-> CommonDialog.showWithCat(getChildFragmentManager(),
                new AddSexDialogListener(this),"请慎重选择您的性别，确定后将无法修改","修改","确定", CommonDialog.CAT_TYPE.TYPE_SELECT_SEX,false));
    }

    @Override
    public void next() {
        CommonDialog.showWithCat(getChildFragmentManager(),
                new AddSexConfirmListener(this),"请慎重选择您的性别，确定后将无法修改","修改","确定", CommonDialog.CAT_TYPE.TYPE_SELECT_SEX,false);
    }

    @Override
    protected boolean fillRequest(LoginResponse loginResponse, CompleteDataRequest completeDataRequest) {
        // -1 means no sex is on record. Any other value is copied into the request and the step
        // reports itself as filled, so findNextFragment skips it.
        int sex = loginResponse.data.sex;
        if (sex!=-1) {
            completeDataRequest.sex=sex;
            return true;
        }
        return false;
    }

    @Override
    protected int getStep() {
        // Step 0 is where PerfectInfoActivity.initData starts its findNextFragment search.
        return 0;
    }

    @Override
    public String eventName() {
        return "1250";
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_add_sex;
    }

    /**
     * Gives the static dialog helpers a way to reach the base next(), bypassing this class's
     * override, which would reopen the dialog.
     */
    private void superNext() {
        super.next();
    }
}
