package com.raldaro.activity.activity.userdata;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.raldaro.activity.R;
import com.raldaro.activity.activity.BaseActivity;
import com.raldaro.activity.widget.TitleBar;

/**
 * My album (name 1) or my videos (name 2), from Mine, the profile editor and system messages: the page's fragment
 * lists them; the title bar's right text selects items, then deletes the selected ones.
 */
@Route(path = "/RouterPathConstants/UserPhotoActivity")
public class UserDataActivity extends BaseActivity {
    @Autowired(name = "name")
    int type = 1;

    private TitleBar titleBar;
    private UserDataBaseFragment fragment;
    private boolean editing;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_data;
    }

    @Override
    protected void initData() {
        super.initData();
        titleBar = findViewById(R.id.title_bar);
        titleBar.setCenterText(type == 2 ? "我的视频" : "我的相册");
        titleBar.setLeftIcon(R.drawable.ic_arrow, v -> finish());
        fragment = type == 2 ? new UserDataVideoFragment() : new UserDataPhotoFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commitNow();
        updateRightTextState(false);
    }

    /** The right text shows while the list holds items; each new list ends a selection. */
    public void updateRightTextState(boolean hasItems) {
        editing = false;
        titleBar.right_text_view.setVisibility(hasItems ? View.VISIBLE : View.GONE);
        titleBar.setRightText("编辑", v -> {
            editing = !editing;
            titleBar.right_text_view.setText(editing ? "删除" : "编辑");
            if (editing) {
                fragment.setEditMode(true);
            } else {
                fragment.deleteSelected();
            }
        });
    }
}
