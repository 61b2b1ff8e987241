/*
 * Shows one post in a feed card: its text, topic tags, a date badge, a single photo, a video
 * player or a photo grid, and the like and comment counters. The constructor inflates the layout
 * and binds its views; bind(...) then copies one BaseDynamicInfoResponse into those views and
 * keeps it, together with the FragmentManager and Activity, for later clicks. onClick routes taps
 * to detail, video, report or like handling, and likeDynamic sends a like request whose reply goes
 * to DynamicItemCardLikeCallback with this card. updateLikeState redraws the like counter, color
 * and icon from the stored post, so bind must run before any click.
 */
package com.raldaro.activity.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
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
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.image.load.ImageLoader;
import app.network.HttpClientFactory;
import app.route.params.RouteParams;
import app.util.DensityUtil;
import app.util.ToastUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.business.navigation.Router;
import com.raldaro.activity.R;
import com.raldaro.activity.activity.dynamic.DynamicDetailActivity;
import com.raldaro.activity.activity.dynamic.DynamicListPhotoAdapter;
import com.raldaro.activity.activity.dynamic.DynamicListTopicRvAdapter;
import com.raldaro.activity.activity.dynamic.DynamicTopicListActivity;
import com.raldaro.activity.activity.dynamic.ReportDynamicDialog;
import com.raldaro.activity.activity.dynamic.praiseAnim.PraiseAnimHelper;
import com.raldaro.activity.activity.dynamic.praiseAnim.SPRAY_DIRECTION;
import com.raldaro.activity.network.reqeust.DynamicListLikeRequest;
import com.raldaro.activity.network.response.AlumListResponse;
import com.raldaro.activity.network.response.BaseDynamicInfoResponse;
import com.raldaro.activity.utils.UserSessionManager;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class DynamicItemViewCard extends FrameLayout {
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rv_photp)
    RecyclerView rvPhotp;
    @BindView(R.id.rv_theme)
    RecyclerView rvTheme;
    @BindView(R.id.tv_public_info)
    TextView tvPublicInfo;
    @BindView(R.id.ll_agree)
    LinearLayout llAgree;
    @BindView(R.id.ll_chat)
    LinearLayout llChat;
    @BindView(R.id.iv_report)
    ImageView ivReport;
    @BindView(R.id.iv_photo)
    QMUIRadiusImageView ivPhoto;
    @BindView(R.id.fl_photo)
    FrameLayout flPhoto;
    @BindView(R.id.tv_aggre_num)
    TextView tvAggreNum;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.item_view)
    RelativeLayout itemView;
    @BindView(R.id.video_style1)
    FrameLayout video_style1;
    @BindView(R.id.video_style2)
    FrameLayout video_style2;
    @BindView(R.id.player1)
    HideProgressGSYVideoPlayer player;
    @BindView(R.id.player2)
    HideProgressGSYVideoPlayer player2;
    @BindView(R.id.tv_comment)
    TextView tvComments;

    @BindView(R.id.tv_comment_num)
    TextView tv_comment_num;
    @BindView(R.id.tv_day)
    TextView tv_day;
    @BindView(R.id.tv_month)
    TextView tv_month;

    @BindView(R.id.bootom_view)
    View bootom_view;

    /**
     * Set in bind and used only to show the report dialog.
     */
    private FragmentManager fragmentManager;

    private DynamicListPhotoAdapter photoAdapter;
    private DynamicListTopicRvAdapter topicAdapter;
    /**
     * Post shown by the card; null until bind runs, and every click handler and likeDynamic read
     * it.
     */
    BaseDynamicInfoResponse dynamicInfo;

    /**
     * Set in bind; used as the host for the praise animation and to check whether the card sits on
     * a topic list screen.
     */
    private Activity activity;

    /**
     * One handler for the four clickable views; the click wiring in
     * DynamicItemViewCard_ViewBinding calls it with the tapped view.
     */
    @OnClick({R.id.item_view, R.id.ll_chat, R.id.iv_report, R.id.ll_agree})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_chat:
                if (getContext() instanceof DynamicDetailActivity) {
                    ((DynamicDetailActivity) getContext()).onCommentClick(true);
                }
                // falls through: outside the detail screen the chat button opens the dynamic like the card itself
            case R.id.item_view:
                // On the detail screen the card is already the open post, so a card tap does
                // nothing and a chat tap only calls onCommentClick above.
                if (getContext() instanceof DynamicDetailActivity) return;
                // Type 1 posts open through UserSessionManager; any other type is treated as a
                // video and routed to the video player with the whole post as data.
                if (dynamicInfo.getType() == 1) {
                    UserSessionManager.getInstance().fetchMomentDetail(dynamicInfo.getId());
                } else {
                    RouteParams intent = new RouteParams("/RouterPathConstants/VideoItemPlayerActivity");
                    intent.data = dynamicInfo;
                    Router.navigate(intent);
                }
                break;
            case R.id.ll_agree:
                // The animation starts whether or not likeDynamic returned early on the ten-like
                // limit.
                likeDynamic();
                PraiseAnimHelper.startPraiseAnim(activity, this.ivLike, SPRAY_DIRECTION.DIRECTION_RIGHT);
                break;
            case R.id.iv_report:
                ReportDynamicDialog.Companion.show(fragmentManager, dynamicInfo.getUid(), dynamicInfo.getId());
                break;
        }
    }

    /**
     * Shows an empty counter for the exact string "0" and the raw text otherwise; s must not be
     * null because equals is called on it.
     */
    public void setTvComments(String s) {
        if (s.equals("0")) {
            tv_comment_num.setText("");
        } else {
            tv_comment_num.setText(s);
        }

    }

    public DynamicItemViewCard(@NonNull Context context) {
        this(context, null);
    }

    public DynamicItemViewCard(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout must be inflated into this frame before ButterKnife.bind, because binding looks
     * up each id among the inflated children.
     */
    public DynamicItemViewCard(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.item_layout_dynamic_card, this);
        ButterKnife.bind(this);


    }


    /**
     * Fills every view from dynamicInfo and may run again on the same card, so each view's
     * visibility is set explicitly on both branches. hideBottomView true makes the bottom view
     * invisible.
     */
    public void bind(BaseDynamicInfoResponse dynamicInfo, FragmentManager fragmentManager, Activity activity, boolean hideBottomView) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.dynamicInfo = dynamicInfo;
        tvContent.setText(dynamicInfo.getContent());

        if (TextUtils.isEmpty(dynamicInfo.getContent())) {
            tvContent.setVisibility(GONE);
        } else {
            tvContent.setVisibility(VISIBLE);
        }

        // Topic list is hidden when the post has no tags; getTags() must not return null here.
        if (dynamicInfo.getTags().size() == 0) {
            rvTheme.setVisibility(GONE);
        } else {
            rvTheme.setVisibility(VISIBLE);
        }

        // Zero or negative comment counts show as an empty label instead of "0".
        if (dynamicInfo.getComments() <= 0) {
            tv_comment_num.setText("");
        } else {
            tv_comment_num.setText("" + dynamicInfo.getComments());
        }


        // getDate() holds seconds; multiplying by 1000L makes the product a long in milliseconds,
        // so a value such as 2,000,000,000 does not overflow int.
        Date date = new Date(dynamicInfo.getDate() * 1000L);


        // "dd" gives a two-digit day, for example "07", formatted in the device's default time
        // zone.
        SimpleDateFormat sdf = new SimpleDateFormat("dd");

        String day = sdf.format(date);

        // Month is two digits followed by the character 月, for example "03月".
        SimpleDateFormat sdf2 = new SimpleDateFormat("MM月");

        String month = sdf2.format(date);


        tv_day.setText(day);
        tv_month.setText(month);


        // New adapters on each bind, so data and click listeners from an earlier post do not carry
        // over; they must exist before showMedia, which attaches photoAdapter to the grid.
        photoAdapter = new DynamicListPhotoAdapter();
        topicAdapter = new DynamicListTopicRvAdapter();


        showMedia(dynamicInfo);

        topicAdapter.setNewData(dynamicInfo.getTags());
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rvTheme.setLayoutManager(layoutManager);
        rvTheme.setAdapter(topicAdapter);


        String city_name = dynamicInfo.getCity_name();

        // A dot separator goes before the city only when both the city and the create time are
        // non-empty.
        if (!TextUtils.isEmpty(dynamicInfo.getCity_name()) && !TextUtils.isEmpty(dynamicInfo.getCreate_time()))
            city_name = "·" + dynamicInfo.getCity_name();


        String distance = dynamicInfo.getDistance();

        if (!TextUtils.isEmpty(dynamicInfo.getDistance()))
            distance = "·" + dynamicInfo.getDistance();

        // With create time "10:00", city "X" and distance "2km" the line reads "10:00·X·2km".
        tvPublicInfo.setText(dynamicInfo.getCreate_time() + city_name + distance);


        // A grid tap converts every image of the post into an ItemData with file_type 1 and opens
        // the URL viewer starting at the tapped position.
        photoAdapter.setOnItemClickListener((adapter, view, position) -> {
            ArrayList<AlumListResponse.ItemData> data = new ArrayList<>();
            for (BaseDynamicInfoResponse.Image item : dynamicInfo.getImages()) {
                AlumListResponse.ItemData itemData = new AlumListResponse.ItemData();
                itemData.file_type = 1;
                itemData.url = item.getUrl();
                itemData.item_id = item.getItem_id();
                data.add(itemData);
            }
            RouteParams routeParams = new RouteParams("/RouterPathConstants/UrlViewerActivity");
            routeParams.listData = AlumListResponse.toUrlData(data);
            routeParams.nameParam = position;
            Router.navigate(routeParams);
        });


        topicAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (activity instanceof DynamicTopicListActivity) {
                // When the card is already inside the topic list for the tapped tag, the tap is
                // ignored so the same list is not opened again.
                if (((DynamicTopicListActivity) activity).id == dynamicInfo.getTags().get(position).getId()) {
                    return;
                }
            }
            RouteParams routeParams = new RouteParams("/RouterPathConstants/DynamicTopicListActivity");
            routeParams.nameParam = dynamicInfo.getTags().get(position).getName();
            routeParams.data = dynamicInfo.getTags().get(position).getId();
            Router.navigate(routeParams);
        });

        if (hideBottomView) bootom_view.setVisibility(INVISIBLE);

        // Run last so the counter reflects the post just stored.
        updateLikeState();

    }


    private void likeDynamic() {
        // At ten or more likes from this user the request is not sent and a toast saying at most
        // ten likes is shown.
        if (dynamicInfo.getSelf_like_number() >= 10) {
            ToastUtils.showToast("最多赞十次");
            return;
        }

        final DynamicListLikeRequest request = new DynamicListLikeRequest();
        request.id = dynamicInfo.getId();
        request.number = 1;
        // Each tap asks for exactly one like; the reply is handled by DynamicItemCardLikeCallback,
        // which receives this card.
        HttpClientFactory.request(request, new DynamicItemCardLikeCallback(this));
    }


    /**
     * Picks the layout from the number of entries in getImages(): none hides all media, one shows
     * a photo (type 1) or a video (any other type), two or more show a grid.
     */
    private void showMedia(BaseDynamicInfoResponse dynamicInfo) {
        if (dynamicInfo.getImages().size() == 0) {
            flPhoto.setVisibility(GONE);
            video_style1.setVisibility(GONE);
            video_style2.setVisibility(GONE);
        } else if (dynamicInfo.getImages().size() == 1) {
            if (dynamicInfo.getType() == 1) {

                flPhoto.setVisibility(VISIBLE);
                ivPhoto.setVisibility(VISIBLE);

                video_style1.setVisibility(GONE);
                video_style2.setVisibility(GONE);
                rvPhotp.setVisibility(GONE);
                ImageLoader.load(ivPhoto, dynamicInfo.getImages().get(0).getUrl());


                ivPhoto.setOnClickListener(new DynamicItemCardImageClickListener(this, dynamicInfo));
            } else {
                // For a video post the single entry's URL is the video itself; the photo views are
                // hidden and one of two player frames is chosen.
                flPhoto.setVisibility(VISIBLE);
                ivPhoto.setVisibility(GONE);
                video_style1.setVisibility(GONE);
                video_style2.setVisibility(GONE);
                rvPhotp.setVisibility(GONE);

                int snap_time = dynamicInfo.getSnap_time();

                // Width not greater than height, including square, uses the first player frame;
                // wider videos use the second.
                if (dynamicInfo.getWidth() <= dynamicInfo.getHeight()) {
                    player.setVisibility(VISIBLE);
                    player2.setVisibility(GONE);

                    ImageView imageView = new ImageView(getContext());

                    // The thumbnail is the same URL with a snapshot query carrying snap_time,
                    // loaded into a fresh ImageView that the player takes over.
                    ImageLoader.load(imageView, dynamicInfo.getImages().get(0).getUrl() + "?x-oss-process=video/snapshot,t_" + snap_time + ",m_fast,ar_auto,f_jpg");

                    player.setThumbImageView(imageView);
                    player.setUp(dynamicInfo.getImages().get(0).getUrl(), true, "");
                    player.setDismissControlTime(100);
                    player.setNeedShowWifiTip(false);
                    video_style1.setVisibility(VISIBLE);
                    // Tapping the video frame opens the full video player, the same route a card
                    // tap uses for non-type-1 posts.
                    video_style1.setOnClickListener(v -> {
                        RouteParams intent = new RouteParams("/RouterPathConstants/VideoItemPlayerActivity");
                        intent.data = dynamicInfo;
                        Router.navigate(intent);

                    });
                } else {
                    video_style2.setVisibility(VISIBLE);
                    player.setVisibility(GONE);
                    player2.setVisibility(VISIBLE);
                    ImageView imageView = new ImageView(getContext());

                    ImageLoader.load(imageView, dynamicInfo.getImages().get(0).getUrl() + "?x-oss-process=video/snapshot,t_" + snap_time + ",m_fast,ar_auto,f_jpg");

                    player2.setThumbImageView(imageView);
                    player2.setDismissControlTime(100);
                    player2.setNeedShowWifiTip(false);
                    player2.setUp(dynamicInfo.getImages().get(0).getUrl(), true, "");


                    video_style2.setOnClickListener(v -> {
                        RouteParams intent = new RouteParams("/RouterPathConstants/VideoItemPlayerActivity");
                        intent.data = dynamicInfo;
                        Router.navigate(intent);

                    });

                }

            }
        } else {
            // Two or more images use the grid and hide the single photo and both video frames.
            flPhoto.setVisibility(VISIBLE);
            ivPhoto.setVisibility(GONE);
            rvPhotp.setVisibility(VISIBLE);
            video_style1.setVisibility(GONE);
            video_style2.setVisibility(GONE);
            rvPhotp.setAdapter(photoAdapter);

            rvPhotp.setNestedScrollingEnabled(false);


            // bind can run repeatedly on the same card, so the 4dp spacing decoration is added
            // only once; adding it each time would stack the spacing.
            if (rvPhotp.getItemDecorationCount() == 0) {
                rvPhotp.addItemDecoration(new GridSpacingItemDecoration(DensityUtil.dp2px(4.0F), DensityUtil.dp2px(4.0F)));
            }


            photoAdapter.setNewData(dynamicInfo.getImages());
            // Four images use a 2-column grid narrowed to make a 2×2 square block; any other count
            // uses 3 columns at full width.
            if (dynamicInfo.getImages().size() == 4) {
                ViewGroup.LayoutParams params = rvPhotp.getLayoutParams();
                // On a 1080 px screen where 30dp is 90 px: 1080 * 2 / 3 = 720, minus 90 gives 630
                // px.
                int screenWidth = DensityUtil.getScreenWidth() * 2 / 3 - DensityUtil.dp2px(30.0F);
                params.width = screenWidth;

                rvPhotp.setLayoutParams(params);
                rvPhotp.setLayoutManager(new GridLayoutManager(getContext(), 2));
            } else {
                // Resets the width a four-image post may have narrowed on an earlier bind of this
                // card.
                rvPhotp.getLayoutParams().width = LayoutParams.MATCH_PARENT;
                rvPhotp.setLayoutManager(new GridLayoutManager(getContext(), 3));
            }
        }

    }

    /**
     * Zero or fewer likes shows the word 赞 in place of a number.
     */
    final void updateLikeState() {
        if (dynamicInfo.getLikes() > 0) {
            tvAggreNum.setText("" + dynamicInfo.getLikes());
        } else {
            tvAggreNum.setText("赞");
        }
        // getSelf_like() 0 picks the not-liked text color; any other value picks the liked color.
        if (dynamicInfo.getSelf_like() == 0) {
            tvAggreNum.setTextColor(Color.parseColor("#616065"));
        } else {
            tvAggreNum.setTextColor(Color.parseColor("#FF46BD"));
        }

        // The liked icon is used only when getSelf_like() is exactly 1.
        ivLike.setImageResource(dynamicInfo.getSelf_like() == 1 ? R.drawable.ic_dt_dz : R.drawable.ic_dt_wdz);
    }

}
