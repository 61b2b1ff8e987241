/*
 * Runs the birthday step of profile completion with a date wheel limited to ages 18 to 65. The
 * wheel opens on a default age taken from the server parameters. prepareStep writes the wheel's
 * current date into the shared request as a hyphen-joined string, and commitStep rejects an empty
 * birthday. fillRequest prefills from the login response and counts the step as done only when a
 * birthday is present.
 */
package com.raldaro.activity.activity.profile.male;

import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.util.ToastUtils;

import butterknife.BindView;

import cn.addapp.pickers.picker.DatePicker;

import com.raldaro.activity.R;
import com.raldaro.activity.activity.profile.ProfileBaseFragment;
import com.raldaro.activity.network.reqeust.CompleteDataRequest;
import com.raldaro.activity.network.response.LoginResponse;
import com.raldaro.activity.utils.ParameterManager;
import com.qmuiteam.qmui.layout.QMUIButton;

import java.util.Calendar;

public class AddBirthdayFragment extends ProfileBaseFragment {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.wheelview)
    FrameLayout wheelview;
    private DatePicker datePicker;
    @BindView(R.id.next)
    QMUIButton next;
    @BindView(R.id.add_head_image_tip)
    TextView tvSubTitle;

    @Override
    protected int layoutId() {
        return R.layout.fragment_add_weel;
    }

    @Override
    protected int getStep() {
        return 2;
    }

    @Override
    protected boolean fillRequest(LoginResponse response, CompleteDataRequest target) {
        if (!TextUtils.isEmpty(response.data.birthday)) {
            target.birthday = response.data.birthday;
        }
        return !TextUtils.isEmpty(response.data.birthday);
    }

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
        // Always overwrites the birthday with the wheel's selection. Year, month and day are
        // joined with hyphens exactly as the picker returns them.
        getCompleteRequest().birthday = datePicker.getSelectedYear() + "-" + datePicker.getSelectedMonth() + "-" + datePicker.getSelectedDay();
    }

    @Override
    protected void initData() {
        super.initData();
        title.setText("你的生日");
        tvSubTitle.setText("真实年龄更容易配对成功");
        next.setEnabled(false);
        datePicker = new DatePicker(getActivity());
        configurePicker(datePicker);
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        // Selectable ages range from 18 to 65
        datePicker.setRangeStart(currentYear - 65, 1, 1);
        datePicker.setRangeEnd(currentYear - 18, 12, 31);

        int defaultAge = ParameterManager.getInstance().getParameters().data.man_age_default;
        // A default age of 25 preselects 15 June of Y-25. A default outside 18 to 65 would fall
        // outside the range set above.
        datePicker.setSelectedItem(currentYear - defaultAge, 6, 15);

        datePicker.setOnWheelListener(new AddBirthdayPickerListener(this));
        wheelview.addView(datePicker.getContentView());
    }

    @Override
    public String eventName() {
        return "1252";
    }

}
