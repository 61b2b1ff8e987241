/*
 * Lists the cities of the province passed to show in a bottom sheet. Tapping a city reports the
 * province and city to the listener, then closes the dialog. The back icon closes it without a
 * report.
 */
package com.raldaro.activity.activity.dialog;

import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.adapter.SimpleItem;
import com.business.base.RootDialogFragment;
import com.raldaro.activity.R;
import com.raldaro.activity.common.city.CityListResponse;
import com.raldaro.activity.common.city.CitySubListAdapter;

/**
 * 筛选中的城市二级列表: 显示一个省份下的城市, 选中后回调并关闭.
 */
public class SelectCitySubDialogFragment extends RootDialogFragment {

    @BindView(R.id.rv_city)
    RecyclerView rvCity;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private CityListResponse.Data province;
    @Nullable
    private OnCityPickListener listener;

    public static void show(FragmentManager fragmentManager, CityListResponse.Data province, OnCityPickListener listener) {
        // A null province shows nothing. A null listener is allowed; picks then only close the
        // dialog.
        if (province == null) {
            return;
        }
        SelectCitySubDialogFragment dialog = new SelectCitySubDialogFragment();
        dialog.province = province;
        dialog.listener = listener;
        dialog.show(fragmentManager, SelectCitySubDialogFragment.class.getSimpleName());
    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_select_city_sub;
    }

    @Override
    protected void onDialogCreated(Dialog dialog) {
        super.onDialogCreated(dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Same sizing as the filter sheet: full width and four fifths of the screen height, so
            // a 1920 px screen gives 1536 px.
            lp.height = DensityUtil.getScreenHeight() * 4 / 5;
            window.setGravity(Gravity.BOTTOM);
            window.setAttributes(lp);
        }
        dialog.setCanceledOnTouchOutside(true);
        if (province == null) {
            // 重建后没有数据, 直接关闭
            dismissAllowingStateLoss();
            return;
        }
        tvTitle.setText(province.title);
        CitySubListAdapter adapter = new CitySubListAdapter();
        // Each city is wrapped by SimpleItem.create. The click handler reads the city back from
        // the data of the tapped item.
        adapter.setList(SimpleItem.create(province.cities));
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            CityListResponse.Data.City city = adapter.getData().get(position).data;
            // The callback runs before dismissing, so the caller updates its state while this
            // dialog is still attached.
            if (listener != null) {
                listener.onCityPicked(province, city);
            }
            dismissAllowingStateLoss();
        });
        rvCity.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCity.setAdapter(adapter);
    }

    @OnClick(R.id.iv_back)
    void onClick() {
        dismissAllowingStateLoss();
    }

    /**
     * Receives the province this dialog was opened with and the city tapped from that province's
     * list.
     */
    public interface OnCityPickListener {
        void onCityPicked(CityListResponse.Data province, CityListResponse.Data.City city);
    }
}
