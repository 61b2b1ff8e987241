/*
 * Shows a grid of local images for the user to pick from and hands the picks back to the caller as
 * a result. The screen runs in one of two modes set by the routed avatarMode flag. In avatar mode,
 * the first selection ends the screen at once and carries a sync checkbox state with it. In the
 * other mode, the title counts picks against maxCount, and a right-hand button returns the list.
 * The adapter reports each change through onSelectedCountChanged, which either finishes the screen
 * or refreshes the counter.
 */
package com.raldaro.activity.activity.upload;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.raldaro.activity.R;
import com.raldaro.activity.activity.BaseActivity;
import com.raldaro.activity.activity.dialog.UpPhotoRuleFemaleNewDialog;
import com.raldaro.activity.activity.dialog.UpPhotoRuleNewDialog;
import com.raldaro.activity.utils.UserSessionManager;
import com.raldaro.activity.widget.TitleBar;
import com.hjq.shape.view.ShapeCheckBox;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;

import java.util.ArrayList;

@Route(path = "/RouterPathConstants/MultiImageActivity")
public class MultiImageActivity extends BaseActivity implements MultiImageAdapter.OnSelectedCountListener {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.fl_look)
    QMUIRoundFrameLayout flLook;
    @BindView(R.id.rl_shili)
    RelativeLayout rlShili;
    @BindView(R.id.ll_synch)
    LinearLayout ll_synch;
    @BindView(R.id.check_box)
    ShapeCheckBox checkBox;

    /** 最大可选择张数 */
    @Autowired(name = "data")
    int maxCount;

    /** 是否选择头像模式 */
    @Autowired(name = "name")
    boolean avatarMode;

    /**
     * Package-private and never assigned in this class; the confirm handler ignores taps while it
     * is still null.
     */
    MultiImageAdapter adapter;

    @Override
    public boolean shouldInitModuleTwo() {
        return true;
    }

    @Override
    protected void initData() {
        super.initData();
        initUI();
    }

    /**
     * Rebuilds the title bar, the sync row and the click handlers for the current mode, then
     * starts an image load; onNewIntent calls it again, so every step must tolerate a second run.
     */
    private void initUI() {

        rlShili.setVisibility(View.VISIBLE);
        titleBar.setLeftIcon(R.drawable.ic_pop_rule_close, v -> finish());
        titleBar.right_text_view.setTextColor(Color.parseColor("#780DF2"));
        // Avatar mode adds no confirm button, because selection itself ends the screen; the
        // checkbox starts from the sync flag saved in the session.
        if (avatarMode) {
            titleBar.setCenterText("选择头像");
            ll_synch.setVisibility(View.VISIBLE);
            checkBox.setChecked(UserSessionManager.getInstance().isAvatarSynced());
        } else {
            ll_synch.setVisibility(View.GONE);
            // The counter starts at zero, so with maxCount 9 the title reads "(0/9)" until the
            // adapter reports picks.
            titleBar.setCenterText("选择照片(" + 0 + "/" + maxCount + ")");
            titleBar.setRightText("确定", v -> {
                if (adapter == null) {
                    return;
                }
                ArrayList<MultilImage> list = adapter.getSelectedImages();
                // The extra holds the adapter's own selection list under "list_data", in the order
                // the user picked the images.
                setResult(Activity.RESULT_OK, new Intent().putExtra("list_data", list));
                finish();
            });
        }
        // The load listener receives this activity so that the results can be delivered back to
        // this screen.
        MultiImageLoader.getInstance().getImages(new MultiImageLoadListener(this));
        // 事件处理
        flLook.setOnClickListener(v -> {
            // Chooses between two rule dialogs by the session's gender flag.
            if (UserSessionManager.getInstance().isMale()) {
                UpPhotoRuleFemaleNewDialog.show(getSupportFragmentManager());
            } else {
                UpPhotoRuleNewDialog.show(getSupportFragmentManager());
            }
        });
    }

    @Override
    public void onSelectedCountChanged(int count) {
        // In avatar mode, the first report from the adapter ends the screen, whatever the count
        // is.
        if (avatarMode) {
            ArrayList<MultilImage> list = adapter.getSelectedImages();
            // With an empty selection, the sync preference is left as it was, but the screen still
            // finishes with an empty list.
            if (list.size() > 0) {
                UserSessionManager.getInstance().setAvatarSync(Boolean.valueOf(checkBox.isChecked()));
                // The checkbox state is copied onto the chosen image, so the caller learns it from
                // the result alone.
                list.get(0).showSynch = checkBox.isChecked();
            }
            setResult(Activity.RESULT_OK, new Intent().putExtra("list_data", list));
            finish();
        } else {
            // Guards against a tap arriving after the views have been unbound; for example, 2 of 9
            // picked shows "(2/9)".
            if (titleBar != null) {
                titleBar.setCenterText("选择照片(" + count + "/" + maxCount + ")");
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A new launch intent reruns initUI, which resets the title and listeners and loads the
        // images again.
        super.onNewIntent(intent);
        initUI();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_multi_image;
    }
}
