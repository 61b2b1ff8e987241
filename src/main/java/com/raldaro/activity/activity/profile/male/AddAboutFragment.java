/*
 * Runs the signature step of profile completion. It shows three random suggestions from the
 * ParameterManager signature list and a free-text box. Tapping a suggestion or typing puts the
 * trimmed text into the shared complete-data request through textChange, and enables next.
 * prepareStep also copies any non-blank text into the request. commitStep accepts an empty
 * signature only after the skip button has set the skipped flag. fillRequest counts the step as
 * done when the login response already carries a signature or the user skipped.
 */
package com.raldaro.activity.activity.profile.male;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtil;
import app.util.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raldaro.activity.R;
import com.raldaro.activity.activity.profile.ProfileBaseFragment;
import com.raldaro.activity.network.reqeust.CompleteDataRequest;
import com.raldaro.activity.network.response.LoginResponse;
import com.raldaro.activity.network.response.ParameterResponse;
import com.raldaro.activity.utils.ParameterManager;
import com.qmuiteam.qmui.layout.QMUIButton;

import java.util.HashSet;
import java.util.Random;

public class AddAboutFragment extends ProfileBaseFragment {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.next)
    QMUIButton next;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.title_tips)
    TextView titleTips;
    @BindView(R.id.skip)
    QMUIButton skip;
    @BindView(R.id.ll_next)
    LinearLayout llNext;
    @BindView(R.id.et_content)
    EditText etContent;
    private SignAdapter signAdapter;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.ll_refresh)
    LinearLayout ll_refresh;

    /**
     * Set only by skip() and never reset. Once true, fillRequest reports the step as done and
     * commitStep passes without a signature.
     */
    private boolean skipped = false;

    // Up to ten random draws, stopping once three distinct signatures are collected.
    private HashSet<ParameterResponse.Data.ItemData> pickRandomSignatures() {
        final Random random = new Random();
        final HashSet<ParameterResponse.Data.ItemData> result = new HashSet<>();
        for (int i = 0; i < 10; i++) {
            // nextInt needs a non-empty signature list, because a bound of zero throws. Repeated
            // picks collapse in the HashSet, so a list of two entries yields at most two, and ten
            // draws that all land on one entry return a single item.
            int r = random.nextInt(ParameterManager.getInstance().getParameters().data.signature.size());
            result.add(ParameterManager.getInstance().getParameters().data.signature.get(r));
            if (result.size() >= 3) {
                break;
            }
        }
        return result;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_add_recycler_sign_tips;
    }

    @Override
    protected int getStep() {
        return -1;
    }

    @Override
    protected boolean fillRequest(LoginResponse response, CompleteDataRequest target) {
        // Prefills only a non-empty server signature and enables next, so the user can go on with
        // what is already saved.
        if (!TextUtils.isEmpty(response.data.information.signature)) {
            target.signature = response.data.information.signature;
            next.setEnabled(true);
        }
        return skipped || !TextUtils.isEmpty(response.data.information.signature);
    }

    @Override
    protected boolean commitStep() {
        if (TextUtils.isEmpty(getCompleteRequest().signature) && !skipped) {
            ToastUtils.showToast("请选择一个你喜欢的个性签名吧");
            return false;
        }
        return true;
    }

    @Override
    protected void prepareStep() {
        super.prepareStep();
        // A blank box leaves the request untouched, so a prefilled or earlier signature survives.
        // Surrounding spaces are trimmed before storing.
        if (!TextUtils.isEmpty(etContent.getText().toString().trim())) {
            getCompleteRequest().signature = etContent.getText().toString().trim();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        title.setText("签名介绍");
        titleTips.setText("好的签名介绍，附近的她会对你更感兴趣");
        skip.setVisibility(View.VISIBLE);
        // Next starts disabled. Prefill, non-blank typing or tapping a suggestion enables it.
        next.setEnabled(false);
        llNext.setPadding(
                DensityUtil.dp2px(15.0F),
                DensityUtil.dp2px(40.0F),
                DensityUtil.dp2px(15.0F),
                DensityUtil.dp2px(30.0F)
        );
        signAdapter = new SignAdapter();
        // The suggestions come from a HashSet, so rows appear in set iteration order, not in draw
        // order.
        signAdapter.addData(pickRandomSignatures());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(signAdapter);

        ll_refresh.setOnClickListener(view -> {
            // Each tap on the refresh area replaces the list with a fresh draw, which may repeat
            // earlier suggestions.
            signAdapter.replaceData(pickRandomSignatures());
        });
    }

    @OnClick(R.id.skip)
    void skip() {
        // The flag is set before next() so the commit check sees it and lets an empty signature
        // through.
        skipped = true;
        next();
    }

    @OnTextChanged(R.id.et_content)
    void textChange() {
        final String content = etContent.getText().toString().trim();
        // Blank text disables next but keeps the last non-blank signature in the request and
        // leaves the counter as it was.
        if (TextUtils.isEmpty(content)) {
            next.setEnabled(false);
        } else {
            next.setEnabled(true);
            getCompleteRequest().signature = content;
            // The counter uses the trimmed length, so "  hi " shows "2/300".
            tvNum.setText(content.length() + "/300");
        }
    }

    private class SignAdapter extends BaseQuickAdapter<ParameterResponse.Data.ItemData, BaseViewHolder> {
        public SignAdapter() {
            super(R.layout.item_sign);
        }

        @Override
        protected void convert(BaseViewHolder helper, ParameterResponse.Data.ItemData item) {
            helper.setText(R.id.title, item.name);
            helper.itemView.setOnClickListener(v -> {
                // setText fires the bound text watcher, which runs textChange and stores the name
                // in the request. The cursor is then moved to the end.
                etContent.setText(item.name);
                etContent.setSelection(item.name.length());
                next.setEnabled(true);
            });
        }
    }

    @Override
    public String eventName() {
        return "1217";
    }
}
