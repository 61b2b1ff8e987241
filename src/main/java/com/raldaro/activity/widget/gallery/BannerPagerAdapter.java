/*
 * Supplies pages for a looping poster carousel. The pager is told there are Integer.MAX_VALUE
 * positions, and instantiateItem maps each position onto one of at most nine images by taking it
 * modulo itemCount. Every page shows the poster owner's nickname and avatar and its own cover
 * image. It also shows a QR code of shareUrl when the user info has a URL. The first view built
 * for each image index is kept so callers can fetch it through getCachedView.
 */
package com.raldaro.activity.widget.gallery;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import app.lifecycle.AppContext;
import app.util.DensityUtil;
import app.util.Logger;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.raldaro.activity.R;
import com.raldaro.activity.network.response.PosterShareResponse;
import com.raldaro.activity.utils.QrCodeUtils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.HashMap;
import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {
  /**
   * Radius given to Glide's RoundedCorners for each image load; whatever value is set when a page
   * loads is the one used.
   */
  private int cornerRadius = -1;//设置圆角图片
  private List<Object> images;
  /**
   * Keyed by image index (0 to itemCount-1). Holds the first page view built for that index, and
   * later pages for the same index do not replace it.
   */
  private HashMap<Integer, View> viewCache = new HashMap<>();
  private Context context;
  private OnItemClickListener2 itemClickListener;
  private int margin;
  /**
   * Count of distinct pages and the modulo used in instantiateItem.
   */
  private int itemCount;
  private String shareUrl;
  private PosterShareResponse posterShare;

  public BannerPagerAdapter(List<Object> images, Context context, String shareUrl, PosterShareResponse posterShare) {
    this.context = context;
    this.shareUrl = shareUrl;
    this.posterShare = posterShare;
    // The list is kept by reference, so later changes to the caller's list are seen by the
    // adapter.
    if (this.images == null) {
      this.images = images;
    }
    // Capped at nine: with 12 images itemCount is 9 and images 9 to 11 are never shown. An empty
    // list gives 0, and the modulo in instantiateItem would then throw ArithmeticException.
    if (images.size() > 9) {
      itemCount = 9;
    } else {
      itemCount = images.size();
    }

  }

  public void setOnItemClickListener(OnItemClickListener2 itemClickListener) {
    this.itemClickListener = itemClickListener;
  }

  public void setMargin(int margin) {
    this.margin = margin;
  }

  public void setCornerRadius(int cornerRadius) {
    this.cornerRadius = cornerRadius;
  }

  @Override
  public int getCount() {
    // An effectively endless count lets the pager scroll both ways from a large start position,
    // while the content repeats every itemCount pages.
    return Integer.MAX_VALUE;
  }

  @Override
  public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
    return view == object;
  }

  @Override
  public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    // instantiateItem returns the view itself as the page key, so the key can be removed directly
    // as a view.
    container.removeView((View) object);
  }

  @NonNull
  @Override
  public Object instantiateItem(@NonNull ViewGroup container, int position) {
    View view = LayoutInflater.from(context).inflate(R.layout.banner_img_layout, container, false);
    ImageView ivCode = view.findViewById(R.id.iv_code);
    QMUIRadiusImageView rvCover = view.findViewById(R.id.rv_cover);
    QMUIRadiusImageView ivAvatar = view.findViewById(R.id.iv_avatar);
    TextView userName = view.findViewById(R.id.tv_name);
    ImageView ivTagImage = view.findViewById(R.id.iv_tag_image);
    userName.setText(posterShare.data.userInfo.nickname);
    loadImage(posterShare.data.userInfo.avatar_url, ivAvatar);
    // For example, position 2003 with 9 items gives 2003 % 9 = 5, so the sixth image is shown.
    int index = position % itemCount;
    loadImage(images.get(index), rvCover);
    Logger.log(position + "");

    // The check is on userInfo.url, but the QR code encodes shareUrl as a 200dp square.
    if (!TextUtils.isEmpty(posterShare.data.userInfo.url))
      ivCode.setImageBitmap(QrCodeUtils.createQrCode(shareUrl, DensityUtil.dp2px(200f), DensityUtil.dp2px(200f), null));
    container.addView(view);
    // Only the first view for an index is stored, so getCachedView returns that first instance.
    if (!viewCache.containsKey(index)) {
      viewCache.put(index, view);
    }

    return view;
  }

  public View getCachedView(int position) {
    return viewCache.get(position);
  }

  //加载图片
  public void loadImage(Object url, ImageView imageView) {
    // Loads through the application context, so the request is bound to the application lifecycle
    // rather than to a page or activity.
    com.bumptech.glide.Glide.with(AppContext.getApplication())
        .load(url)
        .transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(cornerRadius))
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(imageView);
  }

  public interface OnItemClickListener2 {
    void onItemClick(int position);
  }

}
