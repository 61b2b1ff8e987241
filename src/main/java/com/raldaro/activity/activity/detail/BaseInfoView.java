/*
 * Profile header view that inflates its own layout into itself, binds its child views, and fills
 * them from a user detail response. setData is the only entry point after construction: it writes
 * name, age, location, gender badge, verification badge, VIP icon and online status. It chooses
 * colors and visibility from the response fields and from the session manager's gender and VIP
 * helpers.
 */
package com.raldaro.activity.activity.detail;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaro.activity.R;
import com.raldaro.activity.network.response.UserDetailResponse;
import com.raldaro.activity.utils.UserSessionManager;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public class BaseInfoView extends FrameLayout {

    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.viptags)
    ImageView viptags;
    @BindView(R.id.one)
    LinearLayout one;
    @BindView(R.id.sexlog)
    ImageView sexlog;
    @BindView(R.id.age)
    TextView age;
    @BindView(R.id.addressText)
    TextView addressText;
    @BindView(R.id.user_status)
    QMUIRadiusImageView2 userStatus;
    @BindView(R.id.online)
    TextView mOnline;
    @BindView(R.id.ll_sex_bg)
    LinearLayout llSexLogo;
    @BindView(R.id.iv_zrrz)
    ImageView iv_zrrz;
    @BindView(R.id.ll_onlie)
    LinearLayout llonline;

    public BaseInfoView(@NonNull Context context) {
        this(context, null);
    }

    public BaseInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public BaseInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Inflating with this view as root attaches the layout and returns this view, so bind runs
        // BaseInfoView_ViewBinding against it; the bound fields are null until this line has run.
        ButterKnife.bind(LayoutInflater.from(context).inflate(R.layout.view_base_info_view, this));
    }

    public void setData(UserDetailResponse model) {
        // A null response or missing data leaves every view showing whatever an earlier call put
        // there.
        if (model == null || model.data == null) {
            return;
        }
        // City and distance are joined by a spaced bar, e.g. city "A" and distance "2.5km" give "A
        // |  2.5km".
        addressText.setText(model.data.city_name + "  |  " + model.data.distance);
        age.setText(model.data.age);
        nickname.setText(model.data.nickname);
        String color = !UserSessionManager.getInstance().isMaleValue(model.data.sex) ? "#FF46BD" : "#00DCFF";//根据性别设置不同的颜色
        llSexLogo.setBackgroundColor(Color.parseColor(color));
        // The badge shows only when both checks pass, a male sex value and is_confirmed equal to
        // one, so a non-male profile never shows it.
        if (UserSessionManager.getInstance().isMaleValue(model.data.sex) && AppUtils.isOne(model.data.is_confirmed)) {
            iv_zrrz.setVisibility(View.VISIBLE);
        } else {
            iv_zrrz.setVisibility(View.GONE);
        }
        sexlog.setImageResource(!UserSessionManager.getInstance().isMaleValue(model.data.sex) ? R.drawable.ic_zl_famale : R.drawable.ic_zl_man);
        if (AppUtils.isOne(model.data.is_vip)) {
            viptags.setVisibility(VISIBLE);
            // The drawable id comes from the session manager's mapping of vip_id, and it is set
            // only while the tag is visible.
            int vipIcon = UserSessionManager.getInstance().getVipIcon(model.data.vip_id);
            viptags.setImageResource(vipIcon);
        } else {
            viptags.setVisibility(GONE);
        }

        mOnline.setText(model.data.online_status);
        int online_icon = model.data.online_icon;//在线状态图标类型
        // Icon types 1 and 2 show the online row with distinct dot colors, 3 greys the dot and
        // hides the row; any other value leaves color and visibility as an earlier call set them.
        if (online_icon == 1) {
            userStatus.setBackgroundColor(Color.parseColor("#FF68E1B5"));
            llonline.setVisibility(View.VISIBLE);
        } else if (online_icon == 2) {
            userStatus.setBackgroundColor(Color.parseColor("#FFF99865"));
            llonline.setVisibility(View.VISIBLE);
        } else if (online_icon == 3) {
            userStatus.setBackgroundColor(Color.parseColor("#FFDFDFDF"));
            llonline.setVisibility(View.GONE);
        }
    }
}
