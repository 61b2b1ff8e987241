/*
 * Collects the user's expected-partner preferences into the shared CompleteDataRequest that the
 * base fragment hands out, and checks them before the step is committed. Age, height and weight
 * open an in-place SinglePicker filled from ParameterManager lists. The other six items open a
 * second-page activity with a numeric nameParam and their own request code. onActivityResult
 * writes the returned NAME extra back into both the item view and the request. fillRequest
 * pre-fills the request from a login response only when all nine values are present, and
 * commitStep checks the same nine fields in a fixed order.
 */
package com.raldaro.activity.activity.profile.female;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.route.params.RouteParams;
import app.util.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

import cn.addapp.pickers.picker.SinglePicker;

import com.business.navigation.Router;
import com.raldaro.activity.CommonItemView;
import com.raldaro.activity.R;
import com.raldaro.activity.activity.profile.ProfileBaseFragment;
import com.raldaro.activity.network.reqeust.CompleteDataRequest;
import com.raldaro.activity.network.response.LoginResponse;
import com.raldaro.activity.utils.ParameterManager;
import com.qmuiteam.qmui.layout.QMUIButton;

import java.util.List;

public class AddExpectFragment extends ProfileBaseFragment {

    @BindView(R.id.title)
    TextView title;
    //  - 期望年龄
    @BindView(R.id.age)
    CommonItemView age;
    //  - 期望职业
    @BindView(R.id.zhiye)
    CommonItemView zhiye;
    @BindView(R.id.xueli)
    CommonItemView xueli;
    //  - 期望情感状态
    @BindView(R.id.ganqing)
    CommonItemView ganqing;
    //  - 期望身材体型
    @BindView(R.id.shencai)
    CommonItemView shencai;
    // - 期望身高
    @BindView(R.id.shengao)
    CommonItemView shengao;
    //- 期望体重
    @BindView(R.id.tizhong)
    CommonItemView tizhong;
    //期望气质
    @BindView(R.id.qizhi)
    CommonItemView qizhi;
    //兴趣爱好
    @BindView(R.id.aihao)
    CommonItemView aihao;

    @BindView(R.id.next)
    QMUIButton next;

    /**
     * Request codes 11 to 16 are distinct so onActivityResult can tell which item started the
     * second page; being final ints with constant initializers lets them serve as switch case
     * labels. ageRequestCodeQizhi is the code used for the qizhi item.
     */
    private final int ageRequestCodeQizhi = 11;
    private final int interestRequestCode = 12;
    private final int emotionRequestCode = 13;
    private final int bodilyRequestCode = 14;
    private final int workRequestCode = 15;
    private final int educationRequestCode = 16;
    @Override
    protected boolean fillRequest(LoginResponse baseResponse, CompleteDataRequest request) {
        if (!TextUtils.isEmpty(baseResponse.data.expect.age)
                && !TextUtils.isEmpty(baseResponse.data.expect.work)
                && !TextUtils.isEmpty(baseResponse.data.expect.education)
                && !TextUtils.isEmpty(baseResponse.data.emotion)
                && !TextUtils.isEmpty(baseResponse.data.expect.bodily)
                && !TextUtils.isEmpty(baseResponse.data.expect.height)
                && !TextUtils.isEmpty(baseResponse.data.expect.weight)
                && !TextUtils.isEmpty(baseResponse.data.expect.figure)
                && !TextUtils.isEmpty(baseResponse.data.expect.interest)
        ) {
            request.ex_age = baseResponse.data.expect.age;
            request.ex_work = baseResponse.data.expect.work;
            request.ex_education = baseResponse.data.expect.education;
            request.ex_emotion = baseResponse.data.emotion;
            request.ex_height = baseResponse.data.expect.height;
            request.ex_weight = baseResponse.data.expect.weight;
            request.bodily = baseResponse.data.expect.bodily;
            request.figure = baseResponse.data.expect.figure;
            request.interest = baseResponse.data.expect.interest;
        }
        // Repeats the same test, so true means every field was present and has just been copied.
        return !TextUtils.isEmpty(baseResponse.data.expect.age)
                && !TextUtils.isEmpty(baseResponse.data.expect.work)
                && !TextUtils.isEmpty(baseResponse.data.expect.education)
                && !TextUtils.isEmpty(baseResponse.data.emotion)
                && !TextUtils.isEmpty(baseResponse.data.expect.bodily)
                && !TextUtils.isEmpty(baseResponse.data.expect.height)
                && !TextUtils.isEmpty(baseResponse.data.expect.weight)
                && !TextUtils.isEmpty(baseResponse.data.expect.figure)
                && !TextUtils.isEmpty(baseResponse.data.expect.interest);
    }

    @Override
    protected int getStep() {
        return -1;
    }

    @Override
    protected boolean commitStep() {
        CompleteDataRequest request = getCompleteRequest();

        if (TextUtils.isEmpty(request.ex_age)) {
            ToastUtils.showToast("请选择期望年龄");
            return false;
        }
        if (TextUtils.isEmpty(request.ex_work)) {
            ToastUtils.showToast("请选择期望职业");
            return false;
        }
        if (TextUtils.isEmpty(request.ex_education)) {
            ToastUtils.showToast("请选择期望学历");
            return false;
        }
        if (TextUtils.isEmpty(request.ex_emotion)) {
            ToastUtils.showToast("请选择期望感情状态");
            return false;
        }
        if (TextUtils.isEmpty(request.ex_height)) {
            ToastUtils.showToast("请选择期望身高");
            return false;
        }
        if (TextUtils.isEmpty(request.ex_weight)) {
            ToastUtils.showToast("请选择期望体重");
            return false;
        }
        if (TextUtils.isEmpty(request.bodily)) {
            ToastUtils.showToast("请选择期望身材体型");
            return false;
        }
        if (TextUtils.isEmpty(request.figure)) {
            ToastUtils.showToast("请选择期望形象气质");
            return false;
        }
        if (TextUtils.isEmpty(request.interest)) {
            ToastUtils.showToast("请选择期望兴趣爱好");
            return false;
        }

        return true;
    }

    @Override
    public String eventName() {
        return "1302";
    }

    @Override
    protected int layoutId() {
        return R.layout.female_add_expect_fragment;
    }


    @OnClick({R.id.age})
    void clickAge() {
        // Rebuilds the name list from ParameterManager on every click, so the picker shows
        // whatever parameters are loaded at that moment.
        showExpectPicker(ParameterManager.getInstance().getNames(ParameterManager.getInstance().getParameters().data.expect_age), age,
                "期待年龄");
    }

    @OnClick(R.id.qizhi)
    void chlickQizhi(){
        // Sends the current item text as from so the second page can start from it; the result
        // comes back under ageRequestCodeQizhi and lands in request.figure.
        RouteParams params = new RouteParams("/RouterPathConstants/AddInfoToSecondPageActivity");
        params.nameParam = 3;
        params.from = qizhi.getText();
        Router.navigate(this, params, ageRequestCodeQizhi);
    }

    @OnClick(R.id.aihao)
    void clickAihao(){
        // Same route with nameParam 1; the result is stored in request.interest.
        RouteParams params = new RouteParams("/RouterPathConstants/AddInfoToSecondPageActivity");
        params.nameParam = 1;
        params.from = aihao.getText();
        Router.navigate(this, params, interestRequestCode);
    }

    @OnClick(R.id.ganqing)
    void clickGanqing(){
        // nameParam 4; the result is stored in request.ex_emotion.
        RouteParams params = new RouteParams("/RouterPathConstants/AddInfoToSecondPageActivity");
        params.nameParam = 4;
        params.from = ganqing.getText();
        Router.navigate(this, params, emotionRequestCode);
    }

    @OnClick(R.id.shencai)
    void clickShencai(){
        // nameParam 2; the result is stored in request.bodily.
        RouteParams params = new RouteParams("/RouterPathConstants/AddInfoToSecondPageActivity");
        params.nameParam = 2;
        params.from = shencai.getText();
        Router.navigate(this, params, bodilyRequestCode);
    }

    @OnClick(R.id.shengao)
    void clickShengao(){
        // Height and weight use the local picker instead of the second page, and the picked text
        // is written unchanged into the request.
        showExpectPicker(ParameterManager.getInstance().getNames(ParameterManager.getInstance().getParameters().data.expect_height), shengao,
                "期待身高");
    }

    @OnClick(R.id.tizhong)
    void clickTizhong(){
        showExpectPicker(ParameterManager.getInstance().getNames(ParameterManager.getInstance().getParameters().data.expect_weight), tizhong,
                "期待体重");
    }

    @OnClick(R.id.zhiye)
    void clickZhiye(){
        // The order in which from and nameParam are set makes no difference; the result is stored
        // in request.ex_work.
        RouteParams params = new RouteParams("/RouterPathConstants/AddInfoToSecondPageActivity");
        params.from = zhiye.getText();
        params.nameParam = 5;
        Router.navigate(this, params, workRequestCode);
    }

    @OnClick(R.id.xueli)
    void clickXueli(){
        // nameParam 6; the result is stored in request.ex_education.
        RouteParams params = new RouteParams("/RouterPathConstants/AddInfoToSecondPageActivity");
        params.nameParam = 6;
        params.from = xueli.getText();
        Router.navigate(this, params, educationRequestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without an Intent are ignored, so the current values stay
        // in place.
        if (resultCode != Activity.RESULT_OK) return;
        if(data==null){
            return;
        }
        String name = data.getStringExtra("NAME");
        // Each case stores the name with slashes turned into commas, while the view keeps the
        // original text. For example, "a/b" shows as "a/b" but is sent as "a,b". Request codes not
        // listed here do nothing.
        switch(requestCode){
            case ageRequestCodeQizhi:
                getCompleteRequest().figure = replaceSlash(name);
                qizhi.setText(name);
                break;
            case interestRequestCode:
                getCompleteRequest().interest = replaceSlash(name);
                aihao.setText(name);
                break;
            case emotionRequestCode:
                getCompleteRequest().ex_emotion = replaceSlash(name);
                ganqing.setText(name);
                break;
            case bodilyRequestCode:
                getCompleteRequest().bodily = replaceSlash(name);
                shencai.setText(name);
                break;
            case workRequestCode:
                getCompleteRequest().ex_work =  replaceSlash(name);
                zhiye.setText(name);
                break;
            case educationRequestCode:
                getCompleteRequest().ex_education =  replaceSlash(name);
                xueli.setText(name);
                break;
        }
    }

    /**
     * The initial selection is the entry flagged isSelected == 1, or else the middle of the list.
     * With 11 entries and no flag, it opens at index 5, and an empty list gives 0.
     */
    private void showExpectPicker(List<String> data, CommonItemView targetView, String title) {
        SinglePicker<String> picker = new SinglePicker<>(getActivity(), data);

        int selectedIndex = findSelectedIndex(targetView);
        picker.setSelectedIndex(selectedIndex == -1 ? data.size() / 2 : selectedIndex);
        picker.setTitleText(title);
        // Maps the target view to its request field by identity. The value is stored as picked,
        // with no slash replacement, unlike the second-page results.
        picker.setOnItemPickListener((index, item) -> {
            String value = (String) item;
            targetView.setText(value);

            if (targetView == tizhong) {
                getCompleteRequest().ex_weight = value;
            } else if (targetView == shengao) {
                getCompleteRequest().ex_height = value;
            } else if (targetView == shencai) {
                getCompleteRequest().bodily = value;
            } else if (targetView == ganqing) {
                getCompleteRequest().ex_emotion = value;
            } else if (targetView == xueli) {
                getCompleteRequest().ex_education = value;
            } else if (targetView == zhiye) {
                getCompleteRequest().ex_work = value;
            } else if (targetView == age) {
                getCompleteRequest().ex_age = value;
            }
        });
        // The base class configures the picker before it is shown; the title view is made bold
        // only after show().
        configurePicker(picker);
        picker.show();

        TextView topLine = (TextView) picker.getTitleView();
        topLine.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    /**
     * Returns the first index whose isSelected is 1 in the parameter list that matches the view,
     * or -1 when nothing is flagged or the view has no branch. The index is then applied to the
     * names list passed to the picker, so the two lists must line up.
     */
    private int findSelectedIndex(CommonItemView targetView) {
        if (targetView == tizhong) {
            for (int i = 0; i < ParameterManager.getInstance().getParameters().data.expect_weight.size(); i++) {
                if (ParameterManager.getInstance().getParameters().data.expect_weight.get(i).isSelected == 1) {
                    return i;
                }
            }
        } else if (targetView == shengao) {
            for (int i = 0; i < ParameterManager.getInstance().getParameters().data.expect_height.size(); i++) {
                if (ParameterManager.getInstance().getParameters().data.expect_height.get(i).isSelected == 1) {
                    return i;
                }
            }
        } else if (targetView == shencai) {
            for (int i = 0; i < ParameterManager.getInstance().getParameters().data.bodily.size(); i++) {
                if (ParameterManager.getInstance().getParameters().data.bodily.get(i).isSelected == 1) {
                    return i;
                }
            }
        } else if (targetView == ganqing) {
            for (int i = 0; i < ParameterManager.getInstance().getParameters().data.emotion.size(); i++) {
                if (ParameterManager.getInstance().getParameters().data.emotion.get(i).isSelected == 1) {
                    return i;
                }
            }
        } else if (targetView == xueli) {
            for (int i = 0; i < ParameterManager.getInstance().getParameters().data.education.size(); i++) {
                if (ParameterManager.getInstance().getParameters().data.education.get(i).isSelected == 1) {
                    return i;
                }
            }
        } else if (targetView == zhiye) {
            for (int i = 0; i < ParameterManager.getInstance().getParameters().data.work.size(); i++) {
                if (ParameterManager.getInstance().getParameters().data.work.get(i).isSelected == 1) {
                    return i;
                }
            }
        } else if (targetView == age) {
            for (int i = 0; i < ParameterManager.getInstance().getParameters().data.expect_age.size(); i++) {
                if (ParameterManager.getInstance().getParameters().data.expect_age.get(i).isSelected == 1) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Replaces every slash, not just the first, so "A/B/C" becomes "A,B,C". A null name would fail
     * here.
     */
    public String replaceSlash(String nameStr){
        return nameStr.replace("/",",");
    }

}
