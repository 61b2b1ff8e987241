/*
 * Lets the user build an album of up to six verification photos and submit the approved ones. A
 * two-column grid starts with a single add tile. Tapping that tile, or a photo whose result is 0,
 * opens the upload screen for a result, and onActivityResult then appends the photo or replaces
 * the one at selectedPosition. A returned photo with result 1 turns on the title bar's submit
 * action, and submitAuth sends the ids of such photos with type "save", or with "cancel" when the
 * exit dialog reports close. With no approved photo it posts a sticky AuthResult(2) and finishes
 * instead.
 */
package com.raldaro.activity.activity.auth;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.analytics.Analytics;
import app.event.EventDispatcher;
import app.route.params.RouteParams;
import app.util.DensityUtil;
import app.util.ToastUtils;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.adapter.DataEntity;
import com.business.navigation.Router;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldaro.activity.R;
import com.raldaro.activity.activity.BaseActivity;
import com.raldaro.activity.activity.dialog.CommonDialog;
import com.raldaro.activity.activity.upload.AuthImage;
import com.raldaro.activity.network.reqeust.AuthSaveRequest;
import com.raldaro.activity.utils.TextSpanUtil;
import com.raldaro.activity.widget.GridSpacingItemDecoration;
import com.raldaro.activity.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/RouterPathConstants/ConfirmPhotoActivity")
public class ConfirmPhotoActivity extends BaseActivity implements CommonDialog.ActionCallback {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private PhotoAdapter adapter;
    /**
     * Grid index of the photo being replaced. onItemClick sets it just before the edit request,
     * and onActivityResult reads it when that result returns; it stays -1 until then.
     */
    private int selectedPosition = -1;

    /**
     * Request codes that tell onActivityResult whether to append a new photo or replace the one at
     * selectedPosition.
     */
    private static final int requestAddImage = 100;
    private static final int requestEditImage = 200;

    /**
     * Both the back icon and the system back key come here, so leaving always goes through the
     * confirmation dialog, with this activity as its callback. The span colors characters 9 to 15
     * of the message.
     */
    private void back() {
        CommonDialog.showWithCat(getSupportFragmentManager(), this, TextSpanUtil.colorRange("现在退出将不能完成“真人认证”哦~", new int[]{9, 15}, "#780DF2"),
                "退出", "继续认证", CommonDialog.CAT_TYPE.TYPE_TRY, false);
    }

    /**
     * The right-hand action is registered again on each call so the lambda captures the new flag.
     * When it is disabled, a tap still records the click but only shows a toast. Only initData
     * passes false, so once submit is enabled it stays enabled.
     */
    private void setSubmitEnabled(boolean enabled) {
        titleBar.setRightText("提交", view -> {
            Analytics.getInstance().trackClick("1904");
            if (enabled) {
                submitAuth("save");
            } else {
                ToastUtils.showToast("当前相册没有认证照片,无法提交");
            }
        });
        titleBar.right_text_view.setTextColor(Color.parseColor(enabled ? "#0C0B24" : "#C2C1C6"));
    }

    /**
     * Dialog callback: approved photo ids are still reported, but with type "cancel". If there are
     * none, submitAuth posts AuthResult(2) and finishes.
     */
    @Override
    public void close() {
        submitAuth("cancel");
    }

    /**
     * This callback has nothing to do; the album stays as it is.
     */
    @Override
    public void next() {

    }

    @Override
    protected void initData() {
        super.initData();
        titleBar.setCenterText("我的相册");
        titleBar.setLeftIcon(R.drawable.ic_dialog_arrow, v -> back());
        // Submit starts greyed out because the grid holds only the add tile.
        setSubmitEnabled(false);
        tvTips.setText(TextSpanUtil.boldColorRange(getString(R.string.confirm_photos_top_tips), new int[]{4, 16}, "#0C0B24"));
        adapter = new PhotoAdapter();
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        rvList.addItemDecoration(new GridSpacingItemDecoration(DensityUtil.dp2px(3.0F),
                DensityUtil.dp2px(3.0F)));
        rvList.setLayoutManager(manager);
        rvList.setAdapter(adapter);
        // Placeholder entry with an empty payload. It becomes the add tile at index 0, and each
        // uploaded photo is appended after it.
        adapter.addData(new DataEntity(1, ""));
        adapter.setOnItemClickListener(this::onItemClick);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Both branches read the AuthImage from the "url" extra. Only result 1 enables submit, but
        // photos with other results are still shown so they can be tapped and replaced.
        if (resultCode == RESULT_OK && requestCode == requestAddImage && data != null) {
            AuthImage image = (AuthImage) data.getSerializableExtra("url");
            if (image.result == 1) {
                setSubmitEnabled(true);
            }
            adapter.addData(new DataEntity(2, image));
        } else if (resultCode == RESULT_OK && requestCode == requestEditImage && data != null) {
            AuthImage image = (AuthImage) data.getSerializableExtra("url");
            if (image.result == 1) {
                setSubmitEnabled(true);
            }
            adapter.setData(selectedPosition, new DataEntity(2, image));
        }
        // Caps the album at six photos. The add tile plus six photos makes 7 entries, so the tile
        // at index 0 is dropped and no further adds are possible.
        if (adapter.getData().size() == 7 && adapter.getItemViewType(0) == 1) {
            adapter.remove(0);
        }
        // Redraws the whole grid, because an entry may have been added, replaced or removed.
        adapter.notifyDataSetChanged();
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * Only entries whose payload is an AuthImage with result 1 count, which skips the add tile and
     * unapproved photos. For example, photos with results 1, 0, 1 send two ids.
     */
    private void submitAuth(String type) {
        AuthSaveRequest request = new AuthSaveRequest();
        request.type = type;
        List<Integer> list = new ArrayList<>();
        for (DataEntity entity : adapter.getData()) {
            if (entity.getData() instanceof AuthImage && ((AuthImage) entity.getData()).result == 1) {
                list.add(((AuthImage) entity.getData()).id);
            }
        }
        // With nothing to send, no request is made. A sticky AuthResult(2) is posted, which the
        // liveness screen's mainEvent treats as failure, and this screen closes.
        if (list.size() == 0) {
            EventDispatcher.postSticky(new AuthResult(2));
            finish();
            return;
        }
        request.item_ids = list;
        submitRequest(request, new AuthResponseCallback(this, type));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confim_photo;
    }

    /**
     * Type 1, the add tile, always opens the upload screen. A type-2 photo opens it only when its
     * result is 0, so approved photos cannot be replaced.
     */
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter.getItemViewType(position) == 1) {
            RouteParams params = new RouteParams("/RouterPathConstants/UploadAuthImageActivity");
            params.checked = false;
            Router.navigateForResult(this, params, requestAddImage);
        } else if (adapter.getItemViewType(position) == 2 && ((AuthImage) ((DataEntity) adapter.getData().get(position)).getData()).result == 0) {
            selectedPosition = position;

            RouteParams params = new RouteParams("/RouterPathConstants/UploadAuthImageActivity");
            params.checked = false;
            Router.navigateForResult(this, params, requestEditImage);
        }
    }

    @Override
    public String eventName() {
        return "1903";
    }

    @Override
    public boolean shouldInitModuleTwo() {
        return true;
    }
}
