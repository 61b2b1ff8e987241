/*
 * Builds a tab strip: a vertical layout holding a centered row of equal-width text tabs with
 * dividers, an optional indicator strip below it, a bottom line and optionally a ViewPager. Sizes
 * and colors come from styled attributes read once in the constructor, after the screen size is
 * known. setTabTitles creates the tab views and the indicator, so it must run before any page
 * callback or click. When a pager is attached, its page events drive tab colors and the indicator
 * margin; without one, clicks recolor tabs and animate the indicator directly.
 */
package com.raldaro.activity.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.raldaro.activity.R;

public class EasyIndicator extends LinearLayout implements View.OnClickListener, ViewPager.OnPageChangeListener {
    private LinearLayout tabContent;
    LinearLayout indicatorView;
    /**
     * Stays -1 when unset; after initAttributes any non-positive value is MATCH_PARENT, and a
     * positive value narrows the tab row and shifts the indicator by (screenWidth -
     * indicatorWidth) / 2.
     */
    private int indicatorWidth = -1;//指示器宽度
    /**
     * Default is in sp; readAttrDimension turns it into pixels when no attribute is given.
     */
    private int tabHeight = 45;//tab高度
    private Drawable indicatorDrawable;
    private int indicatorColor;//指示器颜色
    private int selectedTextColor;
    private int unselectedTextColor;
    private int bottomLineHeight = 0;
    private int bottomLineColor;
    /**
     * Written only by onPageSelected; onPageScrolled compares it with the scrolled position to
     * tell the swipe direction.
     */
    private int currentPosition;
    private ViewPager viewPager;
    private TextView[] tabViews;
    public OnTabClickListener onTabClickListener;
    public int screenWidth;
    public int screenHeight;
    private boolean animationEnabled = true;
    private int indicatorHeight = 3;
    private float textSizeNormal = 14;
    /**
     * Takes the field's default of 14 here; initAttributes later replaces both sizes with pixel
     * values.
     */
    private float textSizeSelected = textSizeNormal;
    private int indicatorImageWidth = -1;
    private int dividerWidth = 0;
    private int dividerColor;
    private int dividerHeight = 0;

    public EasyIndicator(Context context) {
        this(context, null);
    }

    public EasyIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasyIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        // Must run first, because initAttributes clamps indicatorWidth to screenWidth.
        initScreenSize();
        initAttributes(context, attrs, defStyleAttr);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // 未启用动画时没有指示器view
        if (indicatorView == null) {
            return;
        }
        LinearLayout.LayoutParams layoutParams = (LayoutParams) indicatorView.getLayoutParams();
        // For example, screenWidth 1080 and indicatorWidth 600 give offset 240, and MATCH_PARENT
        // (-1) gives 0.
        int offset = indicatorWidth > 0 ? (screenWidth - indicatorWidth) / 2 : 0;
        // Swiping toward the next page: margin = width * (position + positionOffset), so a 200px
        // indicator at position 1 with offset 0.5 gets 240 + 300 = 540.
        if (currentPosition == position) {
            layoutParams.setMarginStart(offset + (int) ((indicatorView.getMeasuredWidth()) * currentPosition + (indicatorView.getMeasuredWidth()) * positionOffset));
        } else if (currentPosition > position) {
            layoutParams.setMarginStart(offset + (int) ((indicatorView.getMeasuredWidth()) * currentPosition - (indicatorView.getMeasuredWidth()) * (1 - positionOffset)));
        }
        indicatorView.setLayoutParams(layoutParams);
    }

    // ViewPager滑动监听
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        // Indexes tabViews, so setTabTitles must already have run.
        setSelectorColor(tabViews[position]);
    }

    /**
     * 指示器view属性的动画
     * 应用在 textview的Click
     */
    private AnimatorSet createIndicatorAnimator(TextView textView) {
        // The tab's X is relative to tabContent while the indicator is a child of this layout, so
        // the row's X is added to reach the same coordinate space.
        float x = tabContent.getX();
        ObjectAnimator oa = ObjectAnimator.ofFloat(indicatorView, "X", indicatorView.getX(), textView.getX() + x);
        final ViewGroup.LayoutParams params = indicatorView.getLayoutParams();
        // The width animates from the indicator's current layout width to the tapped tab's
        // measured width; each value goes to WidthAnimatorUpdateListener together with the shared
        // params object.
        ValueAnimator va = ValueAnimator.ofInt(params.width, textView.getMeasuredWidth());
        va.addUpdateListener(new WidthAnimatorUpdateListener(this, params));
        AnimatorSet set = new AnimatorSet();
        set.setInterpolator(new FastOutSlowInInterpolator());
        set.playTogether(oa, va);
        return set;
    }

    /**
     * 设置其他点tab为normal
     * 设置点击的为selected
     */
    private void setSelectorColor(TextView textView) {
        // Resets every tab before highlighting one, so only the passed tab ends up selected; sizes
        // are already pixels, hence COMPLEX_UNIT_PX.
        for (TextView view : tabViews) {
            view.setTextColor(unselectedTextColor);
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeNormal);
        }
        textView.setTextColor(selectedTextColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeSelected);
    }

    /**
     * 读取属性值
     */
    private void initAttributes(Context context, AttributeSet attrs, int defStyle) {
        // The numeric indexes below are positions in the EasyIndicator styleable array and must
        // follow its attribute order.
        TypedArray a = context.obtainStyledAttributes(attrs, com.raldaro.activity.R.styleable.EasyIndicator,
                defStyle, 0);
        indicatorWidth = (int) readAttrDimension(a, 16, indicatorWidth);
        tabHeight = (int) readAttrDimension(a, 3, tabHeight);
        animationEnabled = a.getBoolean(7, animationEnabled);
        indicatorImageWidth = (int) readAttrDimension(a, 8, indicatorImageWidth);
        indicatorHeight = (int) readAttrDimension(a, 5, indicatorHeight);
        indicatorColor = a.getColor(4, 0);
        bottomLineColor = a.getColor(1, 0);
        bottomLineHeight = (int) readAttrDimension(a, 2, bottomLineHeight);
        selectedTextColor = a.getColor(11, Color.parseColor("#ffffff"));
        unselectedTextColor = a.getColor(9, Color.parseColor("#ffffff"));
        // The normal text size default is the field's 14 sp.
        textSizeNormal = readAttrDimension(a, 12, (int) textSizeNormal);
        dividerWidth = (int) readAttrDimension(a, 15, dividerWidth);
        dividerColor = a.getColor(13, Color.parseColor("#ffffff"));
        dividerHeight = (int) readAttrDimension(a, 14, dividerHeight);
        // The selected size defaults to a literal 14 sp, not to the normal size read just above.
        textSizeSelected = readAttrDimension(a, 10, 14);
        a.recycle();

        // MATCH_PARENT (-1) survives the clamp because min(-1, screenWidth) is -1.
        indicatorWidth = Math.min(indicatorWidth, screenWidth);
        if (indicatorWidth <= 0) {
            indicatorWidth = LayoutParams.MATCH_PARENT;
        }
        tabContent = new LinearLayout(getContext());
        LayoutParams layoutParams = new LayoutParams(indicatorWidth, LayoutParams.WRAP_CONTENT);
        tabContent.setBackgroundColor(Color.TRANSPARENT);
        layoutParams.gravity = Gravity.CENTER;
        tabContent.setLayoutParams(layoutParams);
        tabContent.setGravity(Gravity.CENTER);
    }

    /**
     * 读取属性值
     */
    private float readAttrDimension(TypedArray a, int attr, int defVal) {
        float dimension = 0;
        // An attribute that references a dimension resource is read through that resource;
        // otherwise it is read as a direct dimension, with defVal treated as sp, so 45 at
        // scaledDensity 3 gives 135px.
        int resId = a.getResourceId(attr, 0);
        if (resId > 0) {
            dimension = a.getResources().getDimensionPixelSize(resId);
        } else {
            dimension = a.getDimensionPixelSize(attr, (int) spToPx(defVal));
        }
        return dimension;
    }

    private float spToPx(int sp) {
        // Uses scaledDensity, so defaults follow the user's font scale as well as screen density.
        return sp * (getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * 获取手机当前的大小
     */
    private void initScreenSize() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenHeight = dm.heightPixels;
        screenWidth = dm.widthPixels;
    }

    public interface OnTabClickListener {
        void onTabClick(String title, int poi);
    }

    public void bindViewPager(ViewPager vp, PagerAdapter adapter) {
        viewPager = vp;
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(this);
    }

    public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
    }

    public void setTabTitles(String[] colors) {
        // Replaces the tab array and clears the row, so calling again rebuilds everything; the
        // parameter holds the tab titles.
        tabViews = new TextView[colors.length];
        tabContent.removeAllViews();
        for (int i = 0; i < colors.length; i++) {
            TextView textView = new TextView(getContext());
            // The tag holds the tab's index, which onClick reads back as the target page.
            textView.setTag(i);
            textView.setText(colors[i]);
            textView.setGravity(Gravity.CENTER);
            // Zero width with weight 1 splits the space left after the dividers equally among the
            // tabs.
            LayoutParams params = new LayoutParams(0, tabHeight, 1);
            textView.setLayoutParams(params);
            // The first tab starts selected, matching setCurrentItem(0) in the pager methods.
            if (i == 0) {
                textView.setTextColor(selectedTextColor);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeSelected);
            } else {
                textView.setTextColor(unselectedTextColor);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeNormal);
            }
            textView.setOnClickListener(this);
            tabViews[i] = textView;
            tabContent.addView(textView);
            // 分割线
            if (i != colors.length - 1) {
                View v = new View(getContext());
                v.setBackgroundColor(dividerColor);
                v.setLayoutParams(new LinearLayoutCompat.LayoutParams(dividerWidth, dividerHeight));
                tabContent.addView(v);
            }
        }

        // Clears the old row, indicator, bottom line and any pager added earlier by setViewPager
        // before adding them again.
        removeAllViews();
        //同时加载到linearLayout
        addView(tabContent);

        if (animationEnabled) {
            //创建指示器view
            indicatorView = new LinearLayout(getContext());
            indicatorView.setGravity(Gravity.CENTER);
            // One tab's share of the row: indicatorWidth 600 with 3 tabs gives 200; with
            // MATCH_PARENT the screen width is divided instead.
            int wid = indicatorWidth > 0 ? indicatorWidth / tabViews.length : screenWidth / tabViews.length;
            indicatorView.setLayoutParams(new LinearLayoutCompat.LayoutParams(wid, indicatorHeight));

            ImageView img = new ImageView(getContext());
            img.setLayoutParams(new
                    LinearLayoutCompat.LayoutParams(indicatorImageWidth <= 0 ? LayoutParams.MATCH_PARENT : indicatorImageWidth, LayoutParams.MATCH_PARENT));
            // A color of 0, the attribute default, falls back to the drawable image.
            if (indicatorColor != 0) {
                img.setBackgroundColor(indicatorColor);
            } else {
                img.setImageResource(R.drawable.ic_zjxm_xz);
            }

            indicatorView.addView(img);
            addView(indicatorView);

            if (indicatorWidth > 0) {
                LinearLayout.LayoutParams layoutParams = (LayoutParams) indicatorView.getLayoutParams();
                // Lines the indicator up under the first tab of the centered row, using the same
                // offset onPageScrolled adds.
                layoutParams.setMarginStart((screenWidth - indicatorWidth) / 2);
                indicatorView.setLayoutParams(layoutParams);
            }
        }
        //底部的线
        View bottomLine = new View(getContext());
        // The default height of 0 makes the line take no space.
        bottomLine.setLayoutParams(new LinearLayoutCompat.LayoutParams(LayoutParams.MATCH_PARENT, bottomLineHeight));
        bottomLine.setBackgroundColor(bottomLineColor);
        addView(bottomLine);

    }

    /**
     * Creates a pager and adds it below the bottom line; call it after setTabTitles, which would
     * otherwise remove it.
     */
    public void setViewPager(PagerAdapter adapter) {
        viewPager = new ViewPager(getContext());
        viewPager.setId(R.id.view_pager);
        viewPager.setLayoutParams(new
                LinearLayoutCompat.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(this);
        addView(viewPager);
    }

    public LinearLayout getTabContent() {
        return tabContent;
    }

    @Override
    public void onClick(View v) {
        TextView textView = (TextView) v;
        int poi = (Integer) v.getTag();
        // With a pager, setCurrentItem leads to onPageSelected and onPageScrolled, which handle
        // colors and the indicator; without one, both are done here.
        if (viewPager != null) {
            viewPager.setCurrentItem(poi);
        } else {
            setSelectorColor(textView);
            if (animationEnabled) {
                createIndicatorAnimator(textView).start();
            }
        }
        // The listener is told of every click, with or without a pager.
        if (onTabClickListener != null) {
            onTabClickListener.onTabClick(textView.getText().toString(), poi);
        }
    }
}
