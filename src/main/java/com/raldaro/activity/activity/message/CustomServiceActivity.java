/*
 * Builds a customer-service help screen with a FAQ list and a simulated chat. One shared messages
 * list backs the outer adapter. Position 0 is rendered as a block holding a nested FAQ list. Every
 * later position is a chat bubble, shown on the left for an answer and on the right for a
 * question. Tapping a FAQ entry appends a question item and an answer item to messages and scrolls
 * the outer list. initData triggers loadServiceData, which sends the service data request and
 * configures the outer RecyclerView.
 */
package com.raldaro.activity.activity.message;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.analytics.Analytics;
import app.image.load.ImageLoader;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.adapter.BaseRecycleAdapter;
import com.business.adapter.CommonViewHolder;
import com.raldaro.activity.R;
import com.raldaro.activity.activity.BaseActivity;
import com.raldaro.activity.network.reqeust.GetServiceDataRequest;
import com.raldaro.activity.network.response.GetServiceDataResponse;
import com.raldaro.activity.utils.AppHelper;
import com.raldaro.activity.utils.UserSessionManager;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/RouterPathConstants/CustomServiceActivity")
public class CustomServiceActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    GetServiceDataResponse serviceData;

    /**
     * Shared by both adapters: the outer adapter renders it, and clicks in FaqAdapter append to
     * it.
     */
    final List<CustomServiceItem> messages = new ArrayList<>();
    /**
     * Built at field initialisation, so it exists before the views are bound; messages.get(0) is
     * expected to carry the FAQ items.
     */
    final CustomServiceViewState adapter = new CustomServiceViewState(messages);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_service;
    }

    public String getPageCode() { return "2300"; }

    public void loadServiceData() {
        sendRequest(new GetServiceDataRequest(), new CustomServiceDataCallback(this));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The count check stops repeated calls from stacking extra spacing decorations.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new CustomServiceSpacingDecoration(this));
        }
        recyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.back_nav)
    void back() {
        finish();
    }

    @Override
    protected void initData() {
        super.initData();
        loadServiceData();
    }

    class CustomServiceViewState extends BaseRecycleAdapter<CustomServiceItem> {
        /**
         * Only position 0 uses the total layout; getItemViewType decides this by position, not by
         * item content.
         */
        private static final int VIEW_TYPE_TOTAL = 1;
        private static final int VIEW_TYPE_ITEM  = 2;

        CustomServiceViewState(@NonNull List<CustomServiceItem> list) {
            super(list);
        }

        @Override
        protected void bindItem(@NonNull CommonViewHolder holder, int position) {
            final CustomServiceItem totalData = getItem(position);
            if (getItemViewType(position) == VIEW_TYPE_TOTAL) {
                RecyclerView recyclerView = holder.getView(R.id.recycler_view);
                recyclerView.setLayoutManager(new LinearLayoutManager(CustomServiceActivity.this));
                // The adapter is attached inside this check, so a nested list receives its
                // FaqAdapter only on its first bind. A later rebind of the same view keeps the
                // earlier adapter and its items.
                if (recyclerView.getItemDecorationCount() == 0) {
                    // The decoration is given the outer adapter, not the activity.
                    recyclerView.addItemDecoration(new ServiceSpacingDecoration(this));
                    recyclerView.setAdapter(new FaqAdapter(totalData.items));
                }
            } else {
                // answers are shown on the left, the user's questions on the right
                boolean isLeft = !TextUtils.isEmpty(totalData.answer);
                TextView content = holder.getView(R.id.content);
                content.setBackgroundResource(isLeft ? R.drawable.rc_ic_bubble_left : R.drawable.rc_ic_bubble_right);
                content.setGravity(isLeft ? Gravity.LEFT : Gravity.RIGHT);
                if (isLeft) {
                    content.setText(totalData.answer);
                } else {
                    content.setText(totalData.question);
                    // The right side shows the logged-in user's avatar, taken from the stored
                    // login response.
                    ImageLoader.loadImageIfAlive(holder.getView(R.id.rightIcon), UserSessionManager.getInstance().getLoginResponse().data.avatar_url);
                }
                // INVISIBLE rather than GONE keeps the hidden icon's space, so the RIGHT_OF and
                // LEFT_OF anchors below still resolve.
                holder.getView(R.id.leftIcon).setVisibility(isLeft ? View.VISIBLE : View.INVISIBLE);
                holder.getView(R.id.rightIcon).setVisibility(isLeft ? View.INVISIBLE : View.VISIBLE);
                content.setTextColor(Color.parseColor(isLeft ? "#494949" : "#FFFFFF"));
                // Recycled holders keep the rules from their last binding, so each branch removes
                // the opposite rule before the new one takes effect.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) content.getLayoutParams();
                if (isLeft) {
                    layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.leftIcon);
                    layoutParams.removeRule(RelativeLayout.LEFT_OF);
                } else {
                    layoutParams.removeRule(RelativeLayout.RIGHT_OF);
                    layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.rightIcon);
                }
            }
        }

        @Override
        protected int getItemLayout(int viewType) {
            return viewType == VIEW_TYPE_TOTAL ? R.layout.total_custom_service : R.layout.item_custom_service;
        }

        @Override
        public int getItemViewType(int position) {
            // Ties the FAQ block to index 0 regardless of what that item holds.
            return position == 0 ? VIEW_TYPE_TOTAL : VIEW_TYPE_ITEM;
        }
    }

    @OnClick(R.id.toCustom)
    void toCustom() {
        AppHelper.joinCustomerService(this);
        Analytics.getInstance().trackClick("1710");
    }

    /**
     * Renders each FAQ entry as a numbered row; its click handler writes into the outer activity's
     * messages list.
     */
    private class FaqAdapter extends BaseRecycleAdapter<GetServiceDataResponse.ItemData> {
        FaqAdapter(@NonNull List<GetServiceDataResponse.ItemData> list) {
            super(list);
        }

        @Override
        protected void bindItem(@NonNull CommonViewHolder holder, int position) {
            final GetServiceDataResponse.ItemData item = getItem(position);
            holder.setText(R.id.content, item.question);
            // Shows 1-based numbers: position 0 is labelled "1".
            holder.setText(R.id.position, String.valueOf(position + 1));
            // Each tap appends two items, the question first and then the answer, so the question
            // bubble always appears above its answer.
            holder.itemView.setOnClickListener(v -> {
                CustomServiceItem questionItem = new CustomServiceItem();
                questionItem.question = item.question;
                messages.add(questionItem);
                CustomServiceItem answerItem = new CustomServiceItem();
                adapter.notifyDataSetChanged();
                answerItem.answer = item.answer;
                messages.add(answerItem);
                adapter.notifyDataSetChanged();
                recyclerView.smoothScrollToPosition(messages.size());
            });
        }

        @Override
        protected int getItemLayout(int viewType) {
            return R.layout.item_custom_service_total;
        }
    }

    /**
     * Used in two ways: the item at index 0 uses items, while chat items set only question or only
     * answer.
     */
    class CustomServiceItem {
        List<GetServiceDataResponse.ItemData> items;
        String question;
        String answer;
    }
}
