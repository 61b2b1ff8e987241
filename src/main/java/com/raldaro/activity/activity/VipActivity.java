/*
 * Shows the VIP membership purchase screen: a banner of membership tiers, a list of goods to buy
 * and three payment options. initData starts the recharge-explanation request and the goods
 * request (goods_type 1), sets up the title bar and picks a starting payment method. The request
 * callbacks and the click listeners share state with this class through fields such as goodList,
 * goodAdapter.selectedGood, currentVipId, expireDate and rechargeExplain. ljOpen sends the
 * selected good to PayManager with a payment code taken from whichever payment icon is selected. A
 * PayResultEvent of type 1 shows a toast and closes the screen.
 */
package com.raldaro.activity.activity;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.event.subscriber.EventMessage;
import app.lifecycle.AppContext;
import app.route.params.RouteParams;
import app.util.DensityUtil;
import app.util.ToastUtils;

import app.core.analytics.Analytics;
import app.core.analytics.EventBuilder;
import app.image.load.ImageLoader;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.bumptech.glide.Glide;
import com.business.adapter.BaseRecycleAdapter;
import com.business.adapter.CommonViewHolder;
import com.business.navigation.Router;
import com.raldaro.activity.R;
import com.raldaro.activity.network.ApiUrls.DocumentApi;
import com.raldaro.activity.network.ApiUrls.UserApi;
import com.raldaro.activity.pay.PayManager;
import com.raldaro.activity.pay.PayResultEvent;
import com.raldaro.activity.activity.dialog.RechargeExplainDialog;
import com.raldaro.activity.network.reqeust.EmptyRequest;
import com.raldaro.activity.network.reqeust.GoodListRequest;
import com.raldaro.activity.network.response.GoodListResponse;
import com.raldaro.activity.network.response.GoodListResponse.ListData;
import com.raldaro.activity.network.response.RechargeExplainResponse;
import app.core.analytics.UmengAnalytics;
import com.raldaro.activity.utils.AppHelper;
import com.raldaro.activity.utils.UserSessionManager;
import com.raldaro.activity.widget.CenterLayoutManager;
import com.raldaro.activity.widget.TitleBar;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.util.BannerUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class VipActivity extends BaseActivity {

    /**
     * Binds one row per good; selectedGood is the row drawn as selected, and the click listener
     * for each row gets the adapter, the item and its position.
     */
    class GoodAdapter extends BaseRecycleAdapter<GoodListResponse.ListData> {
        ListData selectedGood;
        final VipActivity activity = VipActivity.this;

        public GoodAdapter(@NonNull List<ListData> data) {
            super(data);
        }

        @Override
        protected int getItemLayout(int viewType) {
            return R.layout.item_female_vip_new;
        }

        @Override
        protected void bindItem(@NonNull CommonViewHolder holder, int position) {
            ListData item = getItem(position);
            holder.setText(R.id.title, item.title);
            holder.setText(R.id.tv_describe, item.describe);
            // Prices go through formatPrice, so 30.0 shows as "30" and 29.5 as "29.5".
            holder.setText(R.id.subTitle, formatPrice(item.price));

            // TextUtils.isEmpty treats null as empty, so a good with no discount or memo hides
            // that tag.
            holder.getView(R.id.iv_tag_more).setVisibility(
                    TextUtils.isEmpty(item.discount) ? View.GONE : View.VISIBLE);
            holder.getView(R.id.iv_tag).setVisibility(
                    TextUtils.isEmpty(item.memo) ? View.GONE : View.VISIBLE);
            ((TextView) holder.getView(R.id.tv_dis_count)).setText(item.discount);

            holder.itemView.setOnClickListener(new VipGoodClickListener(this, item, position));
            // This compares by reference, so a row is highlighted only when selectedGood is the
            // same object; after a reload with new objects, no row matches until a new selection
            // is made.
            holder.itemView.setSelected(selectedGood == item);
        }
    }

    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @BindView(R.id.wechatPay)
    LinearLayout wechatPay;

    @BindView(R.id.wxPay)
    ImageView wxPay;

    @BindView(R.id.aliPay)
    LinearLayout aliPay;

    @BindView(R.id.alPay)
    ImageView alPay;

    @BindView(R.id.yue)
    LinearLayout yue;

    @BindView(R.id.yueBg)
    ImageView yueBg;

    @BindView(R.id.view_line)
    View viewLine;

    //开通
    @BindView(R.id.ljopen)
    QMUIButton submit;

    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.tv_kefu)
    TextView tvKefu;

    @BindView(R.id.ll_kefu)
    LinearLayout ll_kefu;

    @BindView(R.id.tv_desc)
    TextView tvDesc;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    GoodAdapter goodAdapter;

    CenterLayoutManager centerLayoutManager;

    private PayManager payManager;

    /**
     * Filled by the intent injector from the "from", "name" and "data" extras; each field keeps
     * its default when its extra is absent.
     */
    @Autowired(name = "from")
    String sourcePosition;
    @Autowired(name = "name")
    int vipId;

    @Autowired(name = "data")
    int amount;

    GoodListResponse goodList;

    /**
     * The banner binding treats 0 as a user with no VIP tier, and any other value as the id of the
     * user's current tier.
     */
    int currentVipId = 0;
    String expireDate;

    @BindView(R.id.ll_item_youhui)
    LinearLayout llItemYouhui;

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

    @BindView(R.id.tv01)
    TextView tv01;

    @BindView(R.id.tv_youhui)
    TextView tv_youhui;

    @BindView(R.id.tv_real_price)
    TextView tv_real_price;

    @BindView(R.id.tv_end_date)
    TextView tv_end_date;

    @BindView(R.id.tv_balance)
    TextView tvBalance;

    RechargeExplainResponse rechargeExplain;


    double discountPrice = 0.00;
    private ImageAdapter bannerAdapter;
    int retryCount = 0;

    /**
     * Both loaders request UserApi.userMy; only the callback differs, so the same response is
     * handled in two ways.
     */
    final void loadVipStatus() {
        startTask(new EmptyRequest(UserApi.userMy), new UserMyCallback(this));
    }

    final void loadMemberInfo() {
        startTask(new EmptyRequest(UserApi.userMy), new VipBalanceCallback(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip;
    }

    private void initModuleTwo() {
        // When checkAccess(1) is true and the channel is not "hw", tv01 and all five rows ll01 to
        // ll05 are hidden.
        if (UserSessionManager.getInstance().checkAccess(1) && !AppHelper.getUmengChannel().equals("hw")) {
            tv01.setVisibility(View.GONE);
            ll01.setVisibility(View.GONE);
            ll02.setVisibility(View.GONE);
            ll03.setVisibility(View.GONE);
            ll04.setVisibility(View.GONE);
            ll05.setVisibility(View.GONE);
        }

        // This check runs on its own, so person mode hides ll02 even when the first condition was
        // false.
        if (UserSessionManager.getInstance().isPersonMode()) {
            ll02.setVisibility(View.GONE);
        }
    }

    //获取充值说明
    private void loadRechargeExplain() {
        startTask(new EmptyRequest(DocumentApi.documentRecharge), new RechargeExplainCallback3(this));
    }

    @Override
    protected void initData() {
        super.initData();
        initModuleTwo();
        loadRechargeExplain();

        // Setting the paint flags directly replaces any other flags with the underline flag;
        // anti-aliasing is then turned back on.
        tvKefu.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvKefu.getPaint().setAntiAlias(true);
        tvDesc.setText("每日可免费私聊" + UserSessionManager.getInstance().loadMoreSize + "位小哥哥");
        ll_kefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Router.navigate(new RouteParams("/RouterPathConstants/CustomServiceActivity"));
            }
        });
        // ljOpen calls payManager without a null check, so it must be created here before the user
        // can tap the open button.
        payManager = new PayManager(this);

        GoodListRequest goodRequest = new GoodListRequest();
        goodRequest.goods_type = 1;
        startTask(goodRequest, new GoodListCallback(this));

        titleBar.setLeftIcon(R.drawable.ic_mermeber_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setCenterText("会员中心");
        titleBar.center_text_view.setTextColor(Color.WHITE);
        titleBar.setRightImage2(R.drawable.ic_fb_wt, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rechargeExplain == null) {
                    ToastUtils.showToast("暂无数据");
                    return;
                }

                RechargeExplainDialog.showExplain(getSupportFragmentManager(), rechargeExplain);
            }
        });
        // A stored pay scene of 0 means none is saved, so WeChat (1) is used; any other stored
        // value goes to selectPayMethod unchanged.
        if (UserSessionManager.getInstance().getPayScenes() != 0) {
            selectPayMethod(UserSessionManager.getInstance().getPayScenes());
        } else {
            selectPayMethod(1);
        }
    }

    //开通
    @OnClick(R.id.ljopen)
    void ljOpen() {
        // The click is tracked before the guards below, so it is counted even when no payment
        // starts.
        Analytics.getInstance().trackClick("2101");

        // Nothing happens until the goods have loaded and a good is selected.
        if (goodAdapter == null || goodAdapter.selectedGood == null) {
            return;
        }
        // 1 = WeChat, 2 = Alipay, 3 = balance
        if (wxPay.isSelected()) {
            payManager.payWithExtra(1, goodAdapter.selectedGood.id, vipId, 0, vipId, amount);
        } else if (alPay.isSelected()) {
            payManager.payWithExtra(2, goodAdapter.selectedGood.id, vipId, 0, vipId, amount);
        } else if (yueBg.isSelected()) {
            payManager.payWithExtra(3, goodAdapter.selectedGood.id, vipId, 0, vipId, amount);
        }
    }

    @Override
    public EventBuilder eventValue() {
        // sourcePosition is null when the "from" extra was not passed.
        return EventBuilder.create().put("position", sourcePosition);
    }

    @Override
    public String eventName() {
        return "2100";
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with onPageStart in onResume so that time on the "member" page is measured between
        // the two calls.
        UmengAnalytics.onPageEnd("member");
    }

    @Override
    protected void onResume() {
        super.onResume();
        UmengAnalytics.onPageStart("member");
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @OnClick({R.id.wechatyue, R.id.wxPay})
    void payWx() {
        selectPayMethod(1);
    }

    @OnClick({R.id.aliPay, R.id.alPay})
    void payAl() {
        selectPayMethod(2);
    }

    @OnClick({R.id.yue, R.id.yueBg})
    void payYue() {
        selectPayMethod(3);
    }

    /**
     * Selects exactly one of the three icons. Any value other than 1 or 2 selects balance, so 0 or
     * 5 both end on balance.
     */
    public void selectPayMethod(int payType) {
        if (payType == 1) {
            wxPay.setSelected(true);
            alPay.setSelected(false);
            yueBg.setSelected(false);
        } else if (payType == 2) {
            wxPay.setSelected(false);
            alPay.setSelected(true);
            yueBg.setSelected(false);
        } else {
            wxPay.setSelected(false);
            alPay.setSelected(false);
            yueBg.setSelected(true);
        }
    }

    /**
     * Hiding balance also hides its divider and moves the selection back to the stored pay scene
     * or to WeChat. Showing it always selects balance.
     */
    void setBalancePayVisible(boolean visible) {
        if (!visible) {
            yue.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
            if (UserSessionManager.getInstance().getPayScenes() != 0) {
                selectPayMethod(UserSessionManager.getInstance().getPayScenes());
            } else {
                selectPayMethod(1);
            }
        } else {
            selectPayMethod(3);
            yue.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void mainEvent(EventMessage message) {
        super.mainEvent(message);

        if (message instanceof PayResultEvent) {
            // Only type 1 counts as success here; the toast uses the name of the good that was
            // selected when payment started.
            if (((PayResultEvent) message).type == 1) {
                ToastUtils.showToast("恭喜成为" + goodAdapter.selectedGood.name);
                finish();
            }
        }
    }

    private String formatPrice(double price) {
        // "#.##" keeps at most two decimals and drops trailing zeros, using DecimalFormat's
        // default half-even rounding: 19.999 gives "20" and 12.50 gives "12.5".
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        return decimalFormat.format(price);
    }

    void bindBanner(GoodListResponse goodListResponse) {
        // Banner pages come from the same goods list as the adapter rows; each page is a style
        // looked up by vip_id.
        bannerAdapter = new ImageAdapter(buildBannerItems(goodListResponse));
        banner.setAdapter(bannerAdapter);
        banner.setIndicator(new CircleIndicator(AppContext.getApplication()));
        banner.setIndicatorSelectedColorRes(R.color.color_FFB48B51);
        banner.setIndicatorNormalColorRes(R.color.color_FFE0D9D0);
        banner.setIndicatorGravity(1);
        banner.setIndicatorWidth((int) BannerUtils.dp2px(6f), (int) BannerUtils.dp2px(6f));
        banner.setBannerRound(DensityUtil.dp2px(10.0F));
        banner.setBannerGalleryEffect(10, 10);
        banner.addOnPageChangeListener(new ActivityActionHelper(this));
    }

    private List<VipItemStyle> buildBannerItems(GoodListResponse goodListResponse) {
        ArrayList<VipItemStyle> items = new ArrayList<>();
        // Only vip_id 4 to 8 add an entry, so any other id is skipped and the banner can have
        // fewer pages than the list has goods.
        for (ListData listData : goodListResponse.data.list) {
            switch (listData.vip_id) {
                case 4:
                    items.add(new VipItemStyle(R.drawable.pic_member_qt, R.drawable.qt, R.drawable.ic_xz_qt, Color.parseColor("#FF6A727C"), R.drawable._pic_vip_qt));
                    break;
                case 5:
                    items.add(new VipItemStyle(R.drawable.pic_member_by, R.drawable.ic_by, R.drawable.gif_baiyin, Color.parseColor("#FF6A727C"), R.drawable.pic_vip_by2));
                    break;
                case 6:
                    items.add(new VipItemStyle(R.drawable.pic_mermber_hj, R.drawable.ic_hj, R.drawable.gif_huangjin, Color.parseColor("#FF7D6134"), R.drawable.pic_vip_hg2));
                    break;
                case 7:
                    items.add(new VipItemStyle(R.drawable.pic_mermber_bj, R.drawable.ic_bojin, R.drawable.gif_bojin, Color.parseColor("#FF6A727C"), R.drawable.ic_bojin2));
                    break;
                case 8:
                    items.add(new VipItemStyle(R.drawable.pic_member_queen, R.drawable.ic_vw, R.drawable.gif_nvhuang, Color.parseColor("#FF6C4706"), R.drawable.pic_vip_vw2));
                    break;
            }
        }
        return items;
    }

    /**
     * Holds the drawables and text color for one tier's banner page: background, title icons for
     * the current and other states, an animated image and the description color.
     */
    private static final class VipItemStyle {
        public final int backgroundRes;
        public final int iconRes;
        public final int gifRes;
        public final int textColor;
        public final int selectedIconRes;

        private VipItemStyle(int backgroundRes, int iconRes, int gifRes, int textColor, int selectedIconRes) {
            this.backgroundRes = backgroundRes;
            this.iconRes = iconRes;
            this.gifRes = gifRes;
            this.textColor = textColor;
            this.selectedIconRes = selectedIconRes;
        }
    }

    private class ImageAdapter extends BannerAdapter<VipItemStyle, ImageAdapter.BannerViewHolder> {
        public ImageAdapter(List<VipItemStyle> datas) {
            super(datas);
        }

        public class BannerViewHolder extends RecyclerView.ViewHolder {
            public BannerViewHolder(@NonNull View view) {
                super(view);
            }
        }

        @Override
        public ImageAdapter.BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_top, null);
            // The view is inflated without a parent, so its layout params are set here to fill the
            // banner page.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new ImageAdapter.BannerViewHolder(view);
        }

        @Override
        public void onBindView(ImageAdapter.BannerViewHolder holder, VipItemStyle item, int position, int size) {
            // The style is read with getData(position), which is not the item parameter.
            VipItemStyle itemStyle = getData(position);
            ((TextView) holder.itemView.findViewById(R.id.desc)).setTextColor(itemStyle.textColor);
            // While goodList is not loaded, the description and title stay as inflated; the
            // background, animation and avatar are still set below.
            if (goodList != null && goodList.data.list != null) {
                // A position past the end of the goods list returns early, which also skips the
                // background, animation and avatar for that page.
                if (position > goodList.data.list.size() - 1) {
                    return;
                }
                ListData goodData = goodList.data.list.get(position);

                if (currentVipId == goodData.vip_id) {//当前vip一样，就显示到期信息
                    holder.itemView.findViewById(R.id.dqbq).setVisibility(View.VISIBLE);
                    ((TextView) holder.itemView.findViewById(R.id.desc)).setText("到期时间:" + expireDate);
                    ((ImageView) holder.itemView.findViewById(R.id.titleBj)).setImageResource(itemStyle.iconRes);
                } else if (currentVipId == 0) {//非vip，就显示成为会员才有的信息
                    holder.itemView.findViewById(R.id.dqbq).setVisibility(View.GONE);
                    ((TextView) holder.itemView.findViewById(R.id.desc)).setText("成为会员可享更多权益~");
                    ((ImageView) holder.itemView.findViewById(R.id.titleBj)).setImageResource(itemStyle.selectedIconRes);
                } else {//是其他vip，就显示用户等级
                    holder.itemView.findViewById(R.id.dqbq).setVisibility(View.GONE);
                    ((TextView) holder.itemView.findViewById(R.id.desc)).setText("您当前为" + UserSessionManager.getInstance().getVipName(currentVipId));
                    ((ImageView) holder.itemView.findViewById(R.id.titleBj)).setImageResource(itemStyle.selectedIconRes);
                }
            }
            ((FrameLayout) holder.itemView.findViewById(R.id.itemVipBg)).setBackgroundResource(itemStyle.backgroundRes);
            Glide.with(VipActivity.this).load(itemStyle.gifRes).into((ImageView) holder.itemView.findViewById(R.id.xz));
            // Every page shows the current user's avatar from the session, whatever the tier.
            ImageLoader.load((ImageView) holder.itemView.findViewById(R.id.image), UserSessionManager.getInstance().getUserInfo().avatar_url);
        }
    }
}
