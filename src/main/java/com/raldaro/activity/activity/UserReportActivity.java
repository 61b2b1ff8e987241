/*
 * Screen for filing a report. initData sets up the title bar, requests report options and
 * registers the activity as the image layout's listener. Images come back from an upload screen
 * through onActivityResult. submit validates the description, the image and the chosen option,
 * then sends an AddReportRequest. userId and targetType arrive as route extras, and resourceId
 * holds the id of the most recently returned image.
 */
package com.raldaro.activity.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.route.params.RouteParams;

import app.util.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.adapter.BaseRecycleAdapter;
import com.business.adapter.CommonViewHolder;
import com.business.navigation.Router;
import com.raldaro.activity.CommonItemView;
import com.raldaro.activity.R;
import com.raldaro.activity.activity.dialog.CommonDialog;
import com.raldaro.activity.activity.upload.Image;
import com.raldaro.activity.activity.upload.UploadImagesLayout;
import com.raldaro.activity.network.reqeust.AddReportRequest;
import com.raldaro.activity.network.reqeust.ReportOptionRequest;
import com.raldaro.activity.network.response.ReportOptionResponse;
import com.raldaro.activity.widget.TitleBar;
import com.qmuiteam.qmui.layout.QMUIButton;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/RouterPathConstants/UserReportActivity")
public final class UserReportActivity extends BaseActivity implements UploadImagesLayout.Listener {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.edit_text)
    EditText editText;
    @BindView(R.id.upload_images_layout)
    UploadImagesLayout uploadImagesLayout;
    @BindView(R.id.ok_gradient_button)
    QMUIButton okGradientButton;
    @BindView(R.id.reportRecyclerView)
    RecyclerView recyclerView;

    ReportOptionAdapter reportOptionAdapter;
    /**
     * Images added in onActivityResult; onPathsChanged trims and reorders this list to match the
     * layout's paths.
     */
    final List<Image> selectedImages = new ArrayList<>();
    @Autowired(name = "name")
    public int userId;
    @Autowired(name = "data")
    public int targetType;

    /**
     * Request code sent with the upload navigation and matched in onActivityResult.
     */
    private final static int imageRequestCode = 100;
    /**
     * 0 means no image has been returned yet. Each returned image overwrites it, so only the
     * latest id is sent and passed back to the upload screen.
     */
    private int resourceId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_report;
    }

    @Override
    protected void initData() {
        super.initData();
        titleBar.setLeftIcon(R.drawable.ic_dialog_arrow, v -> finish());
        loadReportOptions();
        // Lets onAddClick, onImageClick and onPathsChanged receive the layout's events.
        uploadImagesLayout.listener = this;
    }

    private void loadReportOptions(){
        // The result goes to ReportOptionCallback. Until reportOptionAdapter is set, submit treats
        // the report type as unselected.
        startTask(new ReportOptionRequest(), new ReportOptionCallback(this));
    }

    @Override
        public boolean isImmersive() {
            return true;
        }

    @OnClick(R.id.ok_gradient_button)
    void submit() {

        // Checks run in order (description, image, type), and the first failure shows a toast and
        // stops.
        if(TextUtils.isEmpty(editText.getText().toString()))
        {
            ToastUtils.showToast("请填写举报的原因描述");
            return;
        }
        if (this.resourceId == 0) {
            ToastUtils.showToast("请添加截图");
            return;
        }
        ReportOptionResponse.OptionsData option = reportOptionAdapter == null ? null : reportOptionAdapter.selectedOption;
        if (option == null) {
            ToastUtils.showToast("请选择举报类型");
            return;
        }

        AddReportRequest request = new AddReportRequest();
        request.uid = userId;
        request.memo = editText.getText().toString();
        // content carries the option's value string, the same text shown on its row.
        request.content = option.value;
        request.target_type = targetType;
        if (this.resourceId != 0) {
            request.resource_id = this.resourceId;
        }

        startTask(request, new UserReportCallback(this));
    }

    @Override
    public void onAddClick() {
        // Opens the upload screen with the current resourceId as data and waits for a result under
        // imageRequestCode.
        RouteParams params = new RouteParams("/RouterPathConstants/UploadImageActivity");
        params.checked = false;
        params.nameParam = 6;
        params.data = this.resourceId;
        Router.navigateForResult(this, params, imageRequestCode);
    }

    @Override
    public void onImageClick(int position) {
        // The tapped position goes to ReportDeleteConfirmListener, which acts once the user
        // confirms.
        CommonDialog.showWithCancelText(
                getSupportFragmentManager(),
                new ReportDeleteConfirmListener(this, position),
                "确认删除图片",
                "确认"
        );
    }

    @Override
    public void onPathsChanged(@NonNull List<String> path) {
        // Rebuilds selectedImages in the order of the given paths, keeping only images whose
        // fielUrl matches. For example, selected [A,B,C] with paths [C,A] becomes [C,A]. A
        // repeated path adds its image twice. resourceId is not changed here.
        if (path.isEmpty()) {
            selectedImages.clear();
        } else {
            List<Image> images = new ArrayList<>();
            for (String s : path) {
                for (Image i : selectedImages) {
                    if (TextUtils.equals(s, i.fielUrl)) {
                        images.add(i);
                    }
                }
            }
            selectedImages.clear();
            selectedImages.addAll(images);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for this request code that carries data is used.
        if (resultCode == RESULT_OK && requestCode == imageRequestCode && data != null) {
            // The "url" extra must hold an Image, or the cast throws.
            Image image = (Image) data.getSerializableExtra("url");
            selectedImages.add(image);
            uploadImagesLayout.addPath(image.fielUrl);
            this.resourceId = image.resouceId;
        }
    }

    /**
     * Single-choice list of report options, whose selectedOption is read by submit.
     */
    static class ReportOptionAdapter extends BaseRecycleAdapter<ReportOptionResponse.OptionsData> {

        private ReportOptionResponse.OptionsData selectedOption;

        public ReportOptionAdapter(@NonNull List<ReportOptionResponse.OptionsData> list) {
            super(list);
        }

        @Override
        protected int getItemLayout(int viewType) {
            return R.layout.item_report_view;
        }

        @Override
        protected void bindItem(@NonNull CommonViewHolder holder, int position) {
            CommonItemView commonItemView = (CommonItemView) holder.itemView;
            ReportOptionResponse.OptionsData data = getItem(position);

            // With nothing chosen, binding row 0 selects the first option by default.
            if (selectedOption == null && position == 0) {
                selectedOption = data;
            }

            commonItemView.setLeftIcon(data.icon);
            commonItemView.setText(data.value);
            // Compared by reference against the stored item.
            commonItemView.setSelectRightIcon(selectedOption == data);

            commonItemView.setOnClickListener(v -> {
                selectedOption = data;
                // Rebinds every row so the previous checkmark is cleared.
                notifyDataSetChanged();
            });
        }
    }

}
