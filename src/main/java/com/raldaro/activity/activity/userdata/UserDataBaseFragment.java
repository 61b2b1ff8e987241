package com.raldaro.activity.activity.userdata;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.business.adapter.BaseRecycleAdapter;
import com.business.base.RootFragment;
import com.raldaro.activity.R;
import com.raldaro.activity.network.reqeust.AlumListRequest;
import com.raldaro.activity.utils.UserSessionManager;

import org.aspectj.lang.JoinPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of UserDataActivity: my photos (from type 2) or my videos (3) from album/list, in a grid whose first cell
 * may be the "add" placeholder; the subclass adds, selects and deletes.
 */
public abstract class UserDataBaseFragment extends RootFragment {

    /** The grid cell that opens the picker instead of showing an item. */
    static final UrlData PLACEHOLDER = new UrlData(0, null, 1, 0, 0);

    /** What the list shows, the placeholder included. */
    protected final List<UrlData> selectedItems = new ArrayList<>();

    /** My photos or videos as album/list gave them last, or null when there are none. */
    protected List<UrlData> items;

    protected BaseRecycleAdapter<UrlData> listAdapter;

    protected View llTip;
    protected View llUpImg;
    protected View llUpImg2;
    protected View upImg;
    protected View upImg2;
    protected TextView tips;
    protected TextView emptyTips;

    public abstract int getFromType();

    protected abstract BaseRecycleAdapter<UrlData> createAdapter();

    public abstract void setEditMode(boolean edit);

    public abstract void deleteSelected();

    /** The tips and upload buttons once the list holds items. */
    protected void updateTipLayout() {
    }

    /** The tips and upload buttons once the list is empty. */
    protected void clearSelection() {
    }

    /** Takes the add cell off the list (while selecting) or puts it first. */
    protected void setPlaceholder(boolean remove) {
        selectedItems.remove(PLACEHOLDER);
        if (!remove) {
            selectedItems.add(0, PLACEHOLDER);
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_user_data;
    }

    @Override
    protected void initData() {
        super.initData();
        llTip = mRootView.findViewById(R.id.ll_tip);
        llUpImg = mRootView.findViewById(R.id.ll_up_img);
        llUpImg2 = mRootView.findViewById(R.id.ll_up_img2);
        upImg = mRootView.findViewById(R.id.up_img);
        upImg2 = mRootView.findViewById(R.id.up_img2);
        tips = mRootView.findViewById(R.id.tips);
        emptyTips = mRootView.findViewById(R.id.empty_tips);
        RecyclerView list = mRootView.findViewById(R.id.recycler_view);
        list.setLayoutManager(new GridLayoutManager(getContext(), 3));
        listAdapter = createAdapter();
        list.setAdapter(listAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchOnResume(this, null);
    }

    /** The body of onResume (FragmentMethodRunner runs it where an aspect wraps onResume): the list again. */
    static void dispatchOnResume(UserDataBaseFragment fragment, JoinPoint point) {
        fragment.loadList();
    }

    public void loadList() {
        AlumListRequest request = new AlumListRequest();
        request.target_uid = UserSessionManager.getInstance().getUserId();
        request.from_type = getFromType();
        request.visit_from = 2;
        startTask(request, new UrlListLoadCallback(this));
    }
}
