/*
 * Binds each profile item of the channel list to one row: avatar, nickname with an optional
 * highlighted keyword, chat state, registration days, tag, city, age, distance, online dot and
 * badges. listType is fixed at construction and only sets the from value passed to the detail
 * screen. setKeyword and setRoundedData change how later rows bind: in rounded mode avatars are
 * blurred and a tap shows the permission dialog from the stored response instead of opening a
 * detail screen.
 */
package com.raldaro.activity.activity.main;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import app.route.params.RouteParams;
import app.image.load.ImageLoader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.business.navigation.Router;
import com.raldaro.activity.R;
import com.raldaro.activity.network.response.HomeIndexResponse;
import com.raldaro.activity.utils.PermissionHelper;
import com.raldaro.activity.utils.TextSpanUtil;
import com.raldaro.activity.utils.UserSessionManager;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class ChannelSingleAdapter extends BaseQuickAdapter<HomeIndexResponse.Data.ListData, BaseViewHolder>
        implements LoadMoreModule {

    /**
     * Channel type from the fragment; 1, 2 and 3 set from to "1", "2" and "5", and other values
     * leave from unset.
     */
    private final int listType;

    /**
     * Null or empty means no highlight.
     */
    private String keyword;

    private HomeIndexResponse indexResponse;

    /**
     * Set together with indexResponse by setRoundedData; read both while binding and when a row is
     * tapped.
     */
    private boolean rounded = false;

    public ChannelSingleAdapter(int listType) {
        super(R.layout.item_single_channel);
        this.listType = listType;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomeIndexResponse.Data.ListData item) {
        //加载头像
        if (rounded) {
            // Blurs with radius 10 and sampling 1; unlike the other path, no placeholder is set.
            Glide.with(helper.getView(R.id.image)).load(item.avatar_url).apply(RequestOptions.bitmapTransform(new BlurTransformation(10, 1))).into((ImageView) helper.getView(R.id.image));
        } else {
            ImageLoader.load((ImageView) helper.getView(R.id.image), item.avatar_url, new ImageLoader.Options.Builder().setPlaceholderResId(R.drawable.home_list_small).build());
        }
        //设置昵称搜索进来在进行高亮处理
        if (!TextUtils.isEmpty(keyword)) {
            // Case-insensitive search for the first occurrence; the colored span runs from it for
            // the keyword's length, e.g. nickname "AnnaB" with keyword "nab" colors 2 to 5.
            int indexKey = item.nickname.toLowerCase().indexOf(keyword.toLowerCase());
            if (indexKey != -1) {
                helper.setText(R.id.nickname, TextSpanUtil.colorRange(item.nickname, new int[]{indexKey, indexKey + keyword.length()}, "#780DF2"));
            } else {
                helper.setText(R.id.nickname, item.nickname);
            }
        } else {
            helper.setText(R.id.nickname, item.nickname);
        }
        //设置聊天状态
        if (item.im_status == 1) {
            ((QMUIFrameLayout) helper.getView(R.id.fl_chat)).setBackgroundColor(Color.parseColor("#F0F0F0"));
            // im_status 1 gets the grey style and second icon; any other value gets the purple
            // style.
            helper.setTextColor(R.id.tv_chat, Color.parseColor("#302E35"));
            helper.setImageResource(R.id.new_chat, R.drawable.ic_home_lyx2);
        } else {
            ((QMUIFrameLayout) helper.getView(R.id.fl_chat)).setBackgroundColor(Color.parseColor("#F7F3FF"));
            helper.setTextColor(R.id.tv_chat, Color.parseColor("#780DF2"));
            helper.setImageResource(R.id.new_chat, R.drawable.ic_home_lyx);
        }
        //设置是否已聊
        if (item.im_tag == 0) {
            // im_tag 0 and 1 set the label text, and any negative value hides it.
            helper.setText(R.id.tv_chat_status, "未聊");
        } else if (item.im_tag == 1) {
            helper.setText(R.id.tv_chat_status, "已聊");
        }
        //小于0隐藏
        helper.setGone(R.id.tv_chat_status, item.im_tag<0);

        //注册31天内显示注册天数
        if (UserSessionManager.getInstance().isRecruiting() && item.create_day < 31){
            // Shows only while the session reports recruiting and create_day is below 31, e.g. 30
            // shows and 31 hides.
            helper.getView(R.id.tv_create_time).setVisibility(View.VISIBLE);
            ((TextView)helper.getView(R.id.tv_create_time)).setText("已注册"+item.create_day+"天");
        }else {
            helper.getView(R.id.tv_create_time).setVisibility(View.GONE);
        }
        //设置附加项
        helper.setText(R.id.relationship, item.relationship);
        // Set again on every bind so the listener captures the item now in this row.
        helper.itemView.setOnClickListener(v -> {
            if (rounded) {
                // Rounded mode expects setRoundedData to have given a non-null response and the
                // context to be a FragmentActivity.
                PermissionHelper.getInstance().checkAndShowPermissionDialog((FragmentActivity) getContext(),
                        indexResponse.data.permission, 0, "");
            } else {
                RouteParams detailParams;
                // When isMaleValue(item.sex) is true, the female detail route opens; otherwise the
                // male one does.
                if (UserSessionManager.getInstance().isMaleValue(item.sex)) {
                    detailParams = new RouteParams("/RouterPathConstants/UserFemaleDetailActivity");
                } else {
                    detailParams = new RouteParams("/RouterPathConstants/UserMaleDetailActivity");
                }
                detailParams.nameParam = item.id;
                if (listType == 1) {
                    detailParams.from = "1";
                } else if (listType == 2) {
                    detailParams.from = "2";
                } else if (listType == 3) {
                    detailParams.from = "5";
                }
                Router.navigate(detailParams);
            }
        });

        //设置男女头标
        ((ImageView) helper.getView(R.id.sexlog)).setImageResource(UserSessionManager.getInstance().isMaleValue(item.sex) ? R.drawable.ic_new_famale : R.drawable.ic_new_man);

        // 设置活跃和新人标签
        String tag = item.tag;
        // isShow is true when the tag is missing, and that hides the view; a non-empty tag other
        // than the two below keeps the view visible without setting its image.
        boolean isShow = tag == null || tag.isEmpty();
        helper.setGone(R.id.iv_tag, isShow);
        if ("活跃".equals(tag)){
            helper.setImageResource(R.id.iv_tag,R.drawable.ic_hy);
        }else if ("新人".equals(tag)){
            helper.setImageResource(R.id.iv_tag,R.drawable.ic_xr_zm);
        }
        //设置城市
        helper.setText(R.id.city, item.city_name);
        //设置年龄
        helper.setText(R.id.age, String.valueOf(item.age));

        // The divider before the distance is hidden when the distance is empty.
        if (TextUtils.isEmpty(item.distance)){
            helper.getView(R.id.view_line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.view_line).setVisibility(View.VISIBLE);
        }
        //设置距离
        helper.setText(R.id.juli, item.distance);
        //设置在线状态
        helper.setText(R.id.online_status, item.online_status);
        //设置在线状态小圆点颜色
        if (item.online_icon == 1) {
            // Icons 1 and 2 show the dot in two colors, 3 hides both dot and text, and other
            // values change neither.
            helper.getView(R.id.user_status).setVisibility(View.VISIBLE);
            helper.getView(R.id.online_status).setVisibility(View.VISIBLE);
            helper.getView(R.id.user_status).setBackgroundColor(Color.parseColor("#FF68E1B5"));
        } else if (item.online_icon == 2) {
            helper.getView(R.id.user_status).setVisibility(View.VISIBLE);
            helper.getView(R.id.online_status).setVisibility(View.VISIBLE);
            helper.getView(R.id.user_status).setBackgroundColor(Color.parseColor("#FFF99865"));
        } else if (item.online_icon == 3) {
            helper.getView(R.id.user_status).setVisibility(View.GONE);
            helper.getView(R.id.online_status).setVisibility(View.GONE);
        }

        // is_confirmed 1 shows the verification badge; a positive vip_id shows the VIP badge with
        // the icon the session maps it to.
        helper.getView(R.id.iv_zrrz).setVisibility(item.is_confirmed == 1 ? View.VISIBLE : View.GONE);
        helper.getView(R.id.home_mlxs).setVisibility(item.vip_id > 0 ? View.VISIBLE : View.GONE);
        if(item.vip_id > 0) {
            ((ImageView) helper.getView(R.id.home_mlxs)).setImageResource(UserSessionManager.getInstance().getVipIcon(item.vip_id));
        }
    }

    /**
     * Applies only to rows bound after the call, since nothing here refreshes the list.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Sets blur and tap mode; like setKeyword, rows already on screen keep their old binding.
     */
    public void setRoundedData(Boolean rounded, HomeIndexResponse resp) {
        this.rounded = rounded;
        this.indexResponse = resp;
    }
}
