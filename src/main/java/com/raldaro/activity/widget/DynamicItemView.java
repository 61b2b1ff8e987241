/*
 * Renders one feed post into an inflated card and turns taps on its parts into navigation,
 * reporting, liking or analytics. A caller builds the view, then calls bindData with a post, a
 * FragmentManager and an Activity; bindData fills the header, text, topics, location line, media
 * area and review status, then refreshes the like display. bindData stores the post, the activity
 * and the manager in fields that onClick and sendLike read later, so it must run before any click
 * is handled. The view can be rebound with a new post, and each bind replaces the adapters and
 * click listeners.
 */
package com.raldaro.activity.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

import app.core.analytics.Analytics;
import app.core.analytics.EventBuilder;
import app.util.DensityUtil;
import app.util.ToastUtils;
import app.image.load.ImageLoader;
import app.network.HttpClientFactory;
import app.route.params.RouteParams;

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
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.ArrayList;

/**
 * Card view for a single post; every field below is bound to a child of item_layout_dynamic by
 * ButterKnife in the constructor.
 */
public class DynamicItemView extends FrameLayout {
    /**
     * Marked nullable so binding does not fail when the layout has no avatar view.
     */
    @BindView(R.id.iv_avatar)
    @Nullable
    QMUIRadiusImageView ivAvatar;
    @BindView(R.id.tv_comment)
    TextView tvComments;
    @BindView(R.id.tv_comment_num)
    TextView tv_comment_num;

    /**
     * Sets the comment count text directly, using an empty label for the string "0" in the same
     * way bindData does for a zero count.
     */
    public void setTvComments(String tvComments) {
        if (tvComments.equals("0")) {
            this.tv_comment_num.setText("");
        } else {
            this.tv_comment_num.setText(tvComments);
        }
    }

    @BindView(R.id.item_view)
    RelativeLayout itemView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.age)
    TextView age;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.rnrz)
    ImageView rnrz;
    @BindView(R.id.sexlog)
    ImageView sexlog;
    @BindView(R.id.ll_agree)
    LinearLayout llAgree;
    @BindView(R.id.tv_aggre_num)
    TextView tvAggreNum;
    @BindView(R.id.iv_like)
    ImageView ivLike;

    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.rl_head)
    RelativeLayout rlHead;

    @BindView(R.id.iv_report)
    ImageView ivReport;
    @BindView(R.id.tv_public_info)
    TextView tvPublicInfo;

    @BindView(R.id.player1)
    HideProgressGSYVideoPlayer player;

    @BindView(R.id.player2)
    HideProgressGSYVideoPlayer player2;
    @BindView(R.id.rv_photp)
    RecyclerView rvPhotp;
    @BindView(R.id.rv_theme)
    RecyclerView rvTheme;
    @BindView(R.id.ll_sex_bg)
    QMUILinearLayout llSexBg;

    @BindView(R.id.iv_photo)
    QMUIRadiusImageView ivPhoto;
    @BindView(R.id.btn_chat)
    Button btnChat;

    @BindView(R.id.fl_head)
    FrameLayout flHead;

    @BindView(R.id.tv_check_status)
    TextView tvCheckStatus;

    @BindView(R.id.fl_check_status)
    FrameLayout flCheckStatus;
    @BindView(R.id.ll_checking)
    LinearLayout llChecking;

    @BindView(R.id.tv_reason)
    TextView tvReason;

    @BindView(R.id.fl_reason)
    FrameLayout flReason;
    @BindView(R.id.fl_photo)
    FrameLayout flPhoto;

    @BindView(R.id.video_style1)
    FrameLayout video_style1;

    @BindView(R.id.video_style2)
    FrameLayout video_style2;
    @BindView(R.id.ll_chat)
    LinearLayout llChat;

    /**
     * Both adapters are created anew on every bindData call, so each rebind drops the previous
     * adapter's data and listeners.
     */
    private DynamicListPhotoAdapter photoAdapter;
    private DynamicListTopicRvAdapter topicAdapter;
    /**
     * The post most recently passed to bindData; onClick, sendLike and updateLikeState all read
     * it.
     */
    BaseDynamicInfoResponse dynamicInfo;
    private Activity activity;
    private FragmentManager fragmentManager;

    public DynamicItemView(@NonNull Context context) {
        this(context, null);
    }

    public DynamicItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates the card layout into this FrameLayout; binding must come after so the annotated
        // ids resolve to the inflated children.
        inflate(getContext(), R.layout.item_layout_dynamic, this);
        ButterKnife.bind(this);
    }

    public void bindData(BaseDynamicInfoResponse dynamicInfo, FragmentManager fragmentManager, Activity activity) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.dynamicInfo = dynamicInfo;
        ImageLoader.load(ivAvatar, dynamicInfo.getAvatar_url());
        tvName.setText(dynamicInfo.getNickname());
        age.setText(dynamicInfo.getAge());
        // Visibility of this icon depends on vip_id being 1 or more, while its image is chosen
        // later from the sex value.
        ivSex.setVisibility(dynamicInfo.getVip_id() >= 1 ? VISIBLE : GONE);
        rnrz.setVisibility(dynamicInfo.is_confirmed() == 0 ? GONE : VISIBLE);
        tvContent.setText(dynamicInfo.getContent());
        //内容
        if (TextUtils.isEmpty(dynamicInfo.getContent())) {
            tvContent.setVisibility(GONE);
        } else {
            tvContent.setVisibility(VISIBLE);
        }

        //话题
        if (dynamicInfo.getTags().size() == 0) {
            rvTheme.setVisibility(GONE);
        } else {
            rvTheme.setVisibility(VISIBLE);
        }

        //评论数量展示
        if (dynamicInfo.getComments() > 0) {
            this.tv_comment_num.setText("" + dynamicInfo.getComments());
        } else {
            this.tv_comment_num.setText("");
        }
        // Adapters are created before updatePhotos because its multi-image branch attaches
        // photoAdapter to the grid.
        photoAdapter = new DynamicListPhotoAdapter();
        topicAdapter = new DynamicListTopicRvAdapter();
        updatePhotos(dynamicInfo);
        topicAdapter.setNewData(dynamicInfo.getTags());
        // Flexbox lays topic chips out left to right and wraps them onto new lines, unlike a
        // fixed-column grid.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rvTheme.setLayoutManager(flexboxLayoutManager);
        rvTheme.setAdapter(topicAdapter);
        String cityName = dynamicInfo.getCity_name();
        // A separator dot goes before the city only when a time precedes it; for example time
        // "2h", city "X" and distance "1km" give "2h·X·1km".
        if (!TextUtils.isEmpty(dynamicInfo.getCity_name()) && !TextUtils.isEmpty(dynamicInfo.getCreate_time()))
            cityName = "·" + dynamicInfo.getCity_name();
        String distance = dynamicInfo.getDistance();
        // The distance gets its dot only when a city is present to separate it from.
        if (!TextUtils.isEmpty(dynamicInfo.getDistance()) && !TextUtils.isEmpty(dynamicInfo.getCity_name()))
            distance = "·" + dynamicInfo.getDistance();
        tvPublicInfo.setText(dynamicInfo.getCreate_time() + cityName + distance);
        // Opens the image viewer on the tapped picture: every image of the post is copied into the
        // viewer's item type and the tapped index is passed as the start position.
        photoAdapter.setOnItemClickListener((adapter, view, position) -> {
            ArrayList<AlumListResponse.ItemData> urls = new ArrayList<>();
            for (BaseDynamicInfoResponse.Image imageBean : dynamicInfo.getImages()) {
                AlumListResponse.ItemData candidateItem = new AlumListResponse.ItemData();
                candidateItem.file_type = 1;
                candidateItem.url = imageBean.getUrl();
                candidateItem.item_id = imageBean.getItem_id();
                urls.add(candidateItem);
            }
            RouteParams ri = new RouteParams("/RouterPathConstants/UrlViewerActivity");
            ri.listData = AlumListResponse.toUrlData(urls);
            ri.nameParam = position;
            ri.from = "no";
            Router.navigate(ri);

        });


        // Tapping a topic opens that topic's list, passing its name and id.
        topicAdapter.setOnItemClickListener((adapter, view, position) -> {
            // When this card already sits inside a topic list showing the same topic id, the tap
            // does nothing, so the same list is not opened over itself.
            if (activity instanceof DynamicTopicListActivity) {
                if (((DynamicTopicListActivity) activity).id == dynamicInfo.getTags().get(position).getId()) {
                    return;
                }
            }
            RouteParams ri = new RouteParams("/RouterPathConstants/DynamicTopicListActivity");
            ri.nameParam = dynamicInfo.getTags().get(position).getName();
            ri.data = dynamicInfo.getTags().get(position).getId();
            Router.navigate(ri);
        });

        //性别
        if (UserSessionManager.getInstance().isMaleValue(dynamicInfo.getSex())) {
            ivSex.setImageResource(R.drawable.ic_home_mlxs);
            sexlog.setImageResource(R.drawable.ic_zl_famale);
            llSexBg.setBackgroundColor(Color.parseColor("#FF99E0"));
        } else {
            ivSex.setImageResource(R.drawable.ic_home_mlxs);
            sexlog.setImageResource(R.drawable.ic_zl_man);
            llSexBg.setBackgroundColor(Color.parseColor("#00DCFF"));
        }

        // INVISIBLE rather than GONE keeps the button's space, so the header layout does not shift
        // on the viewer's own posts.
        if (UserSessionManager.getInstance().getUserId() == dynamicInfo.getUid()) {
            btnChat.setVisibility(View.INVISIBLE);
        } else {
            btnChat.setVisibility(VISIBLE);
        }

        if (TextUtils.isEmpty(dynamicInfo.getStatus_name())) {
            flCheckStatus.setVisibility(View.GONE);
        } else {
            flCheckStatus.setVisibility(VISIBLE);
            tvCheckStatus.setText(dynamicInfo.getStatus_name());
        }
        if (TextUtils.isEmpty(dynamicInfo.getMemo())) {
            flReason.setVisibility(View.GONE);
        } else {
            flReason.setVisibility(VISIBLE);
            tvReason.setText(dynamicInfo.getMemo());
        }

        // The shared review container stays visible if either the status name or the memo is
        // present.
        if (TextUtils.isEmpty(dynamicInfo.getStatus_name()) && TextUtils.isEmpty(dynamicInfo.getMemo())) {
            llChecking.setVisibility(View.GONE);
        } else {
            llChecking.setVisibility(VISIBLE);
        }

        //点赞状态
        updateLikeState();

    }


    /**
     * One handler for six tap targets; dynamicInfo, activity and fragmentManager come from the
     * last bindData call.
     */
    @OnClick({R.id.iv_report, R.id.ll_agree, R.id.item_view, R.id.btn_chat, R.id.fl_head, R.id.ll_chat})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_report:
                ReportDynamicDialog.Companion.show(fragmentManager, dynamicInfo.getUid(), dynamicInfo.getId());
                break;
            case R.id.ll_agree:
                // The praise animation starts right after sendLike whether or not sendLike sent a
                // request, so it also plays when the like limit is reached.
                sendLike();
                PraiseAnimHelper.startPraiseAnim(activity, ivLike, SPRAY_DIRECTION.DIRECTION_RIGHT);
                break;
            case R.id.btn_chat:
            case R.id.fl_head:
                // Avatar and chat button log the same click event, with position "2" inside the
                // detail screen and "1" elsewhere, before opening the poster's profile.
                EventBuilder builder = EventBuilder.create();
                if (getContext() instanceof DynamicDetailActivity) {
                    builder.put("position", "2");
                } else {
                    builder.put("position", "1");
                }

                Analytics.getInstance().trackClick("3710", builder);
                RouteParams ri;
                // The profile screen is picked from the poster's sex value, and the poster's uid
                // is passed as nameParam with source "10".
                if (UserSessionManager.getInstance().isMaleValue(dynamicInfo.getSex())) {
                    ri = new RouteParams("/RouterPathConstants/UserFemaleDetailActivity");
                } else {
                    ri = new RouteParams("/RouterPathConstants/UserMaleDetailActivity");
                }
                ri.nameParam = dynamicInfo.getUid();
                ri.from = "10";
                Router.navigate(ri);
                break;
            // Inside the detail screen the comment area opens comment input and stops; elsewhere
            // there is no break, so it falls through and behaves like a tap on the card.
            case R.id.ll_chat:
                if (getContext() instanceof DynamicDetailActivity) {
                    ((DynamicDetailActivity) getContext()).onCommentClick(true);
                    return;
                }
            case R.id.item_view:
                // Already on the detail screen, a card tap has nowhere further to go.
                if (getContext() instanceof DynamicDetailActivity) {
                    return;
                }
                // Type 1 posts are opened through fetchMomentDetail with the post id; other types
                // open the video player screen with the whole post.
                if (dynamicInfo.getType() == 1) {
                    UserSessionManager.getInstance().fetchMomentDetail(dynamicInfo.getId());
                } else {
                    RouteParams ri1 = new RouteParams("/RouterPathConstants/VideoItemPlayerActivity");
                    ri1.data = dynamicInfo;
                    Router.navigate(ri1);
                }
                break;
        }
    }

    /**
     * Sends a single like for the post once the viewer's own like count for it is below 10; at 10
     * or more it only shows a toast.
     */
    private void sendLike() {
        if (dynamicInfo.getSelf_like_number() >= 10) {
            ToastUtils.showToast("最多赞十次");
            return;
        }
        DynamicListLikeRequest req = new DynamicListLikeRequest();
        req.id = dynamicInfo.getId();
        req.number = 1;
        // Applying the result to the view is left to DynamicItemLikeCallback, which is given this
        // view.
        HttpClientFactory.request(req, new DynamicItemLikeCallback(this));


    }

    /**
     * Picks the media layout from the image count: none hides all media, one shows a photo or a
     * video, and two or more show a grid.
     */
    private void updatePhotos(final BaseDynamicInfoResponse item) {
        if (item.getImages().size() == 0) {
            flPhoto.setVisibility(GONE);
            video_style1.setVisibility(GONE);
            video_style2.setVisibility(GONE);
        } else if (item.getImages().size() == 1) {
            // Only in the single-item case does the post type decide between photo and video; with
            // two or more items the grid is always used.
            if (item.getType() == 1) {
                flPhoto.setVisibility(View.VISIBLE);
                ivPhoto.setVisibility(VISIBLE);
                video_style1.setVisibility(GONE);
                video_style2.setVisibility(GONE);
                rvPhotp.setVisibility(GONE);
                ImageLoader.load(ivPhoto, item.getImages().get(0).getUrl());
                ivPhoto.setOnClickListener(new DynamicItemImageClickListener(this, item));
            } else {
                // The snap time is placed in the thumbnail URL's query, which asks the storage
                // service for a JPEG frame at that time to use as the player thumbnail.
                int snapTime = item.getSnap_time();
                flPhoto.setVisibility(View.VISIBLE);
                ivPhoto.setVisibility(GONE);
                video_style1.setVisibility(GONE);
                video_style2.setVisibility(GONE);
                rvPhotp.setVisibility(GONE);
                // Portrait or square video (width not larger than height) uses the first player
                // and container; wider video uses the second.
                if (item.getWidth() <= item.getHeight()) {
                    player.setVisibility(VISIBLE);
                    player2.setVisibility(GONE);
                    ImageView imageView = new ImageView(getContext());
                    ImageLoader.load(imageView, item.getImages().get(0).getUrl() + "?x-oss-process=video/snapshot,t_" + snapTime + ",m_fast,ar_auto,f_jpg");
                    player.setThumbImageView(imageView);
                    player.setUp(item.getImages().get(0).getUrl(), true, "");
                    // The players play inline on the card, while a tap on the surrounding
                    // container opens the full video player screen with the post.
                    player.setDismissControlTime(100);
                    player.setNeedShowWifiTip(false);
                    video_style1.setVisibility(VISIBLE);
                    video_style1.setOnClickListener(view -> {
                        RouteParams ri1 = new RouteParams("/RouterPathConstants/VideoItemPlayerActivity");
                        ri1.data = item;
                        Router.navigate(ri1);
                    });
                } else {
                    video_style2.setVisibility(VISIBLE);
                    player.setVisibility(GONE);
                    player2.setVisibility(VISIBLE);
                    ImageView imageView = new ImageView(getContext());

                    ImageLoader.load(imageView, item.getImages().get(0).getUrl() + "?x-oss-process=video/snapshot,t_" + snapTime + ",m_fast,ar_auto,f_jpg");

                    player2.setThumbImageView(imageView);
                    player2.setDismissControlTime(100);
                    player2.setNeedShowWifiTip(false);
                    player2.setUp(item.getImages().get(0).getUrl(), true, "");
                    video_style2.setOnClickListener(view -> {
                        RouteParams ri1 = new RouteParams("/RouterPathConstants/VideoItemPlayerActivity");
                        ri1.data = item;
                        Router.navigate(ri1);
                    });
                }


            }

        } else {
            flPhoto.setVisibility(View.VISIBLE);
            ivPhoto.setVisibility(GONE);
            rvPhotp.setVisibility(View.VISIBLE);
            video_style1.setVisibility(GONE);
            video_style2.setVisibility(GONE);
            // Nested scrolling is turned off so the grid scrolls with the outer list instead of on
            // its own.
            rvPhotp.setAdapter(photoAdapter);
            rvPhotp.setNestedScrollingEnabled(false);
            // The decoration is added only once, because rebinding would otherwise stack another
            // 4dp spacing decoration on each call.
            if (rvPhotp.getItemDecorationCount() == 0) {
                rvPhotp.addItemDecoration(new GridSpacingItemDecoration(DensityUtil.dp2px(4.0F), (DensityUtil.dp2px(4.0F))));
            }
            photoAdapter.setNewData(item.getImages());
            // Four images are shown as a 2×2 grid narrowed to two thirds of the screen minus 30dp;
            // with a 1080px screen and 90px for 30dp that is 720 − 90 = 630px.
            if (item.getImages().size() == 4) {
                ViewGroup.LayoutParams layoutParams = rvPhotp.getLayoutParams();
                layoutParams.width = DensityUtil.getScreenWidth() * 2 / 3 - DensityUtil.dp2px(30.0F);
                rvPhotp.setLayoutParams(layoutParams);
                rvPhotp.setLayoutManager(new GridLayoutManager(getContext(), 2));
            } else {
                // All other counts use three columns; this branch changes the width on the
                // existing params object without calling setLayoutParams.
                ViewGroup.LayoutParams layoutParams = rvPhotp.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                rvPhotp.setLayoutManager(new GridLayoutManager(getContext(), 3));
            }
        }
    }

    /**
     * Redraws the like count, text color and heart icon from dynamicInfo; bindData calls it last,
     * and it is package-visible so code outside the class in this package can also call it.
     */
    final void updateLikeState() {


        // A zero count shows the placeholder word instead of "0".
        if (dynamicInfo.getLikes() > 0) {
            tvAggreNum.setText("" + dynamicInfo.getLikes());
        } else {
            tvAggreNum.setText("赞");
        }

        // Text color and icon use the viewer's own like flag, not the total count.
        if (dynamicInfo.getSelf_like() == 0) {
            tvAggreNum.setTextColor(Color.parseColor("#616065"));
        } else {
            tvAggreNum.setTextColor(Color.parseColor("#FF46BD"));
        }

        ivLike.setImageResource(dynamicInfo.getSelf_like() == 1 ? R.drawable.ic_dt_dz : R.drawable.ic_dt_wdz);


    }
}
