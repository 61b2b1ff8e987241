/*
 * Edits the signed-in user's profile and her expectations of a partner, keeping a set of bound
 * SimpleItemView rows in step with the request object inherited from EditBaseFragment. initUI
 * fills each row from the user-information response, showing a prompt when a value is empty, and
 * copies the same values into getRequest(). Rows change either through single-choice pickers or
 * through screens opened with Router.navigateForResult, whose results return to onActivityResult
 * under request codes 10 to 16. Rows show lists separated by slashes, while the request stores
 * them separated by commas. onResume hands off to UmengAnalysisAspect, which leads to the base
 * onResume and a reload of the photo list.
 */
package com.raldaro.activity.activity.profile.edit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import org.aspectj.runtime.reflect.Factory;
import app.route.params.RouteParams;
import app.util.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

import cn.addapp.pickers.picker.SinglePicker;

import com.business.aop.aspect.UmengAnalysisAspect;
import com.business.navigation.Router;
import com.raldaro.activity.R;
import com.raldaro.activity.network.reqeust.AlumListRequest;
import com.raldaro.activity.network.response.UserInformationResponse;
import com.raldaro.activity.utils.ParameterManager;
import com.raldaro.activity.widget.SimpleItemView;
import com.hjq.shape.view.ShapeTextView;

import java.util.List;

import org.aspectj.lang.JoinPoint;

public class EditFemaleFragment extends EditBaseFragment {
    /**
     * Static description of this class's onResume, built once in the static initializer before any
     * instance exists; onResume turns it into a fresh join point on every call.
     */
    private static JoinPoint.StaticPart onResumeJoinPoint;
    @BindView(R.id.except_interest)
    SimpleItemView exceptInterest;
    @BindView(R.id.about_you)
    SimpleItemView aboutYou;
    @BindView(R.id.expect_love)
    SimpleItemView expectLove;
    @BindView(R.id.except_bodily)
    SimpleItemView exceptBodily;
    @BindView(R.id.expect_image)
    SimpleItemView expectImage;
    @BindView(R.id.expect_weight)
    SimpleItemView expectWeight;
    @BindView(R.id.except_height)
    SimpleItemView exceptHeight;
    @BindView(R.id.nsr)
    SimpleItemView incomeItem;
    @BindView(R.id.expect_work)
    SimpleItemView expectWork;
    @BindView(R.id.expect_age)
    SimpleItemView expectAge;
    @BindView(R.id.except_education)
    SimpleItemView exceptEducation;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;

    @BindView(R.id.real_check)
    ShapeTextView realCheck;
    @BindView(R.id.tv_wx_desc)
    public TextView tv_wx_desc;
    EditPhotoAdapter photoAdapter;
    private static final int requestCode = 113;
    /**
     * Copied from the response in initUI. While it is null or empty, tapping the signature row
     * opens the editor; otherwise the message is shown as a toast and the editor stays closed.
     */
    private String signatureCheckMessage;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("EditFemaleFragment.java", EditFemaleFragment.class);
        onResumeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResume", "com.raldaro.activity.activity.profile.edit.EditFemaleFragment", "", "", "", "void"), 92);
    }

    /**
     * The starting selection depends on the row text. Every expectation prompt contains "他的", so a
     * row still showing its prompt is positioned by the server's isSelected flag, or at the middle
     * option when nothing is flagged (9 options, none flagged: 9 / 2 = 4). A row holding a real
     * value selects that value by its text. The chosen item goes to ExpectationPickCallback
     * together with the row.
     */
    private void showPicker(List<String> arrayList, SimpleItemView e, String title) {
        SinglePicker<String> picker = new SinglePicker<>(getActivity(), arrayList);
        int index = findSelectedIndex(e);
        String defaultText = e.getRightText();
        //右侧文字仍是含"他的"的提示语时，按已选下标定位，没有已选项则定位到列表中间
        if (defaultText.contains("他的")) {
            if (index == -1) {
                picker.setSelectedIndex(arrayList.size() / 2);
            } else {
                picker.setSelectedIndex(index);
            }
        } else {
            picker.setSelectedItem(e.getRightText());
        }
        picker.setTitleText(title);
        picker.setOnItemPickListener(new ExpectationPickCallback(this, e));
        styleOptionPicker(picker);
        picker.show();
        TextView tv_title = (TextView) picker.getTitleView();
        tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_edit_female;
    }

    @Override
    public String eventName() {
        return "5100";
    }

    /**
     * Loads the photo list with both source fields set to 2 and passes the reply to
     * PhotoListCallback. It runs on every resume, so photos are reloaded after returning from
     * another screen.
     */
    private void requestAlumList() {
        AlumListRequest alumListRequest = new AlumListRequest();
        alumListRequest.from_type = 2;
        alumListRequest.visit_from = 2;
        startTask(alumListRequest, new PhotoListCallback(this));
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @OnClick(R.id.nsr)
    void showIncomePicker() {
        // Reads the income options from ParameterManager's cached parameters, which must already
        // be loaded; a null data object would throw here.
        List<String> arrayList = ParameterManager.getInstance().getNames(ParameterManager.getInstance().getParameters().data.income);
        SinglePicker<String> picker = new SinglePicker<>(this.getActivity(), arrayList);
        // Income has no prompt check or index fallback like showPicker, so the picker is only
        // positioned by matching the row's current text.
        picker.setSelectedItem(incomeItem.getRightText());
        picker.setTitleText("请选择你的收入");
        picker.setTitleTextSize(17);
        picker.setTitleTextColor(Color.parseColor("#181716"));
        picker.setTopLineVisible(false);
        picker.setSubmitTextColor(Color.parseColor("#780DF2"));
        picker.setCancelTextColor(Color.parseColor("#780DF2"));
        picker.setOnItemPickListener(new IncomePickCallback(this));
        styleOptionPicker(picker);
        picker.show();
        TextView textView = (TextView) picker.getTitleView();
        textView.setTypeface(null, Typeface.BOLD);
    }


    @Override
    public void onActivityResult(int request, int result, @Nullable Intent data) {
        super.onActivityResult(request, result, data);
        // Only results with RESULT_OK and a non-null Intent are handled. A cancelled screen leaves
        // both the row and the request unchanged and triggers no refresh.
        if (result == Activity.RESULT_OK && data != null) {
            if (request == 11) {
                expectImage.setRightText(data.getStringExtra("NAME"));
                // The picked names come back under "NAME" in slash form for display and are stored
                // in comma form, for example "a/b" becomes "a,b".
                getRequest().figure = toCommaSeparated(data.getStringExtra("NAME"));
            } else if (request == 12) {
                exceptInterest.setRightText(data.getStringExtra("NAME"));
                getRequest().interest = toCommaSeparated(data.getStringExtra("NAME"));
            } else if (request == 13) {
                // The signature editor returns its text under "data", not "NAME", and it is stored
                // unchanged. Clearing the left drawable removes the yellow dot that initUI shows
                // for an empty signature.
                aboutYou.setRightText(data.getStringExtra("data"));
                aboutYou.setRightTextleftDrawable(0);
                getRequest().signature = data.getStringExtra("data");
            } else if (request == 14) {
                expectLove.setRightText(data.getStringExtra("NAME"));
                getRequest().ex_emotion = toCommaSeparated(data.getStringExtra("NAME"));
            } else if (request == 10) {
                exceptBodily.setRightText(data.getStringExtra("NAME"));
                getRequest().bodily = toCommaSeparated(data.getStringExtra("NAME"));
            } else if (request == 15) {
                expectWork.setRightText(data.getStringExtra("NAME"));
                getRequest().ex_work = toCommaSeparated(data.getStringExtra("NAME"));
            } else if (request == 16) {
                exceptEducation.setRightText(data.getStringExtra("NAME"));
                getRequest().ex_education = toCommaSeparated(data.getStringExtra("NAME"));
            }
            // This runs for any successful result with data, including a request code that none of
            // the branches above matched.
            refreshProfile();
        }
    }

    @OnClick({R.id.expect_image, R.id.expect_love,
            R.id.expect_weight, R.id.except_height, R.id.about_you,
            R.id.except_bodily, R.id.expect_work,
            R.id.expect_age, R.id.except_education, R.id.except_interest})
    public void onClick(View v) {
        // Each row that opens AddInfoToSecondPageActivity pairs a nameParam with a request code:
        // interest 1/12, bodily 2/10, image 3/11, love 4/14, work 5/15, education 6/16.
        // onActivityResult must use the same codes to route each result back to its row and
        // request field.
        switch (v.getId()) {
            case R.id.expect_image: {
                RouteParams params = new RouteParams("/RouterPathConstants/AddInfoToSecondPageActivity");
                params.nameParam = 3;
                // The row's current text is passed along as "from", in its slash-separated display
                // form.
                params.from = expectImage.getRightText();
                Router.navigateForResult(this, params, 11);
                break;
            }
            case R.id.expect_love: {
                RouteParams params = new RouteParams("/RouterPathConstants/AddInfoToSecondPageActivity");
                params.nameParam = 4;
                params.from = expectLove.getRightText();
                Router.navigateForResult(this, params, 14);
                break;
            }
            case R.id.about_you:
                // The signature editor receives the value held in the request rather than the row
                // text, because the row may be showing a prompt.
                if (TextUtils.isEmpty(signatureCheckMessage)) {
                    RouteParams params = new RouteParams("/RouterPathConstants/AboutActivity");
                    params.nameParam = getRequest().signature;
                    Router.navigateForResult(this, params, 13);
                } else {
                    ToastUtils.showToast(signatureCheckMessage);
                }
                break;
            case R.id.expect_weight:
                // Weight, height and age are chosen in place with showPicker rather than on a
                // separate screen, so onActivityResult has no request codes for them.
                showPicker(ParameterManager.getInstance().getNames(ParameterManager.getInstance().getParameters().data.expect_weight), expectWeight, "期待体重");
                break;
            case R.id.except_height:
                showPicker(ParameterManager.getInstance().getNames(ParameterManager.getInstance().getParameters().data.expect_height), exceptHeight, "期待身高");
                break;

            case R.id.except_bodily: {
                RouteParams params = new RouteParams("/RouterPathConstants/AddInfoToSecondPageActivity");
                params.nameParam = 2;
                params.from = exceptBodily.getRightText();
                Router.navigateForResult(this, params, 10);
                break;
            }
            case R.id.except_interest: {
                RouteParams params = new RouteParams("/RouterPathConstants/AddInfoToSecondPageActivity");
                params.nameParam = 1;
                params.from = exceptInterest.getRightText();
                Router.navigateForResult(this, params, 12);
                break;
            }
            case R.id.expect_work: {
                RouteParams params = new RouteParams("/RouterPathConstants/AddInfoToSecondPageActivity");
                params.nameParam = 5;
                params.from = expectWork.getRightText();
                Router.navigateForResult(this, params, 15);
                break;
            }
            case R.id.expect_age:
                showPicker(ParameterManager.getInstance().getNames(ParameterManager.getInstance().getParameters().data.expect_age), expectAge, "期待年龄");
                break;
            case R.id.except_education: {
                RouteParams params = new RouteParams("/RouterPathConstants/AddInfoToSecondPageActivity");
                params.nameParam = 6;
                params.from = exceptEducation.getRightText();
                Router.navigateForResult(this, params, 16);
                break;
            }

        }
    }

    //经统计切面转发，原有逻辑在 onResumeAdvice 中执行
    @Override
    public void onResume() {
        // The fragment and the join point are wrapped in a FemaleFragmentTask and handed to
        // recordActivePage.
        try {
            UmengAnalysisAspect aspect = UmengAnalysisAspect.getInstance();
            JoinPoint joinPoint = Factory.makeJP(onResumeJoinPoint, this, this);
            aspect.recordActivePage(new FemaleFragmentTask(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow always throws and never returns. The outer throw only ends the catch block,
            // so any Throwable leaves this method unchanged.
            throw rethrow(throwable);
        }
    }

    /**
     * Runs the base onResume first, then requests the photo list. It goes through superOnResume
     * because a static method cannot call super.
     */
    static final void onResumeAdvice(EditFemaleFragment fragment, JoinPoint pjp) {
        fragment.superOnResume();
        fragment.requestAlumList();
    }

    @Override
    protected void initUI(UserInformationResponse userInformation) {
        super.initUI(userInformation);
        // With no WeChat value a hint is shown. With a value, the text depends on visit_type 1 or
        // 2, and any other visit_type leaves the current text as it is.
        if (TextUtils.isEmpty(userInformation.data.wechat)) {
            tv_wx_desc.setText("可设置必须自己同意后男生可见，主动权自己");
        } else {
            if (userInformation.data.visit_type == 1) {
                tv_wx_desc.setText("已设置任何会员男生可直接查看");
            } else if (userInformation.data.visit_type == 2) {
                tv_wx_desc.setText("已设置需自己同意后男生才可见");
            }
        }
        // Only is_confirmed == 0 shows the verify button, which opens face authentication. Every
        // other value shows the verified style, and no click listener is set in that branch.
        if (userInformation.data.is_confirmed == 0) {
            realCheck.setText("立即认证");
            realCheck.setTextColor(Color.parseColor("#FF764BD8"));
            realCheck.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#FFE9E0FF")).intoBackground();
            realCheck.setOnClickListener(v -> {
                RouteParams params = new RouteParams("/RouterPathConstants/FaceAuthActivity");
                params.nameParam = 0;
                params.checked = true;
                Router.navigate(params);
            });
        } else {
            realCheck.setText("已认证");
            realCheck.setTextColor(Color.parseColor("#FFB8ADE5"));
            realCheck.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#FFEBE5F8")).intoBackground();
        }
        signatureCheckMessage = userInformation.data.signature_check_message;
        UserInformationResponse.Data.Expect expect = userInformation.data.expect;
        // Each field is compared with equals(""), so the response must supply non-null strings. An
        // empty income shows a prompt with a yellow dot, and a real value shows no drawable.
        incomeItem.setRightText(expect.income.equals("") ? "请选择您的收入" : userInformation.data.expect.income);
        incomeItem.setRightTextleftDrawable(expect.income.equals("") ? R.drawable.circle_yellow : 0);
        aboutYou.setRightText(userInformation.data.signature.equals("") ? "请填写您的个性签名" : userInformation.data.signature);
        aboutYou.setRightTextleftDrawable(userInformation.data.signature.equals("") ? R.drawable.circle_yellow : 0);

        expectAge.setRightText(expect.age.equals("") ? "请选择您期待他的年龄" : expect.age);
        expectWork.setRightText(expect.work.equals("") ? "请选择您期待他的工作" : expect.work);
        exceptEducation.setRightText(expect.education.equals("") ? "请选择您期待他的教育" : expect.education);
        // The multi-choice fields (emotion, figure, interest, bodily) arrive comma-separated and
        // are shown slash-separated, for example "a,b" becomes "a/b". Single-choice fields are
        // shown as they are.
        expectLove.setRightText(expect.emotion.equals("") ? "请选择您期待他的感情信息" : toSlashSeparated(expect.emotion));
        exceptHeight.setRightText(expect.height.equals("") ? "请选择期待他的身高" : expect.height);
        expectWeight.setRightText(expect.weight.equals("") ? "请选择您期待他的体重" : expect.weight);
        expectImage.setRightText(expect.figure.equals("") ? "请选择您期待他的形象" : toSlashSeparated(expect.figure));
        exceptInterest.setRightText(expect.interest.equals("") ? "请选择您期待他的兴趣" : toSlashSeparated(expect.interest));
        exceptBodily.setRightText(expect.bodily.equals("") ? "请选择您的期待他的体型" : toSlashSeparated(expect.bodily));
        // When there is no request, the screen closes. The rows above have already been filled by
        // then.
        if (getRequest() == null) {
            finish();
            return;
        }
        // Seeding the request with the stored values means later edits replace one field at a time
        // while all the others keep their loaded values.
        getRequest().signature = userInformation.data.signature;
        getRequest().income = expect.income;
        getRequest().ex_work = expect.work;
        getRequest().ex_age = expect.age;
        getRequest().ex_education = expect.education;
        getRequest().ex_height = expect.height;
        getRequest().ex_weight = expect.weight;
        getRequest().ex_emotion = expect.emotion;
        getRequest().figure = expect.figure;
        getRequest().interest = expect.interest;
        getRequest().bodily = expect.bodily;
        getRequest().visit_type = userInformation.data.visit_type;
    }

    /**
     * Returns the first position whose option has isSelected == 1 in the parameter list that
     * belongs to the given row, or -1 when nothing is flagged or the row has no list here. For
     * example, flags 0,0,1,0 give 2.
     */
    private int findSelectedIndex(SimpleItemView view) {
        int index = -1;
        if (view == expectWeight) {
            for (int i = 0; i < ParameterManager.getInstance().getParameters().data.expect_weight.size(); i++) {
                if (ParameterManager.getInstance().getParameters().data.expect_weight.get(i).isSelected == 1) {
                    index = i;
                    break;
                }
            }
            return index;
        } else if (view == exceptHeight) {
            for (int i = 0; i < ParameterManager.getInstance().getParameters().data.expect_height.size(); i++) {
                if (ParameterManager.getInstance().getParameters().data.expect_height.get(i).isSelected == 1) {
                    index = i;
                    break;
                }
            }
            return index;
        } else if (view == exceptBodily) {
            for (int i = 0; i < ParameterManager.getInstance().getParameters().data.bodily.size(); i++) {
                if (ParameterManager.getInstance().getParameters().data.bodily.get(i).isSelected == 1) {
                    index = i;
                    break;
                }
            }
            return index;
        } else if (view == expectLove) {
            for (int i = 0; i < ParameterManager.getInstance().getParameters().data.emotion.size(); i++) {
                if (ParameterManager.getInstance().getParameters().data.emotion.get(i).isSelected == 1) {
                    index = i;
                    break;
                }
            }
            return index;
        } else if (view == exceptEducation) {
            for (int i = 0; i < ParameterManager.getInstance().getParameters().data.education.size(); i++) {
                if (ParameterManager.getInstance().getParameters().data.education.get(i).isSelected == 1) {
                    index = i;
                    break;
                }
            }
            return index;
        } else if (view == expectWork) {
            for (int i = 0; i < ParameterManager.getInstance().getParameters().data.work.size(); i++) {
                if (ParameterManager.getInstance().getParameters().data.work.get(i).isSelected == 1) {
                    index = i;
                    break;
                }
            }
            return index;
        } else if (view == expectAge) {
            for (int i = 0; i < ParameterManager.getInstance().getParameters().data.expect_age.size(); i++) {
                if (ParameterManager.getInstance().getParameters().data.expect_age.get(i).isSelected == 1) {
                    index = i;
                    break;
                }
            }
            return index;
        }
        return index;
    }

    public String toSlashSeparated(String str) {
        // Replaces every comma, so "a,b,c" becomes "a/b/c". A string without commas comes back
        // unchanged, and a null argument would throw.
        return str.replace(",", "/");
    }

    public String toCommaSeparated(String str) {
        // This reverses toSlashSeparated, so "a/b" becomes "a,b". Any slash that is part of a name
        // is converted too.
        return str.replace("/", ",");
    }

    //原样抛出受检异常，不做包装
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred at the call site as an unchecked type, so callers need no throws clause,
        // and the cast does nothing at run time.
        throw (T) thrown;
    }

    /**
     * Gives the static onResumeAdvice a way to reach Fragment's onResume, which cannot be named
     * with super outside an instance method.
     */
    private void superOnResume() {
        super.onResume();
    }
}
