/*
 * Runs the first registration step, collecting gender, nickname, birthday and city into the shared
 * `completeRequest`. `initData` asks for fine location permission and wires the input listeners.
 * Gender taps write `completeRequest.sex` and re-check whether next may be enabled. `fillRequest`
 * takes an existing login profile and reports whether it already completes this step.
 * `prepareStep` starts a task with a fresh request carrying only the chosen sex.
 */
package com.raldaro.activity.activity.profile

import android.Manifest
import android.graphics.Typeface
import android.text.InputFilter
import android.text.TextUtils
import android.widget.TextView

import cn.addapp.pickers.picker.AddressPicker

import com.raldaro.activity.CommonItemView
import com.raldaro.activity.R
import com.raldaro.activity.common.city.CityRepository
import com.raldaro.activity.fragment.GetPermissionDialogFragment
import com.raldaro.activity.network.reqeust.CompleteDataRequest
import com.raldaro.activity.network.response.LoginResponse
import com.hjq.shape.view.ShapeTextView
import com.qmuiteam.qmui.layout.QMUIButton

class RegisterStep1Fragment:ProfileBaseFragment() {

    /**
     * -1 means no gender known. `fillRequest` may set it, and `initData` shows it only when it is
     * not -1 at that point.
     */
    internal var sex: Int = -1
    /**
     * Province and city used to preselect the picker. An empty province makes the picker open on
     * "上海" with no city.
     */
    internal var provinceName: String = ""
    internal var cityName: String = ""

    private fun requestLocationPermission() {
        val permissions = arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,)

        GetPermissionDialogFragment.showPermissionDialog(
                childFragmentManager, permissions, RegisterStep1Fragment::class.java.simpleName, 1,
                PermissionResultListener(this))
    }

    /**
     * This step sits at index 0 of the registration flow.
     */
    override fun getStep(): Int = 0

    override fun layoutId() = R.layout.fragment_register_one

    /**
     * The county column is hidden, so the picker offers province and city only. The chosen result
     * goes to `CityPickListener`.
     */
    internal fun showCityPicker() {
        val cityPicker = AddressPicker(activity, CityRepository.getInstance().toPickerProvinces())
        cityPicker.setHideCounty(true)
        if (provinceName.isEmpty()) {
            cityPicker.setSelectedItem("上海", "")
        } else {
            cityPicker.setSelectedItem(provinceName, cityName)
        }
        cityPicker.setTitleText("城市")
        cityPicker.setOnLinkageListener(CityPickListener(this))
        configurePicker(cityPicker)
        // The title view is made bold after `show()`.
        cityPicker.show()
        (cityPicker.titleView as TextView).setTypeface(Typeface.DEFAULT_BOLD)
    }

    /**
     * This only ever enables next; it never disables it again. It needs a sex other than -1, a
     * non-zero `province_id` and a non-empty birthday. The nickname and `city_id` are not checked
     * here.
     */
    fun updateNextButton(){
        if (completeRequest.sex != -1 && completeRequest.province_id != 0 &&
                !TextUtils.isEmpty(completeRequest.birthday)){
            requireView().findViewById<QMUIButton>(R.id.next)!!.isEnabled = true
        }
    }

    override fun initData() {
        super.initData()
        requestLocationPermission()
        // Nickname input is capped at 10 characters.
        requireView().findViewById<CommonItemView>(R.id.item_nickname)!!.inputEdit.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(10)))
        requireView().findViewById<CommonItemView>(R.id.item_nickname)!!.inputEdit.setTextWatcher(NicknameTextWatcher(this))
        requireView().findViewById<CommonItemView>(R.id.item_birthday)!!.setOnClickListener(BirthdayClickListener(this))
        if(sex != -1 ) {
            updateGenderView(sex)
        }
        requireView().findViewById<CommonItemView>(R.id.item_city)!!.setOnClickListener {
            // Skips opening the picker when the fragment has no activity, since the picker is
            // built from `activity`.
            if (activity == null) {
                return@setOnClickListener
            }
            showCityPicker()
        }
        requireView().findViewById<ShapeTextView>(R.id.tv_gender_female)!!.setOnClickListener(object : android.view.View.OnClickListener {
            override fun onClick(v: android.view.View?) {
                updateGenderView(1)
            }
        })
        requireView().findViewById<ShapeTextView>(R.id.tv_gender_male)!!.setOnClickListener {
            updateGenderView(0)
        }
    }

    /**
     * 1 selects female; any other value, including 0, selects male. Either way the value is stored
     * in `completeRequest`.
     */
    internal fun updateGenderView(sex: Int) {
        if (sex == 1) {
            requireView().findViewById<ShapeTextView>(R.id.tv_gender_male)!!.isSelected = false
            requireView().findViewById<ShapeTextView>(R.id.tv_gender_female)!!.isSelected = true
        } else {
            requireView().findViewById<ShapeTextView>(R.id.tv_gender_male)!!.isSelected = true
            requireView().findViewById<ShapeTextView>(R.id.tv_gender_female)!!.isSelected = false
        }
        completeRequest.sex = sex
        updateNextButton()
    }

    /**
     * Returns true and copies the fields only when sex, nickname, birthday, city and province are
     * all present.
     */
    override fun fillRequest(loginResponse: LoginResponse, mCompleteData: CompleteDataRequest): Boolean {
        val userInfo: LoginResponse.ItemData = loginResponse.data
        // The sex is kept even when other fields are missing and the method returns false.
        if(userInfo.sex != -1) {
            sex = userInfo.sex
        }
        if (userInfo.sex != -1 && !TextUtils.isEmpty(userInfo.nickname) && !TextUtils.isEmpty(userInfo.birthday) && userInfo.city_id != 0 && userInfo.province_id != 0) {
            mCompleteData.sex = userInfo.sex
            mCompleteData.nickname = userInfo.nickname
            mCompleteData.birthday = userInfo.birthday
            mCompleteData.city_id = userInfo.city_id
            mCompleteData.province_id = userInfo.province_id
            return true
        }
        return false
    }

    override fun prepareStep() {
        super.prepareStep()
        // The request is new, so only `sex` is carried over from `completeRequest`; the other
        // collected fields are not set on it here.
        val request = CompleteDataRequest()
        request.sex = completeRequest.sex
        startTask(request, LoginSuccessCallback(this))
    }

    /**
     * Always false for this step.
     */
    override fun commitStep(): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
