/*
 * Shows an "uploading" dialog while a Base64-encoded face image is written as a JPEG, sent to
 * object storage, registered with the server and checked for review status. Control passes through
 * callbacks in order: onDialogCreated writes the file and starts the storage upload,
 * OssUploadListener calls uploadFileUrl, UploadFileCallback calls confirmAuth, and
 * AlbumResponseCallback reports to listener. Create it through show2, which sets the imagePath and
 * listener that this chain reads.
 */
package com.raldaro.activity.activity.auth;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import app.util.AppUtils;

import butterknife.BindView;

import com.baidu.idl.face.platform.utils.Base64Utils;
import com.baidu.idl.face.platform.utils.BitmapUtils;
import com.business.base.RootDialogFragment;
import com.raldaro.activity.R;
import com.raldaro.activity.network.ApiUrls;
import com.raldaro.activity.network.reqeust.EmptyRequest;
import com.raldaro.activity.network.reqeust.UploadFileRequest;
import com.raldaro.activity.utils.OssUploadManager;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public final class UploadFaceFragment extends RootDialogFragment {

    @BindView(R.id.text_view)
    TextView text_view;

    @BindView(R.id.loading)
    ImageView loading;

    @BindView(R.id.newLoading)
    LinearLayout newLoading;

    @BindView(R.id.progress_circular)
    ProgressBar progressCircular;

    private String imagePath;

    @Override
    protected int layoutId() {
        return R.layout.loading_dialog_fragment;
    }

    /**
     * args is Base64 image data, not a file path; watermarkAndUpload decodes it.
     */
    public static void show2(@NonNull FragmentManager fm, @NonNull String args, UploadCallback cb) {
        UploadFaceFragment f = new UploadFaceFragment();
        f.listener = cb;
        f.imagePath = args;
        f.show(fm, UploadFaceFragment.class.getName());
    }

    UploadCallback listener;

    public interface UploadCallback {
        void onFail();
        void onComplete();
    }

    private void uploadToAliyun(File file) {
        if (file == null) return;

        OssUploadManager.getInstance()
        .uploadFile(getContext(),
        new OssUploadListener(this),
        AppUtils.generateUuid() + getImageSuffix(file.getPath()),
        file.getPath());
    }

    private String getImageSuffix(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        String mimeType = options.outMimeType;
        // strips the "image/" prefix of the MIME type
        return TextUtils.isEmpty(mimeType) ? ".jpg" : "." + mimeType.substring(6);
    }

    private void watermarkAndUpload() {
        Bitmap bitmap;
        try {
            bitmap = BitmapUtils.createBitmap(getContext(), Base64Utils.decode(imagePath, 0), 0);
            File file = new File(getActivity().getExternalCacheDir(), "face.jpg");
            // The cache file name is fixed, so any previous face.jpg is removed before this image
            // is written at JPEG quality 90.
            if (file.exists()) {
                file.delete();
            }
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos);
            bos.close();

            Log.e("审核结果", "水印成功");

            uploadToAliyun(file);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDialogCreated(@NonNull Dialog dialog) {
        super.onDialogCreated(dialog);
        text_view.setText("正在上传");
        // Touching outside the dialog cannot cancel it while the upload chain runs.
        dialog.setCanceledOnTouchOutside(false);

        Log.e("审核结果", "正在上传");

        watermarkAndUpload();
    }

    final void uploadFileUrl(String url) {
        ArrayList<String> list = new ArrayList<>();
        list.add(url);
        UploadFileRequest req = new UploadFileRequest();
        // The server receives a one-element URL list with fixed from_type and type codes.
        req.file_url=list;
        req.from_type = "4";
        req.type = String.valueOf(1);
        startTask(req, new UploadFileCallback(this));
    }

    final void confirmAuth() {
        startTask(new EmptyRequest(ApiUrls.AuthApi.authAlbum),
        new AlbumResponseCallback(this));
    }
}
