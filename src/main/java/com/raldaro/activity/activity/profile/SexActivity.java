/*
 * Screen where the user picks a gender. Tapping either frame updates the selected state of the
 * matching icon and label. Submit shows a confirmation dialog, and its next action in
 * SexSubmitDialogListener sends the choice. Back shows a dialog whose close action logs the user
 * out. Female is preselected when the data initialises.
 */
package com.raldaro.activity.activity.profile;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.raldaro.activity.R;
import com.raldaro.activity.activity.BaseActivity;
import com.raldaro.activity.activity.dialog.CommonDialog;
import com.qmuiteam.qmui.layout.QMUIButton;

@Route(path = "/RouterPathConstants/SexActivity")
public class SexActivity extends BaseActivity {

    @BindView(R.id.select_male)
    ImageView selectMale;
    @BindView(R.id.select_male_text)
    TextView selectMaleText;
    @BindView(R.id.select_female)
    ImageView selectFemale;
    @BindView(R.id.select_female_text)
    TextView selectFemaleText;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.dtsubmit)
    QMUIButton dtsubmit;


    @OnClick(R.id.back)
    void back() {
        // SexExitDialogListener logs the user out on the dialog's close action; its next action
        // does nothing.
        CommonDialog.showWithButtons(getSupportFragmentManager(), new SexExitDialogListener(this), "资料未完善，将退出登录账号", "退出", "取消");

    }

    @Override
    protected void initData() {
        super.initData();

        // Female starts selected, so submitting without any tap sends the female value.
        updateGender(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sex;
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @OnClick(R.id.fl_select_female)
    void selectFemale() {
        updateGender(false);
    }

    @OnClick(R.id.fl_select_male)
    void selectMale() {
        updateGender(true);
    }

    /**
     * Keeps exactly one option selected. For example, isMale true selects the male icon and text
     * and deselects both female views. The female icon's selected state is what the submit
     * listener reads.
     */
    private void updateGender(boolean isMale) {
        selectFemale.setSelected(!isMale);
        selectMale.setSelected(isMale);
        
        selectFemaleText.setSelected(!isMale);
        selectMaleText.setSelected(isMale);
    }


    @OnClick(R.id.dtsubmit)
    void submit() {
        CommonDialog.showWithCat(getSupportFragmentManager(), new SexSubmitDialogListener(this), "请慎重选择您的性别，确定后将无法修改", "修改", "确定", CommonDialog.CAT_TYPE.TYPE_SELECT_SEX, false);

    }

    @Override
    public boolean shouldInitModuleTwo() {
        return true;
    }
}
