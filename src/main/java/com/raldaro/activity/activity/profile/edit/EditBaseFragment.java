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
import framework.common.util.convert.NumberUtils;

import framework.common.image.ImageLoader;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import cn.addapp.pickers.picker.aJaU_2;
import cn.addapp.pickers.picker.aspV;
import cn.addapp.pickers.picker.b3uW;
import cn.addapp.pickers.picker.bpif;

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

import picker.wheel.view.listener.OnOptionPickListener;

public class EditBaseFragment extends RootFragment {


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

    private void loadUserInformation(){
        startTask(new UserInformationRequest(), new UserInfoLoadCallback(this));
    }

    @Override
    protected void initData() {
        super.initData();
        loadUserInformation();
    }


    @IdleHandler
    protected void initUI(UserInformationResponse loginResponse){
        if(loginResponse.data == null || loginResponse.data.avatar_id == 0){
            finish();
            return;
        }

        nickNameView.setRightText(loginResponse.data.nickname);

        ImageLoader.load(mHeadImage,loginResponse.data.avatar_url);
        wechatItemView.setRightText(loginResponse.data.wechat.equals("")?"未填写":loginResponse.data.wechat);

        if(loginResponse.data.wechat_check_status == 1){
            wechatItemView.setRightTextleftDrawable(R.drawable.ic_shz_wechat);
        }else if(loginResponse.data.wechat_check_status == 2 && !loginResponse.data.wechat.equals("")){
            wechatItemView.setRightTextleftDrawable(R.drawable.ic_wx_wuxiao);
        }
        cityView.setRightText(CityRepository.getInstance().formatCityName(loginResponse.data.city_id, "-", "", true));

        birthDay.setRightText(loginResponse.data.birthday);
        ganqing.setRightText(loginResponse.data.emotion);

        if(loginResponse.data.height.contains("CM")){
            shengao.setRightText(loginResponse.data.height);
        }else{
        shengao.setRightText(loginResponse.data.height.equals("0")?"请选择您的身高":loginResponse.data.height+"CM");
            shengao.setRightTextleftDrawable(loginResponse.data.height.equals("0")?R.drawable.circle_yellow:0);
        }

        if(loginResponse.data.weight.contains("KG")){
            weight.setRightText(loginResponse.data.weight);
        }else{
        weight.setRightText(loginResponse.data.weight.equals("0")?"请选择您的体重":loginResponse.data.weight+"KG");
            weight.setRightTextleftDrawable(loginResponse.data.weight.equals("0")?R.drawable.circle_yellow:0);
        }

        xueli.setRightText(loginResponse.data.education.equals("")?"请选择您的学历":loginResponse.data.education);
        xueli.setRightTextleftDrawable(loginResponse.data.education.equals("")?R.drawable.circle_yellow:0);
        zhiye.setRightTextleftDrawable(loginResponse.data.work.equals("")?R.drawable.circle_yellow:0);
        zhiye.setRightText(loginResponse.data.work.equals("")?"请选择您的职业":loginResponse.data.work);
        relationship.setRightText(loginResponse.data.relationship);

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
        request.complete_info = 1;

        // Boundary values ("...以上" / "...以下") are sent as one above / one below the bound
        if(loginResponse.data.height.contains("CM以上")){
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
        if(cityView.getRightText() == null){
            return;
        }
        String[] cityArray = cityView.getRightText().split("-");

        aJaU_2 picker = new aJaU_2(getActivity(), CityRepository.getInstance().toPickerProvinces());

        picker.bpif(true);

        if(cityArray.length == 2){
            picker.bBOE(cityArray[0], cityArray[1]);
        }else{
            picker.bBOE("上海","");
        }
        picker.bnJb("城市");

        picker.a3Os(new CityPickCallback(this));
        styleOptionPicker(picker);
        picker.bEb1();
        boldPickerTitle(picker);
    }


    @OnClick(R.id.birthDay)
    void birthDay(){

        if(getRequest().birthday == null){
            return;
        }

        String[] birthdays = getRequest().birthday.split("-");

        bpif picker = new bpif(getActivity());

        int current = Calendar.getInstance().get(Calendar.YEAR);
        picker.bBOE(current - 65, 1, 1);
        picker.a3Os(current - 18, 12, 31);

       if(birthdays.length == 3){
           picker.aW9O(NumberUtils.toInt(birthdays[0]), NumberUtils.toInt(birthdays[1]), NumberUtils.toInt(birthdays[2]));
       }else{
           picker.aW9O(1990, 6, 15);
       }
        picker.bnJb("出生日期");
        picker.a3Os(new DatePickCallback(this));
        styleOptionPicker(picker);
        picker.bEb1();
        boldPickerTitle(picker);
    }


    @OnClick(R.id.ganqing)
    void ganqing(){
        List<String> list = ParameterManager.getInstance().getNames(ParameterManager.getInstance().getParameters().data.emotion);
        b3uW singlePicker = new b3uW<>(getActivity(), list);
        singlePicker.bnJb((Object) getRequest().emotion);
        singlePicker.bnJb("感情状态");
        singlePicker.a3Os((OnOptionPickListener<String>) (index, item) -> {
            ganqing.setRightText(item);
            getRequest().emotion = item;
            refreshProfile();
        });
        styleOptionPicker(singlePicker);
        singlePicker.bEb1();
        boldPickerTitle(singlePicker);
    }


    @OnClick(R.id.height)
    void height(){
        b3uW singlePicker = new b3uW<>(getActivity(), ParameterManager.getInstance().heightOptions());
        singlePicker.a3Os(1f);
        if(shengao.getRightText().contains("请选择")){
            singlePicker.bnJb((Object) ParameterManager.getInstance().defaultHeight());
        }else{
            singlePicker.bnJb((Object) shengao.getRightText());
        }
        singlePicker.bnJb("身高");
        singlePicker.a3Os((OnOptionPickListener<String>) (index, item) -> {
            if(item == null){
                return;
            }
            shengao.setRightText(item);
            shengao.setRightTextleftDrawable(0);
            // "xxxCM以下" / "xxxCM以上" are stored one below / one above the bound
            String[] arr = item.split("CM");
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
        singlePicker.bEb1();
        boldPickerTitle(singlePicker);
    }

    @OnClick(R.id.weight)
    void weight(){
        b3uW singlePicker = new b3uW<>(getActivity(), ParameterManager.getInstance().weightOptions());
        singlePicker.a3Os(1f);
        if(weight.getRightText().contains("请选择")){
            singlePicker.bnJb((Object) ParameterManager.getInstance().defaultWeight());
        }else{

            singlePicker.bnJb((Object) weight.getRightText());
        }


        singlePicker.bnJb("体重");
        singlePicker.a3Os((OnOptionPickListener<String>) (index, item) -> {
            if(item == null){
                return;
            }
            weight.setRightText(item);
            weight.setRightTextleftDrawable(0);
            // "xxxKG以下" / "xxxKG以上" are stored one below / one above the bound
            String[] arr = item.split("KG");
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
        singlePicker.bEb1();
        boldPickerTitle(singlePicker);
    }

    @OnClick(R.id.xueli)
    void xueli(){
       showOptionPicker(ParameterManager.getInstance().getNames(ParameterManager.getInstance().getParameters().data.education), xueli, "请选择你的学历");
    }

    @OnClick(R.id.zhiye)
    @TryCatchHandler
    void zhiye(){
        showOptionPicker(ParameterManager.getInstance().getNames(UserSessionManager.getInstance().isMale()?ParameterManager.getInstance().getParameters().data.woman_work:ParameterManager.getInstance().getParameters().data.work), zhiye, "请选择你的职业");
    }

    @OnClick(R.id.addHead)
    void addHead(){
        if (!UserSessionManager.getInstance().isMale()) {
            AddHeadGuideEditDialog.show(getChildFragmentManager(),this);
        } else {
            AddHeadGuideFemaleEditDialog.show(getChildFragmentManager(),this);
        }
    }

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
                params.data = wechatItemView.getRightText().equals("请输入您的微信号")?"":wechatItemView.getRightText();
                params.from = "1";
                Router.navigate(this, params, REQUEST_WECHAT);
        }
    }

    int wechatVisitType = 0;
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == REQUEST_HEAD_IMAGE) {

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
                wechatVisitType = (Integer) data.getSerializableExtra("name");
                getRequest().wechat = str;
                getRequest().visit_type = wechatVisitType;

                if(this instanceof EditFemaleFragment){
                    if(wechatVisitType == 1) {
                        ((EditFemaleFragment) this).tv_wx_desc.setText("已设置收到对方搭讪礼物即对Ta可见");
                    }else if(wechatVisitType == 2){
                        ((EditFemaleFragment) this).tv_wx_desc.setText("已设置需经我同意后对方可见");
                    }
                }

                wechatItemView.setRightText(getRequest().wechat.equals("")?"请输入您的微信号":str);
                wechatItemView.setRightTextleftDrawable(getRequest().wechat.equals("")?R.drawable.circle_yellow:0);
                refreshProfile();

            }
        }
    }

    protected void refreshProfile(){
        FragmentActivity activity = getActivity();
        if(activity instanceof EditProfileActivity){
            ((EditProfileActivity)activity).onProfileChanged();
        }
    }

    protected void boldPickerTitle(aspV picker){
        TextView textView = (TextView) picker.bJQY();
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    private void showOptionPicker(List<String> list, SimpleItemView view, String title) {

        b3uW singlePicker = new b3uW<>(getActivity(), list);
        singlePicker.bnJb((Object) currentOptionValue(view));
        singlePicker.bnJb(title);
        singlePicker.a3Os(new ProfileOptionCallback(this, view));
        styleOptionPicker(singlePicker);
        singlePicker.bEb1();
        boldPickerTitle(singlePicker);
    }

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
        FragmentActivity activity = getActivity();
        if(activity instanceof EditProfileActivity){
            return ((EditProfileActivity)activity).getCompleteDataRequest();
        }
        return null;
    }

    protected void styleOptionPicker(aspV picker) {
        picker.bQZT(false);
        picker.bpm9(true);
        picker.bujS(false);
        picker.awqm(false);
        picker.bCkW(18);
        picker.buWt(false);
        picker.bHUo(Color.parseColor("#181716"));
        picker.aM6x(false);
        picker.bpm9(Color.parseColor("#780DF2"));
        picker.bQZT(Color.parseColor("#780DF2"));
        picker.bPFW(3);
    }

}
