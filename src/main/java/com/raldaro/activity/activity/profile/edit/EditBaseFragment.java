/*
 * Shows the user's profile in a column of item rows and lets each field be edited, keeping a
 * CompleteDataRequest obtained from the hosting EditProfileActivity in step with what is
 * displayed. initData starts a user-information request with a callback that holds this fragment,
 * and initUI takes the response, fills the rows and copies the values into the shared request.
 * Fields are edited either in wheel pickers shown in place or on other screens opened with a
 * request code and answered in onActivityResult. Every accepted edit writes the new value into the
 * shared request and then calls refreshProfile so the host activity can redraw.
 */
package com.raldaro.activity.activity.profile.edit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.route.params.RouteParams;
import app.util.NumberUtils;

import app.image.load.ImageLoader;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import cn.addapp.pickers.picker.AddressPicker;
import cn.addapp.pickers.picker.WheelPicker;
import cn.addapp.pickers.picker.SinglePicker;
import cn.addapp.pickers.picker.DatePicker;

import com.business.aop.annotation.IdleHandler;
import com.business.aop.annotation.TryCatchHandler;
import com.business.base.RootFragment;
import com.business.navigation.Router;
import com.raldaro.activity.R;
import com.raldaro.activity.activity.dialog.AddHeadGuideEditDialog;
import com.raldaro.activity.activity.dialog.AddHeadGuideFemaleEditDialog;
import com.raldaro.activity.activity.upload.Image;
import com.raldaro.activity.common.city.CityRepository;
import com.raldaro.activity.network.reqeust.CompleteDataRequest;
import com.raldaro.activity.network.reqeust.UserInformationRequest;
import com.raldaro.activity.network.response.UserInformationResponse;
import com.raldaro.activity.utils.ParameterManager;
import com.raldaro.activity.utils.UserSessionManager;
import com.raldaro.activity.widget.SimpleItemView;

import java.util.Calendar;
import java.util.List;

import org.jetbrains.annotations.Nullable;

import cn.addapp.pickers.listeners.OnItemPickListener;

public class EditBaseFragment extends RootFragment {


    /**
     * Request codes passed to Router.navigate; onActivityResult matches the first three of them.
     */
    final static int REQUEST_HEAD_IMAGE = 1;
    final static int REQUEST_NICKNAME = 2;
    final static int REQUEST_WECHAT = 3;
    final static int REQUEST_CODE_10 = 10;
    final static int REQUEST_CODE_11 = 11;
    final static int REQUEST_CODE_12 = 12;
    final static int REQUEST_CODE_13 = 13;
    final static int REQUEST_CODE_14 = 14;
    final static int REQUEST_CODE_15 = 15;
    final static int REQUEST_CODE_16 = 16;
    final static int REQUEST_CODE_17 = 17;

    @BindView(R.id.iv_check)
    ImageView iv_check;
    @BindView(R.id.head_image)
    ImageView mHeadImage;
    /**
     * Becomes true when onActivityResult receives a new head image; nothing in this class sets it
     * back to false.
     */
    boolean headChanged = false;
    @BindView(R.id.nickname)
    SimpleItemView nickNameView;
    @Nullable
    @BindView(R.id.wechat)
    SimpleItemView wechatItemView;
    @BindView(R.id.city)
    SimpleItemView cityView;
    @BindView(R.id.birthDay)
    SimpleItemView birthDay;
    @BindView(R.id.ganqing)
    SimpleItemView ganqing;
    @BindView(R.id.height)
    SimpleItemView shengao;
    @BindView(R.id.weight)
    SimpleItemView weight;
    @BindView(R.id.xueli)
    SimpleItemView xueli;
    @BindView(R.id.zhiye)
    SimpleItemView zhiye;
    @BindView(R.id.relationship)
    SimpleItemView relationship;

    /**
     * The response goes to UserInfoLoadCallback, which is given this fragment so the loaded data
     * can reach it.
     */
    private void loadUserInformation(){
        startTask(new UserInformationRequest(), new UserInfoLoadCallback(this));
    }

    /**
     * The parent setup runs before the profile load starts.
     */
    @Override
    protected void initData() {
        super.initData();
        loadUserInformation();
    }


    /**
     * Returns through finish() before any view is touched when the response has no data or
     * avatar_id is 0. Otherwise it fills the rows, then copies the same values into the shared
     * request, so the later pickers and input screens start from the loaded profile.
     */
    @IdleHandler
    protected void initUI(UserInformationResponse loginResponse){
        if(loginResponse.data == null || loginResponse.data.avatar_id == 0){
            finish();
            return;
        }

        nickNameView.setRightText(loginResponse.data.nickname);

        ImageLoader.load(mHeadImage,loginResponse.data.avatar_url);
        // An empty WeChat id is shown as a fixed label, and wechat() maps that label back to an
        // empty string before passing it on.
        wechatItemView.setRightText(loginResponse.data.wechat.equals("")?"未填写":loginResponse.data.wechat);

        // Status 1 always gets an icon, and status 2 gets one only when an id is set; any other
        // status leaves the drawable as it was.
        if(loginResponse.data.wechat_check_status == 1){
            wechatItemView.setRightTextleftDrawable(R.drawable.ic_shz_wechat);
        }else if(loginResponse.data.wechat_check_status == 2 && !loginResponse.data.wechat.equals("")){
            wechatItemView.setRightTextleftDrawable(R.drawable.ic_wx_wuxiao);
        }
        // The province and city are joined with "-", and clickCity splits the shown text on the
        // same "-" to preselect them, so the two separators must stay the same.
        cityView.setRightText(CityRepository.getInstance().formatCityName(loginResponse.data.city_id, "-", "", true));

        birthDay.setRightText(loginResponse.data.birthday);
        ganqing.setRightText(loginResponse.data.emotion);

        // A height that already carries its unit, such as "180CM以上", is shown as it is. A bare "0"
        // means unset and gets the placeholder prompt with a yellow dot, while any other bare
        // number gains the unit, so "170" becomes "170CM" with no dot.
        if(loginResponse.data.height.contains("CM")){
            shengao.setRightText(loginResponse.data.height);
        }else{
        shengao.setRightText(loginResponse.data.height.equals("0")?"请选择您的身高":loginResponse.data.height+"CM");
            shengao.setRightTextleftDrawable(loginResponse.data.height.equals("0")?R.drawable.circle_yellow:0);
        }

        // Weight follows the same rules as height, using "KG": "0" gives the prompt and dot, and
        // "60" becomes "60KG".
        if(loginResponse.data.weight.contains("KG")){
            weight.setRightText(loginResponse.data.weight);
        }else{
        weight.setRightText(loginResponse.data.weight.equals("0")?"请选择您的体重":loginResponse.data.weight+"KG");
            weight.setRightTextleftDrawable(loginResponse.data.weight.equals("0")?R.drawable.circle_yellow:0);
        }

        // An empty education or job shows a prompt and the yellow dot, and a set value clears the
        // drawable by passing 0.
        xueli.setRightText(loginResponse.data.education.equals("")?"请选择您的学历":loginResponse.data.education);
        xueli.setRightTextleftDrawable(loginResponse.data.education.equals("")?R.drawable.circle_yellow:0);
        zhiye.setRightTextleftDrawable(loginResponse.data.work.equals("")?R.drawable.circle_yellow:0);
        zhiye.setRightText(loginResponse.data.work.equals("")?"请选择您的职业":loginResponse.data.work);
        relationship.setRightText(loginResponse.data.relationship);

        // getRequest is null unless the host is EditProfileActivity, and in that case the fragment
        // finishes after the rows are filled.
        CompleteDataRequest request = getRequest();
        if(request == null){
            finish();
            return;
        }
        request.nickname = loginResponse.data.nickname;
        request.avatar_url = loginResponse.data.avatar_url;
        request.avatar_id = loginResponse.data.avatar_id;
        request.city_id = loginResponse.data.city_id;
        request.province_id = loginResponse.data.province_id;
        request.birthday = loginResponse.data.birthday;
        request.emotion =loginResponse.data.emotion;
        request.wechat = loginResponse.data.wechat;
        // The request is marked as carrying complete info on every load.
        request.complete_info = 1;

        // Boundary values ("...以上" / "...以下") are sent as one above / one below the bound
        if(loginResponse.data.height.contains("CM以上")){
            // For example, "190CM以上" becomes "190" after the suffix is stripped, NumberUtils gives
            // 190 and "191" is stored, while "150CM以下" is stored as "149".
            request.height = String.valueOf(NumberUtils.toInt(loginResponse.data.height.replace("CM以上","")) + 1);
        }else if(loginResponse.data.height.contains("CM以下")){
            request.height = String.valueOf(NumberUtils.toInt(loginResponse.data.height.replace("CM以下","")) - 1);
        }else {
            request.height = loginResponse.data.height;
        }
        if(loginResponse.data.weight.contains("KG以上")){
            request.weight = String.valueOf(NumberUtils.toInt(loginResponse.data.weight.replace("KG以上","")) + 1);
        }else if(loginResponse.data.weight.contains("KG以下")){
            request.weight = String.valueOf(NumberUtils.toInt(loginResponse.data.weight.replace("KG以下","")) - 1);
        }else {
            request.weight = loginResponse.data.weight;
        }
        request.education = loginResponse.data.education;
        request.work = loginResponse.data.work;
        request.relationship = loginResponse.data.relationship;
    }


    @OnClick(R.id.nickname)
    void nickName(){
        // Both branches open InputActivity with the current nickname and from "2"; male users
        // reach it through openEditPage.
        if (UserSessionManager.getInstance().isMale()) {
            openEditPage(REQUEST_NICKNAME);
        } else {
            RouteParams params = new RouteParams("/RouterPathConstants/InputActivity");
            params.data = nickNameView.getRightText();
            params.from = "2";
            Router.navigate(this, params, REQUEST_NICKNAME);
        }
    }

    @Optional
    @OnClick(R.id.wechat)
    void wechat(){
        // This path is taken when no WeChat id is stored yet or the user is male. It also hands
        // the input screen the last visit type it returned, which the openEditPage route does not
        // send.
        if(TextUtils.isEmpty(getRequest().wechat) || UserSessionManager.getInstance().isMale()){
            RouteParams params = new RouteParams("/RouterPathConstants/InputActivity");
            params.data = wechatItemView.getRightText().equals("未填写")?"":wechatItemView.getRightText();
            params.from = "1";
            params.nameParam = wechatVisitType;
            Router.navigate(this, params, REQUEST_WECHAT);
            return;
        }
        openEditPage(REQUEST_WECHAT);
    }

    @OnClick(R.id.city)
    void clickCity(){
        // Nothing happens when the city row has no text.
        if(cityView.getRightText() == null){
            return;
        }
        String[] cityArray = cityView.getRightText().split("-");

        AddressPicker picker = new AddressPicker(getActivity(), CityRepository.getInstance().toPickerProvinces());

        picker.setHideCounty(true);

        // Text of the form "A-B" splits into two parts, which preselect that province and city;
        // empty or one-part text falls back to a fixed province with no city.
        if(cityArray.length == 2){
            picker.setSelectedItem(cityArray[0], cityArray[1]);
        }else{
            picker.setSelectedItem("上海","");
        }
        picker.setTitleText("城市");

        picker.setOnLinkageListener(new CityPickCallback(this));
        // Styling is applied before show(), and the title is bolded only after show(). The other
        // pickers follow the same order.
        styleOptionPicker(picker);
        picker.show();
        boldPickerTitle(picker);
    }


    @OnClick(R.id.birthDay)
    void birthDay(){

        // The date picker is not opened while the request holds no birthday.
        if(getRequest().birthday == null){
            return;
        }

        String[] birthdays = getRequest().birthday.split("-");

        DatePicker picker = new DatePicker(getActivity());

        // If the current year is Y, the range runs from 1 January of Y-65 to 31 December of Y-18,
        // so only birth years from 18 to 65 years back can be picked.
        int current = Calendar.getInstance().get(Calendar.YEAR);
        picker.setRangeStart(current - 65, 1, 1);
        picker.setRangeEnd(current - 18, 12, 31);

       // A "year-month-day" birthday splits into three parts, each parsed with NumberUtils.toInt;
       // any other shape preselects a fixed default date.
       if(birthdays.length == 3){
           picker.setSelectedItem(NumberUtils.toInt(birthdays[0]), NumberUtils.toInt(birthdays[1]), NumberUtils.toInt(birthdays[2]));
       }else{
           picker.setSelectedItem(1990, 6, 15);
       }
        picker.setTitleText("出生日期");
        picker.setOnDatePickListener(new BirthDayPickCallback(this));
        styleOptionPicker(picker);
        picker.show();
        boldPickerTitle(picker);
    }


    @OnClick(R.id.ganqing)
    void ganqing(){
        // The emotion names come from the shared parameter list, and a pick updates the row, the
        // request and the host together.
        List<String> list = ParameterManager.getInstance().getNames(ParameterManager.getInstance().getParameters().data.emotion);
        SinglePicker<String> singlePicker = new SinglePicker<>(getActivity(), list);
        singlePicker.setSelectedItem(getRequest().emotion);
        singlePicker.setTitleText("感情状态");
        singlePicker.setOnItemPickListener((OnItemPickListener<String>) (index, item) -> {
            ganqing.setRightText(item);
            getRequest().emotion = item;
            refreshProfile();
        });
        styleOptionPicker(singlePicker);
        singlePicker.show();
        boldPickerTitle(singlePicker);
    }


    @OnClick(R.id.height)
    void height(){
        SinglePicker<String> singlePicker = new SinglePicker<>(getActivity(), ParameterManager.getInstance().heightOptions());
        singlePicker.setWeightWidth(1f);
        // The placeholder written by initUI contains this marker, so an unset height preselects
        // ParameterManager's default; otherwise the shown text, such as "170CM", is used to select
        // the matching option.
        if(shengao.getRightText().contains("请选择")){
            singlePicker.setSelectedItem(ParameterManager.getInstance().defaultHeight());
        }else{
            singlePicker.setSelectedItem(shengao.getRightText());
        }
        singlePicker.setTitleText("身高");
        singlePicker.setOnItemPickListener((OnItemPickListener<String>) (index, item) -> {
            if(item == null){
                return;
            }
            shengao.setRightText(item);
            shengao.setRightTextleftDrawable(0);
            // "xxxCM以下" / "xxxCM以上" are stored one below / one above the bound
            String[] arr = item.split("CM");
            // String.split drops trailing empty strings, so "170CM" gives ["170"] and "170" is
            // stored. "190CM以上" gives ["190","以上"] and "191" is stored. A two-part item with any
            // other suffix leaves the stored height as it was.
            if(arr.length == 2){
                if(arr[1].equals("以下")){
                    getRequest().height = String.valueOf(Integer.parseInt(arr[0])-1);
                }else if( arr[1].equals("以上")){
                    getRequest().height = String.valueOf(Integer.parseInt(arr[0])+1);
                }
            }else{
            getRequest().height = arr[0];
            }
            refreshProfile();
        });
        styleOptionPicker(singlePicker);
        singlePicker.show();
        boldPickerTitle(singlePicker);
    }

    @OnClick(R.id.weight)
    void weight(){
        SinglePicker<String> singlePicker = new SinglePicker<>(getActivity(), ParameterManager.getInstance().weightOptions());
        singlePicker.setWeightWidth(1f);
        // As with height, the placeholder marker switches the preselection to ParameterManager's
        // default weight.
        if(weight.getRightText().contains("请选择")){
            singlePicker.setSelectedItem(ParameterManager.getInstance().defaultWeight());
        }else{

            singlePicker.setSelectedItem(weight.getRightText());
        }


        singlePicker.setTitleText("体重");
        singlePicker.setOnItemPickListener((OnItemPickListener<String>) (index, item) -> {
            if(item == null){
                return;
            }
            weight.setRightText(item);
            weight.setRightTextleftDrawable(0);
            // "xxxKG以下" / "xxxKG以上" are stored one below / one above the bound
            String[] arr = item.split("KG");
            // For example, "40KG以下" splits into ["40","以下"] and "39" is stored, while a plain
            // "55KG" stores "55".
            if(arr.length == 2){
                if(arr[1].equals("以下")){
                    getRequest().weight = String.valueOf(Integer.parseInt(arr[0])-1);
                }else if( arr[1].equals("以上")){
                    getRequest().weight = String.valueOf(Integer.parseInt(arr[0])+1);
                }
            }else{
            getRequest().weight = arr[0];
            }
            refreshProfile();
        });
        styleOptionPicker(singlePicker);
        singlePicker.show();
        boldPickerTitle(singlePicker);
    }

    @OnClick(R.id.xueli)
    void xueli(){
       // The education names go through the shared option picker, which preselects the value
       // already in the request.
       showOptionPicker(ParameterManager.getInstance().getNames(ParameterManager.getInstance().getParameters().data.education), xueli, "请选择你的学历");
    }

    @OnClick(R.id.zhiye)
    @TryCatchHandler
    void zhiye(){
        // The list is chosen by isMale(): true uses the woman_work list and false uses the work
        // list.
        showOptionPicker(ParameterManager.getInstance().getNames(UserSessionManager.getInstance().isMale()?ParameterManager.getInstance().getParameters().data.woman_work:ParameterManager.getInstance().getParameters().data.work), zhiye, "请选择你的职业");
    }

    @OnClick(R.id.add_head)
    void addHead(){
        // Non-male users get AddHeadGuideEditDialog and male users get
        // AddHeadGuideFemaleEditDialog; both receive this fragment as the second argument.
        if (!UserSessionManager.getInstance().isMale()) {
            AddHeadGuideEditDialog.showForFragment(getChildFragmentManager(),this);
        } else {
            AddHeadGuideFemaleEditDialog.showForFragment(getChildFragmentManager(),this);
        }
    }

    /**
     * Opens the upload screen with checked set and nameParam 1, and onActivityResult reads the
     * returned Image from the "url" extra under REQUEST_HEAD_IMAGE.
     */
    public void uploadHeadImage() {
        RouteParams params = new RouteParams("/RouterPathConstants/UploadImageActivity");
        params.checked = true;
        params.nameParam = 1;
        Router.navigate(this, params, REQUEST_HEAD_IMAGE);
    }

    @OnClick(R.id.relationship)
    void relationship(){
        showOptionPicker(ParameterManager.getInstance().getNames(ParameterManager.getInstance().getParameters().data.relationship), relationship, "请选择你的交友目的");
    }

    /**
     * Dispatches on a request code: the head image, nickname and WeChat codes each open their own
     * screen, and any other code does nothing.
     */
    private void openEditPage(int type) {
        if (type == REQUEST_HEAD_IMAGE) {
            uploadHeadImage();
        } else if (type == REQUEST_NICKNAME) {
            RouteParams params = new RouteParams("/RouterPathConstants/InputActivity");
            params.data = nickNameView.getRightText();
            params.from = "2";
            Router.navigate(this, params, REQUEST_NICKNAME);
        } else if (type == REQUEST_WECHAT) {
                RouteParams params = new RouteParams("/RouterPathConstants/InputActivity");
                // This mapping turns the placeholder that onActivityResult shows for an empty id
                // back into an empty string.
                params.data = wechatItemView.getRightText().equals("请输入您的微信号")?"":wechatItemView.getRightText();
                params.from = "1";
                Router.navigate(this, params, REQUEST_WECHAT);
        }
    }

    /**
     * Holds the last visit type the input screen returned; wechat() sends it back there and
     * onActivityResult copies it into request.visit_type.
     */
    int wechatVisitType = 0;
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result that carries data is handled, so a cancelled screen leaves both
        // the request and the rows untouched.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == REQUEST_HEAD_IMAGE) {

                // The returned Image supplies both the new avatar's resource id and its file URL
                // for the request.
                Image image = (Image) data.getSerializableExtra("url");

                ImageLoader.load(mHeadImage, image.fielUrl);
                getRequest().avatar_id = image.resouceId;
                getRequest().avatar_url = image.fielUrl;
                headChanged = true;
                refreshProfile();
            } else if (requestCode == REQUEST_NICKNAME) {

                String nickname = (String) data.getSerializableExtra("data");

                getRequest().nickname = nickname;
                nickNameView.setRightText(nickname);
                refreshProfile();
            } else if (requestCode == REQUEST_WECHAT) {

                String str = (String) data.getSerializableExtra("data");
                // The input screen returns the text under "data" and the visit type under "name".
                wechatVisitType = (Integer) data.getSerializableExtra("name");
                getRequest().wechat = str;
                getRequest().visit_type = wechatVisitType;

                // Only EditFemaleFragment has the description label; visit types 1 and 2 each set
                // its text, and any other value leaves it unchanged.
                if(this instanceof EditFemaleFragment){
                    if(wechatVisitType == 1) {
                        ((EditFemaleFragment) this).tv_wx_desc.setText("已设置收到对方搭讪礼物即对Ta可见");
                    }else if(wechatVisitType == 2){
                        ((EditFemaleFragment) this).tv_wx_desc.setText("已设置需经我同意后对方可见");
                    }
                }

                // An empty id shows the input prompt with a yellow dot, and a non-empty id shows
                // the id itself and clears the dot.
                wechatItemView.setRightText(getRequest().wechat.equals("")?"请输入您的微信号":str);
                wechatItemView.setRightTextleftDrawable(getRequest().wechat.equals("")?R.drawable.circle_yellow:0);
                refreshProfile();

            }
        }
    }

    /**
     * Asks the host EditProfileActivity to rebuild its second module, and does nothing under any
     * other host.
     */
    protected void refreshProfile(){
        FragmentActivity activity = getActivity();
        if(activity instanceof EditProfileActivity){
            ((EditProfileActivity)activity).initModuleTwo();
        }
    }

    /**
     * The picker's title view is cast to TextView before its typeface is set to bold.
     */
    protected void boldPickerTitle(WheelPicker picker){
        TextView textView = (TextView) picker.getTitleView();
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    /**
     * The shared single-choice picker behind the education, job and relationship rows.
     * ProfileOptionCallback is given both this fragment and the row, so a pick can be applied to
     * the matching row.
     */
    private void showOptionPicker(List<String> list, SimpleItemView view, String title) {

        SinglePicker<String> singlePicker = new SinglePicker<>(getActivity(), list);
        singlePicker.setSelectedItem(currentOptionValue(view));
        singlePicker.setTitleText(title);
        singlePicker.setOnItemPickListener(new ProfileOptionCallback(this, view));
        styleOptionPicker(singlePicker);
        singlePicker.show();
        boldPickerTitle(singlePicker);
    }

    /**
     * Matches the row by identity to the request field it edits; any row not listed gets an empty
     * preselection.
     */
    private String currentOptionValue(SimpleItemView view) {
        if (view == xueli) {
            return getRequest().education;
        } else if (view == relationship) {
            return getRequest().relationship;
        } else if (view == zhiye) {
            return getRequest().work;
        } else {
            return "";
        }
    }

    // Returns null when not hosted by EditProfileActivity
    protected CompleteDataRequest getRequest(){
        // The host is looked up on every call, and callers here call getRequest() again each time
        // instead of keeping the result.
        FragmentActivity activity = getActivity();
        if(activity instanceof EditProfileActivity){
            return ((EditProfileActivity)activity).getRequest();
        }
        return null;
    }

    /**
     * Gives every picker in this class the same look: no looping, wheel mode on, text size 18 and
     * an offset of 3, with fixed title and button colours.
     */
    protected void styleOptionPicker(WheelPicker picker) {
        picker.setCanLoop(false);
        picker.setWheelModeEnable(true);
        picker.setWeightEnable(false);
        picker.setHalfScreen(false);
        picker.setTextSize(18);
        picker.setFillScreen(false);
        picker.setTitleTextColor(Color.parseColor("#181716"));
        picker.setTopLineVisible(false);
        picker.setSubmitTextColor(Color.parseColor("#780DF2"));
        picker.setCancelTextColor(Color.parseColor("#780DF2"));
        picker.setOffset(3);
    }

}
