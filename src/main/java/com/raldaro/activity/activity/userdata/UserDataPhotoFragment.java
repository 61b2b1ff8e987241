/*
 * Shows the user's album as a grid with an upload placeholder, lets the user select items and
 * delete them, and uploads videos picked from a gallery. The fragment's selectedItems list is the
 * PhotoAdapter's data, while the adapter's own private selectedItems holds the user's picks in
 * edit mode. deleteSelected reads both, then opens a CommonDialog whose callbacks call deleteFiles
 * or setEditMode. Deletes, uploads and returns from the clip screen all end in loadList, whose
 * reply refills the grid. getFromType fixes this class at 2, and UserDataVideoFragment's 3
 * switches the placeholder, tip and prompt branches.
 */
package com.raldaro.activity.activity.userdata;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.util.AppUtils;
import app.util.ToastUtils;
import app.image.load.ImageLoader;
import app.route.params.RouteParams;
import app.core.analytics.Analytics;

import com.business.adapter.BaseRecycleAdapter;
import com.business.adapter.CommonViewHolder;
import com.business.navigation.Router;
import com.raldaro.activity.R;
import com.raldaro.activity.activity.BaseActivity;
import com.raldaro.activity.activity.dialog.CommonDialog;
import com.raldaro.activity.activity.upload.MediaUploader;
import com.raldaro.activity.network.reqeust.DeleteFileRequest;
import com.raldaro.activity.utils.UserSessionManager;

import io.rong.imkit.picture.PictureSelector;
import io.rong.imkit.picture.entity.LocalMedia;
import io.rong.imkit.picture.tools.SdkVersionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UserDataPhotoFragment extends UserDataBaseFragment {

  @Override
  protected void updateTipLayout() {
    if (getFromType() == 2) {
      llTip.setVisibility(View.VISIBLE);
      llUpImg.setVisibility(View.GONE);
      llUpImg2.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void deleteSelected() {
    // With nothing picked there is nothing to confirm, so the grid simply leaves edit mode.
    if (photoAdapter.selectedItems.isEmpty()) {
      setEditMode(false);
      return;
    }
    List<Integer> selectedIds = new ArrayList<>();
    int selectedSelf = 0;
    int allSelf = 0;
    // Collects the ids to delete and counts how many picks are the user's own items, per
    // AppUtils.isOne on isSelf.
    for (UrlData data : photoAdapter.selectedItems) {
      selectedIds.add(data.itemId);
      if (AppUtils.isOne(data.isSelf)) {
        selectedSelf++;
      }
    }
    // This loop walks the whole album (the adapter's data), not the picks. Example: two own
    // photos, both picked, gives allSelf 2 and selectedSelf 2, so the difference is 0 and the
    // warning appears; picking just one gives a difference of 1 and the plain prompt.
    for (UrlData data : selectedItems) {
      if (AppUtils.isOne(data.isSelf)) {
        allSelf++;
      }
    }

    // Removing every own photo revokes the verification, so warn before deleting
    if (allSelf - selectedSelf == 0 && allSelf != 0) {
        CommonDialog.showWithButtons(getChildFragmentManager(), new CancelDialogCallback(this, selectedIds), "通过真人认证后相册至少保留1张本人照片，删除所有本人照片将会解除认证哦", "确认", "取消");
    } else {
        // The prompt text differs between photo mode (2) and video mode.
        CommonDialog.showWithCancelText(getChildFragmentManager(), new DeleteDialogCallback(this, selectedIds), getFromType() == 2 ? "确认删除图片" : "确认删除视频", "确认");
    }
  }

  @Override
  protected void clearSelection() {
    if (getFromType() == 2) {
      llTip.setVisibility(View.GONE);
      llUpImg.setVisibility(View.VISIBLE);
      llUpImg2.setVisibility(View.GONE);
    }
  }
  @Override
  protected void initData() {
    super.initData();

    // The fragment starts outside edit mode, so in photo mode the second upload button is shown;
    // other modes defer to the base class.
    setPlaceholder(false);

    if (UserSessionManager.getInstance().isMale()){
      tips.setText("上传露脸靓照，凸显个人魅力，更能获得心动男生的搭讪和回复哦~");
      emptyTips.setText("上传露脸靓照，凸显个人魅力，更能获得心动男生的搭讪和回复哦~");
    }else{
      tips.setText("上传露脸帅气照片，凸显个人魅力，更能获得女生的搭讪和回复哦~");
      emptyTips.setText("上传露脸帅气照片，凸显个人魅力，更能获得女生的搭讪和回复哦~");
    }

    // Both upload buttons open the same clip screen under REQUEST_CLIP_IMAGE, and a successful
    // return reloads the list; the video subclass inherits these listeners.
    upImg.setOnClickListener(v -> {
      RouteParams params = new RouteParams("/RouterPathConstants/SelectPicClipActivity");
      params.checked = true;
      Router.navigateForResult(this,params, REQUEST_CLIP_IMAGE);
      Analytics.getInstance().trackClick("1703");
    });
    upImg2.setOnClickListener(v -> {
      RouteParams params = new RouteParams("/RouterPathConstants/SelectPicClipActivity");
      params.checked = true;
      Router.navigateForResult(this,params, REQUEST_CLIP_IMAGE);
      Analytics.getInstance().trackClick("1703");
    });
  }

  /**
   * PhotoItemClickListener passes 3 and 2 as literals, so these values must stay in step with it.
   */
  private static final int REQUEST_CAPTURE = 1;
  private static final int REQUEST_PICK_MEDIA = 2;
  private static final int REQUEST_CLIP_IMAGE = 3;

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Only RESULT_OK is handled; a cancelled or unknown request falls through with no effect.
    if (resultCode == Activity.RESULT_OK  && requestCode == REQUEST_PICK_MEDIA) {
      FragmentActivity activity = getActivity();
      if (activity instanceof BaseActivity) {
        BaseActivity baseActivity = (BaseActivity) activity;
        // The loading dialog is hidden again either by UploadResultCallback when an upload ends or
        // by the rejection branch below.
        baseActivity.showLoading(false,false);

        List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
        if (result != null && result.size() > 0) {
          for (LocalMedia info : result) {
            // Only video entries are uploaded; other mime types are skipped.
            if (info.getMimeType().startsWith("video")) {
              // On Android Q and later the selector's Q-specific path is used instead of the plain
              // path.
              String path = SdkVersionUtils.checkedAndroid_Q() ? info.getAndroidQToPath() : info.getPath();
              File file = new File(path);
              // getDuration must lie in 3000..16000 inclusive, so 2999 is rejected and 16000 is
              // accepted.
              if (info.getDuration() >= 3000 && info.getDuration() <= 16000) {
                // Each accepted video gets its own UploadResultCallback, which hides the loading
                // dialog and reloads the list when that upload ends.
                MediaUploader.uploadLocalVideo((BaseActivity) getActivity(), info, file, new UploadResultCallback(this, activity), 3);
                continue;
              }
              // One out-of-range video ends the loop, so later videos are not uploaded, while
              // those already started still finish.
              ToastUtils.showToast("视频时长只支持3~15S");
              baseActivity.hideLoadingDialog();
              return;
            }
          }
        }
      }
    } else if (resultCode == Activity.RESULT_OK  && requestCode == REQUEST_CAPTURE) {
      // Camera and clip results carry nothing to process here; the list is simply fetched again.
      loadList();
    } else if (resultCode == Activity.RESULT_OK  && requestCode == REQUEST_CLIP_IMAGE) {
      loadList();
    }
  }

  @Override
  public void setEditMode(boolean edit) {
    photoAdapter.setSelectMode(edit);
    setPlaceholder(edit);
    photoAdapter.notifyDataSetChanged();
  }

  /**
   * Set only by createAdapter; every method that uses it relies on the adapter having been created
   * first.
   */
  private PhotoAdapter photoAdapter;

  @Override
  protected BaseRecycleAdapter<UrlData> createAdapter() {
    // The fragment's own list becomes the adapter's data, so UrlListLoadCallback changes the grid
    // by refilling that list.
    photoAdapter = new PhotoAdapter(selectedItems);
    return photoAdapter;
  }

  @Override
  protected void setPlaceholder(boolean remove) {
    if (getFromType() == 2) {
      if (remove) {
        llUpImg2.setVisibility(View.GONE);
      } else {
        llUpImg2.setVisibility(View.VISIBLE);
      }
    } else {
      super.setPlaceholder(remove);
    }
  }

  /**
   * withCard becomes cancel_confirmed 1, otherwise 0; the reply reloads the list whatever the
   * outcome.
   */
  void deleteFiles(boolean withCard, List<Integer> selectedIds) {
    DeleteFileRequest request = new DeleteFileRequest();
    request.item_ids.addAll(selectedIds);
    request.cancel_confirmed = withCard ? 1: 0;

    startTask(request, new DeleteResultCallback(this));
  }

  /**
   * Grid adapter over the fragment's list that renders each item, the placeholder cell, select
   * boxes and status labels.
   */
  final class PhotoAdapter extends BaseRecycleAdapter<UrlData> {

    /**
     * Holds the picks made in edit mode; membership uses contains and remove, so it relies on
     * UrlData equality.
     */
    private List<UrlData> selectedItems = new ArrayList<>();
    private boolean selectMode = false;

    public PhotoAdapter(@NonNull List<UrlData> items) {
      super(items);
    }

    public void setSelectMode(boolean selectMode) {
      this.selectMode = selectMode;
    }

    @Override
    protected void bindItem(@NonNull CommonViewHolder holder, int index) {
      final UrlData data = getItem(index);
      // Any bind outside select mode drops all picks, so picks never survive a return to normal
      // mode.
      if (!selectMode) {
        selectedItems.clear();
      }
      // The placeholder cell opens the picker instead of showing an item
      if (data == PLACEHOLDER) {
        holder.getView(R.id.image).setBackgroundResource(R.drawable.pic_sc_upload_male);
        ((ImageView) holder.getView(R.id.image)).setImageDrawable(null);
        holder.getView(R.id.xc_sf).setVisibility(View.GONE);
        holder.getView(R.id.select).setVisibility(View.GONE);
        holder.getView(R.id.bottomTitle).setVisibility(View.GONE);
        holder.getView(R.id.video_icon).setVisibility(View.GONE);
        // The click is delegated to PhotoItemClickListener, which opens the clip screen or the
        // video gallery depending on getFromType.
        holder.itemView.setOnClickListener(new PhotoItemClickListener(this, UserDataPhotoFragment.this));
      } else {
        ImageLoader.load(((ImageView) holder.getView(R.id.image)), data.cover);
        TextView textView = (TextView) holder.getView(R.id.bottomTitle);
        // Status labels show only outside select mode: status 0 and -1 recolour a visible label,
        // and any other status hides it. In select mode it stays hidden from this line on.
        textView.setVisibility(selectMode ? View.GONE : View.VISIBLE);
            if (data.status == 0) {
              textView.setBackgroundColor(Color.parseColor("#CC8253E9"));
              textView.setText("审核中");
            } else if (data.status == -1) {
                  textView.setBackgroundColor(Color.parseColor("#CCF36564"));
                  textView.setText("审核失败");
            } else {
                textView.setVisibility(View.GONE);
            }
        holder.getView(R.id.xc_sf).setVisibility(selectMode ? View.VISIBLE : View.GONE);
        holder.getView(R.id.select).setVisibility(selectMode ? View.VISIBLE : View.GONE);
        // The iv_br badge appears only outside select mode, on own items (isSelf not 0) whose
        // fileType is not 2; fileType 2 instead shows the video icon.
        holder.getView(R.id.iv_br).setVisibility(selectMode || data.isSelf == 0 || data.fileType == 2  ? View.GONE : View.VISIBLE);
        holder.getView(R.id.video_icon).setVisibility(data.fileType == 2 ? View.VISIBLE : View.GONE);

        // Toggles this item's pick and redraws every row so each select box reflects the set.
        holder.getView(R.id.select).setOnClickListener(v -> {
          if (selectedItems.contains(data)) {
            selectedItems.remove(data);
          } else {
            selectedItems.add(data);
          }
          notifyDataSetChanged();
        });
        holder.getView(R.id.select).setSelected(selectedItems.contains(data));
        View.OnClickListener clickListener = v -> {
          RouteParams params = new RouteParams("/RouterPathConstants/UrlViewerActivity");
          ArrayList<UrlData> result = new ArrayList<>(items);
          // The viewer gets a copy without the placeholder, so the index drops by one whenever the
          // placeholder is present. This is right when the placeholder precedes the item, e.g.
          // placeholder at 0 and a tap at 3 opens the viewer at 2.
          if (result.contains(PLACEHOLDER)) {
            result.remove(PLACEHOLDER);
            params.listData = result;
            params.nameParam = index -1;
          } else {
            params.listData = result;
            params.nameParam = index;
          }
          Router.navigate(params);
        };
        holder.getView(R.id.xc_sf).setOnClickListener(clickListener);
        // In select mode the cell itself is not clickable; only the xc_sf view, which is visible
        // just then, opens the viewer.
        holder.itemView.setOnClickListener(selectMode ? null : clickListener);
      }
    }

    @Override
    protected int getItemLayout(int viewType) {
      return R.layout.item_photo_male;
    }
  }

  @Override
  public int getFromType() {
    return 2;
  }
}
