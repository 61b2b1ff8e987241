/*
 * Step 2 of the profile flow, where the user picks a birthday on a DatePicker placed inside the
 * wheelview frame. initData sets the picker's range and default from a default age in
 * ParameterManager. prepareStep writes the selected date into the shared request, and commitStep
 * rejects an empty birthday. fillRequest pre-fills the birthday from a login response.
 */
package com.raldaro.activity.activity.profile.female;

import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.util.ToastUtils;

import butterknife.BindView;

import com.business.aop.annotation.TryCatchHandler;
import com.raldaro.activity.R;
import com.raldaro.activity.activity.profile.ProfileBaseFragment;
import com.raldaro.activity.network.reqeust.CompleteDataRequest;
import com.raldaro.activity.network.response.LoginResponse;
import com.raldaro.activity.utils.ParameterManager;
import com.qmuiteam.qmui.layout.QMUIButton;

import java.util.Calendar;

public class AddFemaleBirthdayFragment extends ProfileBaseFragment {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.wheelview)
    FrameLayout wheelview;

    @BindView(R.id.next)
    QMUIButton next;

    @BindView(R.id.add_head_image_tip)
    TextView tvSubTitle;

    /**
     * Created in initData; prepareStep reads from it, so initData must run before prepareStep.
     */
    private cn.addapp.pickers.picker.DatePicker picker;

    @Override
    protected boolean commitStep() {
        if (TextUtils.isEmpty(getCompleteRequest().birthday)) {
            ToastUtils.showToast("请填写你的生日");
            return false;
        }
        return true;
    }

    @Override
    protected void prepareStep() {
        super.prepareStep();
        // Joins the selected year, month and day with hyphens, overwriting any birthday that was
        // pre-filled.
        getCompleteRequest().birthday = picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay();
    }

    @Override
    @TryCatchHandler
    protected void initData() {
        super.initData();
        int femaleDefaultAge;
        // Any failure reading the parameters, such as nothing loaded yet, falls back to a default
        // age of 20.
        try {
            femaleDefaultAge = ParameterManager.getInstance().getParameters().data.woman_age_default;
        } catch (Exception e) {
            femaleDefaultAge = 20;
        }

        title.setText("你的生日");
        tvSubTitle.setText("真实年龄更容易配对成功");
        // The next button starts out disabled.
        next.setEnabled(false);
        picker = new cn.addapp.pickers.picker.DatePicker(getActivity());
        configurePicker(picker);
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        // With current year Y, the range runs from January 1 of Y-65 to December 31 of Y-18. The
        // default is June 15 of Y minus the default age, so a default of 20 gives Y-20.
        picker.setRangeStart(thisYear - 65, 1, 1);
        picker.setRangeEnd(thisYear - 18, 12, 31);
        picker.setSelectedItem(thisYear - femaleDefaultAge, 6, 15);
        picker.setOnWheelListener(new BirthdayPickerListener(this));
        wheelview.addView(picker.getContentView());
    }

    @Override
    protected boolean fillRequest(LoginResponse baseResponse, CompleteDataRequest request) {
        if (!TextUtils.isEmpty(baseResponse.data.birthday)) {
            request.birthday = baseResponse.data.birthday;
        }
        // True only when the response carried a birthday and it was copied.
        return !TextUtils.isEmpty(baseResponse.data.birthday);
    }

    @Override
    public String eventName() {
        return "1252";
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_add_weel;
    }

    @Override
    protected int getStep() {
        return 2;
    }
}
