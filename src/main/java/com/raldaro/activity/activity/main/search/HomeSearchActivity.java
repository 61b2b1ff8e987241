/*
 * Search screen. The user types into the edit text, then either presses the keyboard's search
 * action or taps the search view; both make the embedded ChannelIndexFragment reload. The fragment
 * reads the query back from the edit text through getNickname. The fragment is created in initData
 * and attached to R.id.content at once, so channelFragment already exists before any search click
 * can arrive. The close view finishes the activity.
 */
package com.raldaro.activity.activity.main.search;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.raldaro.activity.R;
import com.raldaro.activity.activity.BaseActivity;
import com.raldaro.activity.activity.main.ChannelIndexFragment;

@Route(path = "/RouterPathConstants/HomeSearchActivity")
public class HomeSearchActivity extends BaseActivity {

    @BindView(R.id.close_back)
    ImageView closeBack;
    @BindView(R.id.search_edit_text)
    EditText searchEditText;
    @BindView(R.id.search_view)
    TextView searchView;


    @Override
    public boolean shouldInitModuleTwo() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    private InnerChannelIndexFragment channelFragment;

    @Override
    protected void initData() {
        super.initData();
        searchEditText.requestFocus();
        channelFragment = new InnerChannelIndexFragment(this);
        // The type is set before the fragment is attached, so it is in place before loadData can
        // first run.
        channelFragment.getType = 3;
        // Returning true consumes the search action. Any other IME action returns false, so
        // default handling still applies.
        searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                channelFragment.loadData(true);
                return true;
            }
            return false;
        });
        // Commits synchronously and does not throw if the activity's state has already been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, channelFragment).commitNowAllowingStateLoss();
    }

    public static class InnerChannelIndexFragment extends ChannelIndexFragment {
        private final HomeSearchActivity activity;

        /**
         * No-argument constructor, used when the fragment manager recreates the fragment; activity
         * stays null here, so getNickname falls back to getActivity().
         */
        public InnerChannelIndexFragment() {
            this.activity = null;
        }

        InnerChannelIndexFragment(HomeSearchActivity activity) {
            this.activity = activity;
        }

        @Override
        protected String getNickname() {
            // Prefers the host passed at construction. The cast assumes the fragment is attached
            // to a HomeSearchActivity.
            HomeSearchActivity host = activity != null ? activity : (HomeSearchActivity) getActivity();
            return host.searchEditText.getText().toString();
        }
    }

    @OnClick({R.id.close_back, R.id.search_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_back:
                this.finish();
                break;
            case R.id.search_view:
                channelFragment.loadData(true);
                break;
        }
    }
}
