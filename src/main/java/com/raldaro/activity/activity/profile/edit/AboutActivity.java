/*
 * Lets the user edit a short free-text "about" entry, prefilled from the routed name value, with a
 * trimmed-length counter against 300 and up to three random signature suggestions that overwrite
 * the text when tapped. The right title action returns the editor text as the "data" extra with
 * RESULT_OK and closes the screen, and the left icon closes it without setting a result.
 */
package com.raldaro.activity.activity.profile.edit;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raldaro.activity.R;
import com.raldaro.activity.activity.BaseActivity;
import com.raldaro.activity.network.response.ParameterResponse;
import com.raldaro.activity.utils.ParameterManager;
import com.raldaro.activity.widget.TitleBar;

import java.util.HashSet;
import java.util.Random;

@Route(path = "/RouterPathConstants/AboutActivity")
public class AboutActivity extends BaseActivity {


    @Autowired(name = "name")
    String name;


    @BindView(R.id.title)
    TitleBar title;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    SignatureAdapter adapter;

    @BindView(R.id.et_content)
    EditText etContent;

    @OnTextChanged(value = {R.id.et_content})
    void textChange(){
        // The count uses trimmed text, so leading and trailing spaces are not counted; for
        // example, "  hi " shows 2/300.
        String content = etContent.getText().toString().trim();
        tvNum.setText(content.length() + "/300");
    }

    @BindView(R.id.tv_num)
    TextView tvNum;

    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;

    @BindView(R.id.ll_refresh)
    LinearLayout llRefresh;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }


    /**
     * Makes at most ten random draws and stops at three distinct items, so fewer are returned when
     * the list is short or draws repeat; for example, indices 4, 4, 1, 7 fill the set on the
     * fourth draw. Random.nextInt needs a positive bound, so the signature list must be non-empty.
     */
    final HashSet<ParameterResponse.Data.ItemData> initModuleTwo() {
        // 随机获取3个签名
        final Random r = new Random();
        final HashSet<ParameterResponse.Data.ItemData> results = new HashSet<>();
        for (int i = 0; i < 10; i++) {
            int rint = r.nextInt(ParameterManager.getInstance().getParameters().data.signature.size());
            results.add(ParameterManager.getInstance().getParameters().data.signature.get(rint));
            if (results.size() >= 3) break;
        }
        return results;
    }


    @Override
    protected void initData() {
        super.initData();
        title.setCenterText("关于你");

        title.setLeftIcon(R.drawable.ic_arrow, v -> {
            finish();
        });
        title.setRightText("完成", (View v) -> {
            String content = etContent.getText().toString();
            // Only zero-length text keeps the screen open; the text is not trimmed, so whitespace
            // alone is returned.
            if (!TextUtils.isEmpty(content)) {
                Intent intent = new Intent();
                intent.putExtra("data", content);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        etContent.setText(name);
        llRefresh.setOnClickListener(new ListUpdateClickListener(this));

        adapter = new SignatureAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // A HashSet has no defined order, so the suggestions can appear in any order.
        adapter.setList(initModuleTwo());
    }


    class SignatureAdapter extends BaseQuickAdapter<ParameterResponse.Data.ItemData, BaseViewHolder> {

        public SignatureAdapter() {
            super(R.layout.item_sign);
        }

        @Override
        protected void convert(BaseViewHolder holder, ParameterResponse.Data.ItemData item) {
            holder.setText(R.id.title, item.name);
            // Tapping a suggestion replaces the whole editor text and puts the cursor at its end,
            // and that text change also updates the character counter.
            holder.itemView.setOnClickListener(v -> {
                etContent.setText(item.name);
                etContent.setSelection(item.name.length());
            });
        }
    }

}
