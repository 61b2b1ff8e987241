/*
 * Renders one invited user per row of item_invite_friend and opens that user's detail screen on
 * tap. convert fills the avatar, name, date, age, badges and level icon from the row data, and
 * getLevelIconRes maps the level name to a drawable.
 */
package com.raldaro.activity.activity.invite;

import android.text.TextUtils;
import android.widget.ImageView;

import app.image.load.ImageLoader;
import app.route.params.RouteParams;
import app.util.ToastUtils;

import com.business.navigation.Router;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raldaro.activity.R;
import com.raldaro.activity.network.response.InviteFriendListResponse;
import com.raldaro.activity.utils.UserSessionManager;

public class InviteFriendRvAdapter extends BaseQuickAdapter<InviteFriendListResponse.Data.ListData, BaseViewHolder> implements LoadMoreModule {
    public InviteFriendRvAdapter() {
        super(R.layout.item_invite_friend);
    }

    @Override
    protected void convert(BaseViewHolder holder, InviteFriendListResponse.Data.ListData parameterInfo) {
        ImageView ivAvatar = holder.getView(R.id.iv_avatar);
        ImageLoader.load(ivAvatar, parameterInfo.avatar_url);

        // iv_tag is shown only when is_confirmed is 1 and is otherwise made invisible. iv_level
        // shows only when vip_id is 3 or more. iv_gy is hidden when score is below 3 or
        // isMaleValue(sex) is true. imageView2 takes ic_new_woman when isMaleValue(sex) is true.
        holder.setText(R.id.tv_name, parameterInfo.nickname)
                .setText(R.id.tv_date, parameterInfo.create_time)
                .setText(R.id.textView2, parameterInfo.age + "  |")
                .setVisible(R.id.iv_tag, parameterInfo.is_confirmed == 1)
                .setImageResource(R.id.iv_level,R.drawable.ic_home_mlxs)
                .setGone(R.id.iv_level, !(parameterInfo.vip_id >= 3))
                .setGone(R.id.iv_gy, parameterInfo.score < 3 || UserSessionManager.getInstance().isMaleValue(parameterInfo.sex))
                .setImageResource(R.id.imageView2, UserSessionManager.getInstance().isMaleValue(parameterInfo.sex) ? R.drawable.ic_new_woman : R.drawable.ic_new_man)
                .setImageResource(R.id.iv_invite_level, getLevelIconRes(parameterInfo.level_name));
        // This replaces the age text set above, so the separator stays only when there is a level
        // name. For example, age 25 with level P2 shows "25  |", and with no level it shows "25".
        if(TextUtils.isEmpty(parameterInfo.level_name)){
            holder.setText(R.id.textView2, parameterInfo.age);
        }else{
            holder.setText(R.id.textView2, parameterInfo.age + "  |");
        }
        holder.itemView.setOnClickListener(v -> {
            // With a target_uid of 0, a tap only shows a toast and does not navigate.
            if (parameterInfo.target_uid == 0) {
                ToastUtils.showToast("用户信息未完善");
                return;
            }
            // When isMaleValue(sex) is true, the tap routes to the female detail screen; otherwise
            // it routes to the male one. The uid and the from value "9" are passed along in the
            // route params.
            RouteParams params = UserSessionManager.getInstance().isMaleValue(parameterInfo.sex) ? new RouteParams("/RouterPathConstants/UserFemaleDetailActivity") : new RouteParams("/RouterPathConstants/UserMaleDetailActivity");
            params.nameParam = parameterInfo.target_uid;
            params.from = "9";
            Router.navigate(params);
        });

    }

    /**
     * Returns 0 instead of a drawable id when the name is null, empty or unrecognised; only "P1"
     * to "P5" map to icons.
     */
    private int getLevelIconRes(String levelName) {
        if (TextUtils.isEmpty(levelName)) {
            return 0;
        } else {
            switch (levelName) {
                case "P1":
                    return R.drawable.pic_p1;
                case "P2":
                    return R.drawable.pic_p2;
                case "P3":
                    return R.drawable.pic_p3;
                case "P4":
                    return R.drawable.pic_p4;
                case "P5":
                    return R.drawable.pic_p5;
                default:
                    break;
            }
        }
        return 0;
    }

}
