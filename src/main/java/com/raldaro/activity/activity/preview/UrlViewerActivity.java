package com.raldaro.activity.activity.preview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.raldaro.activity.R;
import com.raldaro.activity.activity.BaseActivity;
import com.raldaro.activity.activity.dialog.CommonDialog;
import com.raldaro.activity.activity.userdata.UrlData;
import com.raldaro.activity.network.reqeust.DeleteFileRequest;

import java.util.ArrayList;

/**
 * Photos and videos full screen ("list_data", from "name"), swiped one by one. My own photo can be deleted
 * here (common/deleteFile), except where the caller says "no" (from): the pages that show it elsewhere hear a
 * CountEvent with its position.
 */
@Route(path = "/RouterPathConstants/UrlViewerActivity")
public class UrlViewerActivity extends BaseActivity {
    @Autowired(name = "list_data")
    ArrayList<UrlData> items;
    @Autowired(name = "name")
    int position;
    @Autowired(name = "from")
    String from;

    ViewPager simple_view_pager;
    TextView tv_index;
    View iv_delete;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_url_viewer;
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    protected void initData() {
        super.initData();
        if (items == null || items.isEmpty()) {
            finish();
            return;
        }
        simple_view_pager = findViewById(R.id.simple_view_pager);
        tv_index = findViewById(R.id.tv_index);
        iv_delete = findViewById(R.id.iv_delete);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        iv_delete.setOnClickListener(v -> CommonDialog.showWithCancelText(getSupportFragmentManager(),
                new ViewerDialogListener(this), "确认删除这张照片", "确认"));
        simple_view_pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int i) {
                return UrlVideoFragment.newInstance(items.get(i));
            }

            @Override
            public int getCount() {
                return items.size();
            }
        });
        simple_view_pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                showIndex(page);
            }
        });
        int start = Math.min(Math.max(position, 0), items.size() - 1);
        simple_view_pager.setCurrentItem(start, false);
        showIndex(start);
    }

    private void showIndex(int page) {
        tv_index.setText((page + 1) + "/" + items.size());
        UrlData item = items.get(page);
        iv_delete.setVisibility(item.isSelf == 1 && item.fileType != 2 && !"no".equals(from) ? View.VISIBLE : View.GONE);
    }

    void deleteItem(int itemId) {
        DeleteFileRequest request = new DeleteFileRequest();
        request.item_ids.add(itemId);
        startTask(request, new ViewerResultCallback(this));
    }
}
