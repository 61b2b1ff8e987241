/*
 * Collects the user's weight from a wheel picker and stores it as a plain number string in the
 * request's weight field. initData fills the picker from the cached weight options, preselects
 * "55KG" and places its view in the wheelview container. prepareStep turns the picked label into a
 * number, and commitStep blocks with a toast while weight is empty. fillRequest maps a login
 * response's weight into the same numeric form.
 */
package com.raldaro.activity.activity.profile.male;

import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.util.NumberUtils;
import app.util.ToastUtils;

import butterknife.BindView;

import cn.addapp.pickers.picker.SinglePicker;

import com.raldaro.activity.R;
import com.raldaro.activity.activity.profile.ProfileBaseFragment;
import com.raldaro.activity.network.reqeust.CompleteDataRequest;
import com.raldaro.activity.network.response.LoginResponse;
import com.raldaro.activity.utils.ParameterManager;
import com.qmuiteam.qmui.layout.QMUIButton;

public class AddWeightFragment extends ProfileBaseFragment {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.wheelview)
    FrameLayout wheelview;
    @BindView(R.id.next)
    QMUIButton next;
    @BindView(R.id.add_head_image_tip)
    TextView tvSubTitle;
    private SinglePicker<String> weightPicker;

    @Override
    protected int layoutId() {
        return R.layout.fragment_add_weel;
    }

    @Override
    protected boolean fillRequest(LoginResponse response, CompleteDataRequest request) {
        // The open-ended labels map to one past their bound, matching what prepareStep produces:
        // "45KG以下" gives "44" and "100KG以上" gives "101".
        if (response.data.weight.contains("45KG以下")) {
            request.weight = "44";
            return true;
        }

        if (response.data.weight.contains("100KG以上")) {
            request.weight = "101";
            return true;
        }
        // Otherwise the raw value is kept only when NumberUtils.toInt reads it as nonzero, and the
        // return value reports the same test.
        if (NumberUtils.toInt(response.data.weight) != 0) {
            request.weight = String.valueOf(response.data.weight);
        }
        return NumberUtils.toInt(response.data.weight) != 0;
    }

    @Override
    protected boolean commitStep() {
        if (TextUtils.isEmpty(getCompleteRequest().weight)) {
            ToastUtils.showToast("请选择你的体重");
            return false;
        }
        return true;
    }

    @Override
    protected void prepareStep() {
        super.prepareStep();
        // The number is taken as the text before "KG", so every selectable label needs to contain
        // it.
        String weight = weightPicker.getSelectedItem();
        // Open-ended options ("above"/"below") are stored one past their bound
        String heightValue;
        // For "100KG以上", the 100 becomes "101"; for "45KG以下", the 45 becomes "44"; a plain "55KG"
        // is stored as "55".
        if (weight.contains("以上")) {
            heightValue = String.valueOf(NumberUtils.toInt(weight.substring(0, weight.indexOf("KG"))) + 1);
        } else if (weight.contains("以下")) {
            heightValue = String.valueOf(NumberUtils.toInt(weight.substring(0, weight.indexOf("KG"))) - 1);
        } else {
            heightValue = weight.substring(0, weight.indexOf("KG"));
        }
        getCompleteRequest().weight = heightValue;
    }

    @Override
    protected void initData() {
        super.initData();
        title.setText("你的体重");
        tvSubTitle.setText("选择真实体重，提升匹配成功率");
        weightPicker = new SinglePicker<>(getActivity(), ParameterManager.getInstance().weightOptions());
        // The default selection is set before the picker's view is placed in the container.
        weightPicker.setSelectedItem("55KG");
        configurePicker(weightPicker);
        wheelview.addView(weightPicker.getContentView());
    }

    @Override
    protected int getStep() {
        return 8;
    }

    @Override
    public String eventName() {
        return "1258";
    }

}
