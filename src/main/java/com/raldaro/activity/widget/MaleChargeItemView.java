/*
 * Payment panel for a charge screen: it inflates its own layout, sizes the banner to the screen
 * width, and after bind loads a goods list and tracks the chosen payment method. bind stores the
 * PayListener, hides rows according to session state and sends the goods request, while reload
 * only resends the request. getData, the click handler and selectPayType all write payType.
 * selectPayType reports it to the listener together with the adapter's selected item and
 * selectedIndex. The inner adapter draws each goods row and marks as selected the row that holds
 * the selected item.
 */
package com.raldaro.activity.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.network.HttpClientFactory;
import app.route.params.RouteParams;
import app.util.DensityUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.business.adapter.BaseRecycleAdapter;
import com.business.adapter.CommonViewHolder;
import com.business.navigation.Router;
import com.raldaro.activity.R;
import com.raldaro.activity.network.ApiUrls;
import com.raldaro.activity.network.reqeust.EmptyRequest;
import com.raldaro.activity.network.reqeust.GoodListRequest;
import com.raldaro.activity.network.response.GoodListResponse;
import com.raldaro.activity.utils.AppHelper;
import com.raldaro.activity.utils.UserSessionManager;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.text.DecimalFormat;
import java.util.List;

public class MaleChargeItemView extends FrameLayout {
    @BindView(R.id.iv_head)
    public QMUIRadiusImageView ivHead;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.wxPay)
    ImageView wxPay;
    @BindView(R.id.alPay)
    ImageView alPay;
    @BindView(R.id.wechatPay)
    LinearLayout wechatPay;
    @BindView(R.id.aliPay)
    LinearLayout aliPay;
    @BindView(R.id.yueBg)
    ImageView yueBg;
    // 1 余额  2 微信  3 支付宝
    int payType = 2;
    @BindView(R.id.yue)
    LinearLayout yue;
    @BindView(R.id.view_balance)
    View viewBalance;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_date)
    public TextView tvDate;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.rl_bg)
    RelativeLayout rl_bg;
    @BindView(R.id.tv01)
    TextView tv01;
    @BindView(R.id.ll01)
    RelativeLayout ll01;
    @BindView(R.id.ll02)
    RelativeLayout ll02;
    @BindView(R.id.ll03)
    RelativeLayout ll03;
    @BindView(R.id.ll04)
    RelativeLayout ll04;
    @BindView(R.id.ll05)
    RelativeLayout ll05;


    @BindView(R.id.ll_kefu)
    LinearLayout ll_kefu;
    @BindView(R.id.tv_kefu)
    TextView tvKefu;
    @BindView(R.id.tv_youhui)
    TextView tv_youhui;
    @BindView(R.id.tv_real_price)
    TextView tv_real_price;
    @BindView(R.id.tv_end_date)
    TextView tv_end_date;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.ll_item_youhui)
    LinearLayout ll_item_youhui;

    GoodListResponse.Data goodData;
    GoodListAdapter adapter;
    CenterLayoutManager layoutManager;
    /**
     * Position reported with the selected item in onPayTypeSelected; it starts at 0.
     */
    int selectedIndex = 0;
    double balance;

    public MaleChargeItemView(@NonNull Context context) {
        this(context, null);
    }

    public MaleChargeItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaleChargeItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.item_layout_male_charge, this);
        ButterKnife.bind(this);
        ViewGroup.LayoutParams layoutParams1 = rl_bg.getLayoutParams();
        // The height keeps a 2.72 width-to-height ratio over the screen width less 15 dp on each
        // side. On a 1080 px screen where 15 dp is 45 px, (1080 − 90) / 2.72 ≈ 363.97, which is
        // cast down to 363.
        layoutParams1.height = (int) ((DensityUtil.getScreenWidth() - DensityUtil.dp2px(15) * 2) / 2.72f);
        rl_bg.setLayoutParams(layoutParams1);
    }


    /**
     * Picks the default payment method from the session's pay scene: 0 or 1 gives WeChat (2), and
     * any other value gives Alipay (3). It then asks for goods of type 1. It only sets payType and
     * does not update the selection views. The response goes to a callback that holds this view.
     */
    private void getData() {
        //-- 情景充值支付方式
        if (UserSessionManager.getInstance().getPayScenes() == 0) {
//            微信
            payType = 2;
        } else if (UserSessionManager.getInstance().getPayScenes() == 1) {
            payType = 2;
        } else {
            payType = 3;
        }
        GoodListRequest request = new GoodListRequest();
        request.goods_type = 1;
        HttpClientFactory.request(request, new MaleChargeItemGoodListCallback(this));
    }

    /**
     * Requests the current user's info from the userMy endpoint; a callback holding this view
     * handles the reply.
     */
    final void getMyInfo() {
        HttpClientFactory.request(new EmptyRequest(ApiUrls.UserApi.userMy), new MaleChargeItemUserInfoCallback(this));
    }


    /**
     * Each of the three pay views maps to its payType code; selectPayType repeats the assignment,
     * then updates the selection and the listener.
     */
    @OnClick({R.id.wxPay, R.id.alPay, R.id.yueBg})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wxPay:
                this.payType = 2;
                selectPayType(2);
                break;

            case R.id.alPay:
                this.payType = 3;
                selectPayType(3);
                break;
            case R.id.yueBg:
                this.payType = 1;
                selectPayType(1);
                break;
        }
    }

    Double price = 0d;

    /**
     * Underlines the customer-service text and shows the daily free chat count from the session's
     * pageSize. A tap on the customer-service row opens the customer-service screen.
     */
    private void initViews() {

        tvKefu.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvKefu.getPaint().setAntiAlias(true);

        tvDesc.setText("每日可免费私聊" + UserSessionManager.getInstance().pageSize + "位小姐姐");
        ll_kefu.setOnClickListener(v -> {
            Router.navigate(new RouteParams("/RouterPathConstants/CustomServiceActivity"));
        });
        // With access level 1 and any channel other than hw, the text tv01 and all five rows ll01
        // to ll05 are hidden. In person mode ll03 is hidden even when this branch did not run.
        if (UserSessionManager.getInstance().checkAccess(1) && !AppHelper.getUmengChannel().equals("hw")) {
            tv01.setVisibility(View.GONE);
            ll01.setVisibility(View.GONE);
            ll02.setVisibility(View.GONE);
            ll03.setVisibility(View.GONE);
            ll04.setVisibility(View.GONE);
            ll05.setVisibility(View.GONE);
        }
        if (UserSessionManager.getInstance().isPersonMode()) {
            ll03.setVisibility(View.GONE);
        }
    }

    int mode = 0;

    /**
     * The listener is stored before getData, so it is already set when the goods request is sent;
     * initViews runs again on each bind call.
     */
    public void bind(PayListener listener) {
        this.listener = listener;
        initViews();
        getData();
    }

    /**
     * Resends only the goods request; the visibility set by initViews and the stored listener stay
     * as they were.
     */
    public void reload() {
        getData();
    }

    /**
     * Each row shows a title, a description, a formatted price and two tags; selectedItem decides
     * which row is drawn selected.
     */
    class GoodListAdapter extends BaseRecycleAdapter<GoodListResponse.ListData> {
        GoodListResponse.ListData selectedItem;
        final MaleChargeItemView maleChargeItemView = MaleChargeItemView.this;

        public GoodListAdapter(@NonNull List<GoodListResponse.ListData> items) {
            super(items);
        }


        @Override
        protected void bindItem(@NonNull CommonViewHolder holder, int position) {
            GoodListResponse.ListData item = getItem(position);
            holder.setText(R.id.title, item.title);
            holder.setText(R.id.tv_describe, item.describe);
            holder.setText(R.id.subTitle, formatPrice(item.price));
            // The discount tag shows only for a non-empty discount and the other tag only for a
            // non-empty memo; TextUtils.isEmpty treats null as empty.
            holder.getView(R.id.iv_tag_more).setVisibility(TextUtils.isEmpty(item.discount) ? View.GONE : View.VISIBLE);
            holder.getView(R.id.iv_tag).setVisibility(!TextUtils.isEmpty(item.memo) ? View.VISIBLE : View.GONE);
            TextView tvDisCount = (TextView) holder.getView(R.id.tv_dis_count);
            tvDisCount.setText(item.discount);
            // A new click listener is set on every bind, so it carries this row's current item and
            // position.
            holder.itemView.setOnClickListener(new MaleChargeItemClickListener(this, item, position));

            // Items are compared by reference, so after a reload with new item objects no row is
            // selected until selectedItem points into the new list.
            holder.itemView.setSelected(selectedItem == item);
        }

        @Override
        protected int getItemLayout(int position) {
            return R.layout.item_male_vip_new;
        }
    }

    PayListener listener;

    /**
     * onPayTypeSelected fires from selectPayType; onDataLoaded takes a goods list response.
     */
    public interface PayListener {
        void onPayTypeSelected(int payType, GoodListResponse.ListData selectedItem, int position);

        void onDataLoaded(GoodListResponse response);
    }

    /**
     * The balance option and its companion view are always shown or hidden together.
     */
    public void setBalanceVisible(boolean visible) {
        if (visible) {
            yue.setVisibility(VISIBLE);
            viewBalance.setVisibility(VISIBLE);
        } else {
            yue.setVisibility(GONE);
            viewBalance.setVisibility(GONE);
        }
    }

    /**
     * Stores the code and marks wxPay, aliPay or yueBg selected for 2, 3 or 1, clearing the other
     * two. Any other code changes no view but is still stored and reported.
     */
    public void selectPayType(int payType) {
        this.payType = payType;
        switch (payType) {
            case 2:
                wxPay.setSelected(true);
                aliPay.setSelected(false);
                yueBg.setSelected(false);
                break;

            case 3:
                wxPay.setSelected(false);
                aliPay.setSelected(true);
                yueBg.setSelected(false);
                break;

            case 1:
                wxPay.setSelected(false);
                aliPay.setSelected(false);
                yueBg.setSelected(true);
                break;
        }
        // A call made while adapter is null only updates the views and reports nothing.
        if (listener != null && adapter != null) {
            listener.onPayTypeSelected(payType, adapter.selectedItem, selectedIndex);
        }
    }

    /**
     * The pattern "#.##" keeps at most two decimals and drops trailing zeros: 19.9 gives "19.9"
     * and 30.0 gives "30".
     */
    private String formatPrice(double price) {
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        String p = decimalFormat.format(price);
        return p;
    }
}
