/*
 * Lets the user pick up to maxCount device images, crop each one in a ClipViewLayout and submit
 * them. After storage permission is granted, ImageListCallback fills the grid. The confirm button
 * clips the selection, writes each bitmap to a JPEG file and uploads it. Each finished upload
 * calls onFileChecked, and once one URL per selected image has arrived, a CheckFileRequest is
 * sent. CheckFileCallback and UploadResponseCallback then pick the accepted images, call
 * uploadFiles in check mode and return the images as the result, sharing this class's
 * package-private fields.
 */
package com.raldaro.activity.activity.clip;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.lifecycle.AppContext;
import app.util.AppUtils;
import app.util.DensityUtil;
import app.util.HashUtils;
import app.util.IoUtils;
import app.util.ThreadUtils;
import app.util.ToastUtils;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.raldaro.activity.R;
import com.raldaro.activity.activity.BaseActivity;
import com.raldaro.activity.activity.dialog.UpPhotoRuleFemaleNewDialog;
import com.raldaro.activity.activity.dialog.UpPhotoRuleNewDialog;
import com.raldaro.activity.activity.upload.MultiImageLoader;
import com.raldaro.activity.activity.upload.MultilImage;
import com.raldaro.activity.fragment.GetPermissionDialogFragment;
import com.raldaro.activity.network.reqeust.CheckFileRequest;
import com.raldaro.activity.network.reqeust.UploadFileRequest;
import com.raldaro.activity.utils.FileUploader;
import com.raldaro.activity.utils.UserSessionManager;
import com.raldaro.activity.widget.TitleBar;
import com.evan.wang.view.ClipViewLayout;
import com.hjq.shape.view.ShapeCheckBox;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

@Route(path = "/RouterPathConstants/SelectPicClipActivity")
public class SelectPicClipActivity extends BaseActivity implements GetPermissionDialogFragment.PermissionResultListener {
    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.clip_layout)
    ClipViewLayout clip_layout;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.fl_look)
    FrameLayout fl_look;

    @BindView(R.id.rl_shili)
    RelativeLayout rlShili;
    @BindView(R.id.shili1)
    TextView tv_shili1;
    @BindView(R.id.shili2)
    TextView tv_shili2;

    @BindView(R.id.check_box)
    ShapeCheckBox shapeCheckBox;
    @BindView(R.id.ll_check_box)
    LinearLayout ll_check_box;

    /**
     * Both storage permissions are requested together, and only a granted result loads the images.
     */
    String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    SelectPicClipRvAdapter adapter;

    /**
     * selectedImages holds the images in the order they were selected, and resultImages is filled
     * by the response callbacks.
     */
    ArrayList<MultilImage> selectedImages = new ArrayList<>();
    ArrayList<MultilImage> resultImages = new ArrayList<>();
    /**
     * fileUrls stays null until the first confirm, and onFileChecked relies on it having been
     * created there.
     */
    ArrayList<String> fileUrls;
    /**
     * The value -1 means no image is shown yet, so the first tap always counts as a different
     * position.
     */
    int currentPosition = -1;
    /**
     * Holds the size of the last clipped bitmap written. uploadFiles sends this one size for all
     * the images.
     */
    private int clipWidth;
    private int clipHeight;

    @Override
    public boolean shouldInitModuleTwo() {
        return true;
    }

    @Override
    public String loadingMessage() {
        return "上传中,请等待";
    }

    @Autowired(name = "check")
    boolean checkMode;

    @Override
    protected void initData() {
        super.initData();

        // Image loading starts only from onPermissionsResult, so the grid stays empty until
        // permission is granted.
        GetPermissionDialogFragment.showPermissionDialog(
                getSupportFragmentManager(), permissions, SelectPicClipActivity.class.getSimpleName(),
                4, this);

        title_bar.setLeftIcon(R.drawable.ic_pop_rule_close, v -> finish());

        if (!checkMode) {
            tv_shili1.setText("请上传你的靓照");
            tv_shili2.setText("清晰露脸照更容易获得喜欢，你之后可以修改");
        }

        title_bar.setCenterText("相册");
        title_bar.setRightText("确定", v -> {
            // An empty selection also resets submitting, so the next confirm can proceed.
            if (selectedImages.size() == 0) {
                ToastUtils.showToast("当前未选择图片");
                submitting = false;
                return;
            }
            // Repeated taps while a submission is under way are ignored.
            if (submitting)
                return;
            submitting = true;
            // A fresh list keeps URLs from an earlier attempt from counting toward the new total.
            fileUrls = new ArrayList<>();
            showLoading(false, false);
            // Clipping runs 200 ms later on the main thread, after the loading dialog has been
            // shown.
            ThreadUtils.runOnMainThreadDelayed(() -> {
                saveClipsToFiles(clip_layout.clipImages(selectedImages));
            }, 200);
        });
        if (checkMode) ll_check_box.setVisibility(View.VISIBLE);
        // The checkbox starts from the saved session setting, and uploadFiles writes its state
        // back.
        shapeCheckBox.setChecked(UserSessionManager.getInstance().isPhotoSynced());
        fl_look.setOnClickListener(v -> {
            if (UserSessionManager.getInstance().isMale())
                UpPhotoRuleFemaleNewDialog.show(getSupportFragmentManager());
            else
                UpPhotoRuleNewDialog.show(getSupportFragmentManager());
        });

        title_bar.right_text_view.setTextColor(Color.parseColor("#FF780DF2"));
        // The cast requires the crop view's parent to be a LinearLayout. The crop area is fixed at
        // 340 dp high.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) clip_layout.getLayoutParams();
        layoutParams.height = DensityUtil.dp2px(340);
        clip_layout.setLayoutParams(layoutParams);
    }

    @Override
    public void onPermissionsResult(@NonNull String permission, boolean isAccessPermission) {
        if (isAccessPermission) {
            loadImages();
        } else finish();
    }

    public void loadImages() {
        MultiImageLoader.getInstance().getImages(new ImageListCallback(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_pic_clip;
    }

    /**
     * The upload name is a new UUID plus the suffix taken from the original file's MIME type, for
     * example the UUID followed by ".png". The content comes from clipUri.
     */
    void clipAndUpload(MultilImage multilImage) {
        FileUploader.getInstance().upload(AppContext.getApplication(),
                new ClipUploadCallback(this, multilImage),
                AppUtils.generateUuid() + getImageSuffix(multilImage.path), multilImage.clipUri);
    }

    /**
     * Called once per finished upload. The check request is sent only when the count equals
     * selectedImages.size(); with three images, for example, the third call sends all three URLs.
     */
    protected void onFileChecked(String ossClipUrl) {
        fileUrls.add(ossClipUrl);
        if (fileUrls.size() != selectedImages.size()) return;

        CheckFileRequest request = new CheckFileRequest();
        request.file_url = fileUrls;
        sendRequest(request, new CheckFileCallback(this));
    }

    private void saveClipsToFiles(ArrayList<MultilImage> list) {
        for (MultilImage multilImage : list) {
            OutputStream outputStream = null;
            // The file name combines the MD5 of the source path with the current time, so clips of
            // the same image from different submissions get distinct files.
            File file = new File(getExternalFilesDir(null), "upload" + HashUtils.md5(multilImage.path) + System.currentTimeMillis() + ".jpg");
            if (file.getParentFile() != null && !file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            Uri uri = Uri.fromFile(file);
            if (uri != null) {
                try {
                    // 打开一个用于写入数据的输出流
                    outputStream = getContentResolver().openOutputStream(uri);
                    // Only images that have a clipped bitmap are written and uploaded.
                    if (outputStream != null && multilImage.clipBitmap != null) {
                        // 将Bitmap对象压缩为JPEG格式，并写入到输出流中
                        multilImage.clipBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                        multilImage.clipUri = uri;
                        clipWidth = multilImage.clipBitmap.getWidth();
                        clipHeight = multilImage.clipBitmap.getHeight();
                        clipAndUpload(multilImage);
                    }
                } catch (IOException e) {
                    hideLoadingDialog();
                } finally {
                    IoUtils.closeQuietly(outputStream);
                }
            }
        }
    }

    /**
     * Sends one upload request for all the accepted URLs, using the last clip's width and height.
     * The checkbox decides whether to_moment is 1 or 0, and its state is saved to the session.
     */
    protected void uploadFiles(ArrayList<MultilImage> resultImages) {
        ArrayList<String> uploadFileUrls = new ArrayList<>();
        for (MultilImage resultImage : resultImages) {
            uploadFileUrls.add(resultImage.ossClipUrl);
        }
        UploadFileRequest request = new UploadFileRequest();
        request.file_url = uploadFileUrls;
        request.from_type = String.valueOf(2);
        request.type = String.valueOf(1);
        request.width = clipWidth;
        request.to_moment = shapeCheckBox.isChecked() ? 1 : 0;
        UserSessionManager.getInstance().setPhotoSync(shapeCheckBox.isChecked());
        request.height = clipHeight;
        sendRequest(request, new UploadResponseCallback(this));
    }

    /**
     * Decoding only the bounds reads the MIME type without loading any pixels. For example,
     * "image/png" gives ".png", and a type that cannot be read gives ".jpg".
     */
    private String getImageSuffix(String pathName) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);
        String mimeType = options.outMimeType;
        // strip the "image/" prefix of the MIME type
        return TextUtils.isEmpty(mimeType) ? ".jpg" : "." + mimeType.substring(6);
    }

    /**
     * Set from the "name" route parameter and used as the selection limit.
     */
    @Autowired(name = "name")
    int maxCount = 9;
    private int selectionIndex = 0;
    /**
     * Set while a submission is under way, and checked by the confirm button.
     */
    boolean submitting = false;
}
