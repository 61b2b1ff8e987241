/*
 * Tag picker screen that lists itemList through a ProfileTwoAdapter and preselects the entries
 * named in selectedNames. Tapping the right title text returns the adapter's selected names under
 * "data" with RESULT_OK. The screen closes at once when it receives no items.
 */
package com.raldaro.activity.activity.profile.edit;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.raldaro.activity.R;
import com.raldaro.activity.activity.BaseActivity;
import com.raldaro.activity.activity.profile.adapter.ProfileTwoAdapter;
import com.raldaro.activity.network.response.ParameterResponse;
import com.raldaro.activity.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/RouterPathConstants/TagSelectActivity")
public class TagSelectActivity extends BaseActivity {
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.title_tips)
    TextView titleTips;

    @Autowired(name = "name")
    String pageTitle;

    @Autowired(name = "list_data")
    ArrayList<ParameterResponse.Data.ItemData> itemList;

    @Autowired(name = "data")
    String tipsText;

    @Autowired(name = "from")
    String selectedNames;

    private ProfileTwoAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tag;
    }

    @Override
    protected void initData() {
        super.initData();
        // With a null or empty list nothing is set up, not even the adapter or the done handler.
        if (itemList == null || itemList.isEmpty()) {
            finish();
            return;
        }

        title.setLeftIcon(R.drawable.ic_arrow, v -> finish());
        // The tips row shows only when tipsText is non-empty. The same emptiness test is passed to
        // the adapter as its third argument.
        titleTips.setVisibility(TextUtils.isEmpty(tipsText) ? View.GONE : View.VISIBLE);
        title.setCenterText(pageTitle);
        title.setRightText("完成", v -> {
            Intent intent = new Intent();
            // adapter is assigned a few lines below, before any tap can reach this handler.
            intent.putExtra("data", adapter.getSelectedNames());
            setResult(RESULT_OK, intent);
            finish();
        });

        adapter = new ProfileTwoAdapter(itemList, recyclerView, TextUtils.isEmpty(tipsText));
        // Preselection splits the names on commas and matches each one exactly against itemList,
        // taking the first match. For example, "a,c" with items a, b and c yields [a, c], and
        // names with no match are skipped.
        if (!TextUtils.isEmpty(selectedNames)) {
            String[] split = selectedNames.split(",");
            List<ParameterResponse.Data.ItemData> list = new ArrayList<>();
            for (String s : split) {
                for (ParameterResponse.Data.ItemData itemData : itemList) {
                    if (TextUtils.equals(itemData.name, s)) {
                        list.add(itemData);
                        break;
                    }
                }
            }
            adapter.addItems(list);
        }
    }
}
