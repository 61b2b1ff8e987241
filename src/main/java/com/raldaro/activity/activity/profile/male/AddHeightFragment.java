/*
 * Height step of the profile flow, using a scrolling single picker instead of a list. initData
 * builds the picker from ParameterManager's height options, preselects 170CM and places the
 * picker's view inside the wheelview frame. prepareStep turns the chosen label into a number
 * string for CompleteDataRequest.height, storing each open-ended top or bottom label as one past
 * its bound. fillRequest maps those same labels from a login response back to the same numbers,
 * and commitStep only checks that some height was stored.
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

public class AddHeightFragment extends ProfileBaseFragment {

    @BindView(R.id.next)
    QMUIButton next;
    @BindView(R.id.wheelview)
    FrameLayout wheelview;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.add_head_image_tip)
    TextView tvSubTitle;
    private SinglePicker<String> wheelPicker;

    @Override protected int layoutId() {
        return R.layout.fragment_add_weel;
    }

    @Override
    protected boolean fillRequest(LoginResponse response, CompleteDataRequest request){
        // The two open-ended labels are checked before any parsing because, for example, "200CM以上"
        // is not a plain number. They become 201 and 149, matching what prepareStep stores.
        if (response.data.height.contains("200CM以上")) {
            request.height = "201";
            return true;

        }
        else if (response.data.height.contains("150CM以下")) {
            request.height = "149";
            return true;

        }
        else if (NumberUtils.toInt(response.data.height) != 0) {
            request.height = String.valueOf(response.data.height);
        }
        return NumberUtils.toInt(response.data.height) != 0;
    }

    @Override
    protected boolean commitStep() {
        if (TextUtils.isEmpty(getCompleteRequest().height)) {
            ToastUtils.showToast("请选择你的身高");
            return false;
        }
        return true;
    }

    @Override
    protected void prepareStep() {
        super.prepareStep();
        // The label comes straight from the picker, so it has the same form as the entries in
        // heightOptions.
        String height = wheelPicker.getSelectedItem();

        // Open-ended options are stored as one step past their bound
        String heightNum;
        if (height.contains("以上")) {
            // For example, "200CM以上" has "200" before "CM", so it is stored as "201". Likewise
            // "150CM以下" becomes "149".
            heightNum = String.valueOf(NumberUtils.toInt(height.substring(0, height.indexOf("CM"))) + 1);

        }
        else if (height.contains("以下")) {
            heightNum = String.valueOf(NumberUtils.toInt(height.substring(0, height.indexOf("CM"))) - 1);

        }
        else {
            // A plain label such as "170CM" is stored as "170". Every label must contain "CM",
            // because indexOf would otherwise return -1 and substring would throw.
            heightNum = height.substring(0, height.indexOf("CM"));
        }
        getCompleteRequest().height = heightNum;
    }

    @Override protected void initData() {
        super.initData();
        title.setText("你的身高");
        tvSubTitle.setText("选择你的身高，提升匹配成功率");
        wheelPicker = new SinglePicker<>(getActivity(), ParameterManager.getInstance().heightOptions());
        wheelPicker.setWeightWidth(1.0f);
        // The preselected label has to match an option string exactly, uppercase CM included, for
        // the same parsing in prepareStep to work.
        wheelPicker.setSelectedItem("170CM");
        configurePicker(wheelPicker);
        // The picker is shown through its content view inside the bound frame, not as a separate
        // dialog.
        wheelview.addView(wheelPicker.getContentView());
    }

    @Override
    public String eventName() {
        return "1257";
    }

    @Override
    protected int getStep() {
        return 7;
    }
}
