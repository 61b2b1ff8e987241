/*
 * Wraps a ViewPager in a RelativeLayout to show a looping carousel of poster pages. It can add dot
 * indicators, a zoom transition, timed auto-advance and a hint line. Call order: initBanner or
 * initBannerWithScale inflates the layout and fixes pageCount; setPosterShare creates the
 * BannerPagerAdapter and jumps to startIndex; optional styling follows; show attaches the inflated
 * root. The pager's raw position is reduced modulo pageCount into currentPosition, which drives
 * the dots, the hint text, the page callback and the view returned by getShareView. AutoScrollTask
 * advances one page per interval on a Handler and pauses while the pager is touched.
 */
package com.raldaro.activity.widget.gallery;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.raldaro.activity.R;
import com.raldaro.activity.network.response.PosterShareResponse;
import com.raldaro.activity.utils.TextSpanUtil;
import com.raldaro.activity.utils.UserSessionManager;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class BannerViewPager extends RelativeLayout implements ViewPager.OnPageChangeListener {
  private ViewPager viewPager;
  private BannerPagerAdapter pagerAdapter;
  private LinearLayout indicatorLayout;
  /**
   * Equals min(image count, 9) and is set only by the first init call, because imageList is
   * non-null after that.
   */
  private int pageCount;
  public int currentPosition = 0;
  /**
   * A raw pager position far from zero so the user can swipe backwards. initBanner snaps it to a
   * multiple of pageCount, or to two past one.
   */
  public int startIndex = 2000;
  private long lastTimestamp = 0;
  private View rootView;
  /**
   * Multiplied by 1000 when posted, so it is in seconds: startAutoPlay(3) gives a 3000 ms delay.
   */
  private int autoPlayInterval = 5000;
  /**
   * Set when a finger lifts. The next run then skips one advance and only reschedules.
   */
  boolean pendingResume = false;
  Handler handler = null;
  AutoScrollTask autoScrollTask = null;
  private OnPageChangeCallback pageChangeCallback;
  private int selectedRes = R.drawable.icon_selected_point, unselectedRes = R.drawable.icon_unselected_point;
  private List<Object> imageList;
  private long lastAutoPlayTime = 0;
  private Activity activity;
  private TextView tipsText;
  private ImageView indicators[];
  private boolean hasIndicators = false;
  private String title;
  public PosterShareResponse posterShare;

  public BannerViewPager(Context context) {
    super(context);
    // Inflation and dp conversion use this activity, so a context that is not an Activity makes
    // the cast throw ClassCastException.
    this.activity = (Activity) context;
  }

  /**
   * 设置背景圆点
   *
   * @param index 要设置页面的索引
   */
  private void setImageBackground(int index) {
    if (hasIndicators) {
      for (int i = 0; i < indicators.length; i++) {
        if (i == index) {
          indicators[i].setImageResource(selectedRes);
        } else {
          indicators[i].setImageResource(unselectedRes);
        }
      }
    }
  }

  public View getFirstLayout() {
    // Returns null when no adapter exists yet, or when the page for the current image index has
    // not been instantiated.
    return pagerAdapter == null ? null : pagerAdapter.getCachedView(currentPosition);
  }

  public BannerViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.activity = (Activity) context;
  }

  public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.activity = (Activity) context;
  }

  @Nullable
  public View getShareView() {
    // Same lookup as getFirstLayout.
    return pagerAdapter == null ? null : pagerAdapter.getCachedView(currentPosition);
  }

  /**
   * 初始化轮播图
   *
   * @param zoom      是否缩放
   */
  public BannerViewPager initBanner(List<Object> images, boolean zoom, String shareText) {
    // Stored and later passed to the adapter as its shareUrl, which becomes the QR code content.
    title = shareText;
    validateList(images);

    // Later init calls keep the first list and its pageCount.
    if (imageList == null) {
      imageList = images;
      if (images.size() > 9) {
        pageCount = 9;
      } else {
        pageCount = images.size();
      }
    }
    Log.i("test", "----------------------size=" + imageList.size());
    rootView = LayoutInflater.from(activity).inflate(R.layout.banner_view_layout, null);
    RelativeLayout container = rootView.findViewById(R.id.container);
    viewPager = rootView.findViewById(R.id.viewPager);
    // Touches on the container are forwarded, so swipes in the side margins around the narrower
    // pager still scroll it.
    container.setOnTouchListener((v, event) -> viewPager.dispatchTouchEvent(event));
    tipsText = rootView.findViewById(R.id.tv_tips);
    viewPager.addOnPageChangeListener(this);
    indicatorLayout = rootView.findViewById(R.id.lineIndicator);
    if (UserSessionManager.getInstance().isMale()) {
      // With 9 pages, 2000 % 9 = 2, so startIndex becomes 1998 (image 0) here and 2000 (image 2)
      // in the other branch.
      startIndex = startIndex - (startIndex % pageCount);
    } else {
      startIndex = startIndex - (startIndex % pageCount) + 2;
    }
    // This path sets no adapter; setPosterShare installs it and moves to startIndex.
    currentPosition = 0;
    if (zoom) {
      viewPager.setPageTransformer(true, new ZoomPageTransformer());
    }
    return this;
  }

  /**
   * 初始化轮播图
   * 要求在setPosterShare之前 必须调用
   * @param zoom   是否缩放
   *               可以动态设置中心项的透明度
   */
  public BannerViewPager initBannerWithScale(List<Object> images, boolean zoom, float alpha) {
    validateList(images);
    if (imageList == null) {
      imageList = images;
      if (images.size() > 9) {
        pageCount = 9;
      } else {
        pageCount = images.size();
      }
    }
    Log.i("test", "----------------------size=" + imageList.size());
    rootView = LayoutInflater.from(activity).inflate(R.layout.banner_view_layout, null);
    viewPager = rootView.findViewById(R.id.viewPager);
    tipsText = rootView.findViewById(R.id.tv_tips);
    indicatorLayout = rootView.findViewById(R.id.lineIndicator);
    // startIndex is not snapped on this path: 2000 with 9 pages gives index 2.
    currentPosition = startIndex % pageCount;
    // pagerAdapter is still null on a first call, so pages appear only after setPosterShare
    // installs the adapter.
    viewPager.setAdapter(pagerAdapter);
    if (zoom) {
      viewPager.setPageTransformer(true, new ZoomPageTransformer(alpha));
    }
    viewPager.setOffscreenPageLimit(2);
    // onPageSelected reads posterShare.data, so setPosterShare must run before the first page
    // change.
    viewPager.addOnPageChangeListener(this);
    viewPager.setCurrentItem(startIndex);
    return this;
  }

  public BannerViewPager setPosterShare(PosterShareResponse data) {
    posterShare = data;
    // title from initBanner becomes the adapter's shareUrl.
    pagerAdapter = new BannerPagerAdapter(imageList, activity, title, data);
    viewPager.setAdapter(pagerAdapter);
    viewPager.setOffscreenPageLimit(2);
    // Landing on startIndex shows image startIndex % pageCount.
    viewPager.setCurrentItem(startIndex);
    return this;
  }

  /**
   * 设置切角
   */
  public BannerViewPager setCornerRadius(int radius) {
    // pagerAdapter exists only after setPosterShare, so this must follow it.
    pagerAdapter.setCornerRadius(radius);
    return this;
  }

  /**
   * 设置两边预留出来的间距，外部注意要打边距
   */
  public BannerViewPager setPageSpacing(int multipleDp, int marginRightAndLift) {
    // The page margin separates neighbouring pages. The side margins narrow the pager so its
    // neighbours show at the edges.
    viewPager.setPageMargin(dp2px(multipleDp));
    // Replaces the pager's layout params, including any set in the layout XML.
    RelativeLayout.LayoutParams sParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    sParams.setMargins(dp2px(marginRightAndLift), 0, dp2px(marginRightAndLift), 0);
    this.viewPager.setLayoutParams(sParams);
    return this;
  }

  public interface OnPageChangeCallback {
    void onPageChanged(int position);
  }

  /**
   * 开启自动轮播
   *
   * @param autoPlayInterval 间隔时间
   */
  public BannerViewPager startAutoPlay(int autoPlayInterval) {
    this.autoPlayInterval = autoPlayInterval;
    if (handler == null) {
      // new Handler() binds to the calling thread's Looper, so this must run on a thread that has
      // one, normally the main thread.
      handler = new Handler();
    }
    if (autoScrollTask == null) {
      autoScrollTask = new AutoScrollTask();
    }
    // Does nothing if already running. A changed interval still applies from the next reschedule,
    // because each post reads autoPlayInterval.
    autoScrollTask.start();
    return this;
  }

  @SuppressLint("ClickableViewAccessibility")
  class AutoScrollTask implements Runnable {
    boolean running = false;

    private AutoScrollTask() {
    }

    public void start() {
      if (!running) {
        running = true;
        // Clearing first keeps the task from being queued twice.
        handler.removeCallbacks(this);
        handler.postDelayed(this, autoPlayInterval * 1000);
      }
    }

    public void stop() {
      if (running) {
        handler.removeCallbacks(this);
        running = false;
      }
    }

    @Override
    public void run() {
      if (running && !pendingResume) {
        // The raw position is not wrapped; it relies on the adapter's near-endless count.
        int nextPosition = viewPager.getCurrentItem() + 1;
        viewPager.setCurrentItem(nextPosition);
        // For example, from 1998 the next position is 1999, and 1999 % 9 = 1.
        currentPosition = nextPosition % pageCount;
        setImageBackground(currentPosition);
        handler.postDelayed(this, autoPlayInterval * 1000);
      }
      // Reached through the immediate post on ACTION_UP. It waits a full interval before the next
      // advance and clears the flag.
      if (pendingResume) {
        handler.postDelayed(this, autoPlayInterval * 1000);
        pendingResume = false;
      }
      // The listener is installed only once the first run fires, so touches before that do not
      // pause auto-play.
      viewPager.setOnTouchListener((v, event) -> {
        switch (event.getAction()) {
          case MotionEvent.ACTION_UP:
            pendingResume = true;
            handler.post(autoScrollTask);
            return false;
          case MotionEvent.ACTION_DOWN:
          case MotionEvent.ACTION_MOVE:
            // Cancels any queued advance while the finger is down. Returning false lets the pager
            // still handle the swipe.
            handler.removeCallbacks(autoScrollTask);
            return false;
          default:
            return false;
        }
      });
    }
  }

  public void stopAutoPlay() {
    if (autoScrollTask != null) {
      autoScrollTask.stop();
    }
  }

  /**
   * 设置页数变化回调
   *
   * @param callback 回调函数
   */
  public BannerViewPager setOnPageChangeCallback(OnPageChangeCallback callback) {
    pageChangeCallback = callback;
    return this;
  }

  /**
   * 自定义 指示器
   *
   * @param spacing      指示点间隔
   * @param selectedRes  选中后的背景颜色
   * @param unselectedRes 未选中的背景颜色
   */
  public BannerViewPager setIndicatorStyle(int spacing, int selectedRes, int unselectedRes) {
    hasIndicators = true;
    this.selectedRes = selectedRes;
    this.unselectedRes = unselectedRes;
    // Needs pageCount and indicatorLayout from an init call. Each call appends pageCount new dots
    // without removing existing ones.
    indicators = new ImageView[pageCount];
    for (int i = 0; i < pageCount; i++) {
      ImageView pageView = new ImageView(activity);
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
      // Half the spacing on each side puts adjacent dots spacing dp apart.
      params.setMargins(dp2px(spacing) / 2, 0, dp2px(spacing) / 2, 0);
      pageView.setLayoutParams(params);
      // currentPosition is 0 after initBanner and startIndex % pageCount after
      // initBannerWithScale.
      if (i == currentPosition) {
        pageView.setImageResource(this.selectedRes);
      } else {
        pageView.setImageResource(this.unselectedRes);
      }
      indicators[i] = pageView;
      indicatorLayout.addView(pageView);
    }
    return this;
  }

  /**
   * Build Indicators
   *
   * @param spacing spacing between indicators
   */
  public BannerViewPager buildIndicators(int spacing) {
    // Same as setIndicatorStyle but keeps the current drawables.
    hasIndicators = true;
    indicators = new ImageView[pageCount];
    for (int i = 0; i < pageCount; i++) {
      ImageView pageView = new ImageView(activity);
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
      params.setMargins(dp2px(spacing) / 2, 0, dp2px(spacing) / 2, 0);
      pageView.setLayoutParams(params);
      if (i == currentPosition) {
        pageView.setImageResource(selectedRes);
      } else {
        pageView.setImageResource(unselectedRes);
      }
      indicators[i] = pageView;
      indicatorLayout.addView(pageView);
    }
    return this;
  }

  /**
   * 设置指示器底部边距
   */
  public BannerViewPager setIndicatorSpacing(int marginBot) {
    indicatorLayout.setPadding(0, 0, 0, dp2px(marginBot));
    return this;
  }

  @Override
  public void onPageSelected(int position) {
    // For example, position 2001 with 9 pages selects index 3.
    currentPosition = position % pageCount;
    setImageBackground(currentPosition);

    // Indexes below the size of sex0_img get the "suggest sharing with female friends" hint, and
    // the rest get the male-friends hint, partly coloured #FB5B5A.
    if (currentPosition < posterShare.data.sex0_img.size()) {
      tipsText.setText(TextSpanUtil.colorRangeByLength("- 这张建议分享给女性朋友-", new int[]{9, 4}, "#FB5B5A"));
    } else {
      tipsText.setText(TextSpanUtil.colorRangeByLength("- 这张建议分享给男性朋友-", new int[]{9, 4}, "#FB5B5A"));
    }
    if (pageChangeCallback != null) pageChangeCallback.onPageChanged(currentPosition);
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }

  public BannerViewPager show() {
    // Adding rootView again after it already has a parent throws IllegalStateException, so this
    // works once per inflation.
    addView(rootView);
    return this;
  }

  public int dp2px(float dpValue) {
    final float scale = activity.getResources().getDisplayMetrics().density;
    // Adding 0.5 rounds to the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5 = 28.
    return (int) (dpValue * scale + 0.5f);
  }

  /**
   * 校验数组参数
   */
  private void validateList(List<Object> list) {
    // Rejects null and empty lists early, because pageCount would be 0 and every later modulo by
    // it would throw.
    if (list == null) {
      throw new NullPointerException("The array is null at initBanner function");
    }
    if (list.size() == 0) {
      throw new ArithmeticException("Your array size is 0");
    }
  }
}
