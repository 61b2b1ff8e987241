/*
 * Edits an existing partner group post, with the mutable editRequest as the shared state. Setup
 * hides the pay-type section, wires the inputs and asks for the type list through
 * GroupListTypeRequest. bindDetail copies a GroupDetailResponse into editRequest and the views. It
 * then fetches the type info, whose success shows the pay-type controls again. The time picker,
 * the area radio group and onActivityResult each write single fields of editRequest. The submit
 * button checks them in a fixed order, resolves a missing pay_type first, sends the request and
 * closes the screen once the server accepts it.
 */
package com.raldaro.activity.activity.partner

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import app.image.load.ImageLoader
import app.core.analytics.EventBuilder
import cn.addapp.pickers.picker.WheelPicker
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.raldaro.activity.R
import com.raldaro.activity.activity.BaseActivity
import com.raldaro.activity.activity.partner.request.GroupDetailRequest
import com.raldaro.activity.activity.partner.request.GroupEditRequest
import com.raldaro.activity.activity.partner.request.GroupListTypeRequest
import com.raldaro.activity.activity.partner.request.GroupTypeInfoRequest
import com.raldaro.activity.activity.partner.response.GroupDetailResponse
import com.raldaro.activity.activity.partner.response.GroupListTypeResponse
import com.raldaro.activity.activity.partner.response.GroupTypeInfoResponse
import com.raldaro.activity.activity.upload.Image
import com.raldaro.activity.widget.TitleBar
import com.hjq.shape.layout.ShapeLinearLayout
import com.hjq.shape.view.ShapeEditText
import com.hjq.shape.view.ShapeTextView
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import kotlin.jvm.JvmField
import app.util.DateUtils

@Route(path = "/RouterPathConstants/EditPartnerActivity")
class EditPartnerActivity : BaseActivity() {
    /**
     * onActivityResult compares against this request code to spot results from the cover-image
     * picker.
     */
    internal val requestCodeCover = 101
    /**
     * Holds every edited field. bindDetail, the input listeners and onActivityResult fill it, and
     * the submit button sends this same object.
     */
    internal var editRequest: GroupEditRequest = GroupEditRequest()

    internal var tagList = ArrayList<String>()

    /**
     * typeId 0 means no type is known, and submit refuses it. dateTypes lets bindDetail turn the
     * detail's date_type name into an id. If dateTypes is still empty when bindDetail runs,
     * date_type stays null and submit stops at the date check.
     */
    internal var types = ArrayList<GroupListTypeResponse.Data.Type>()
    internal var typeId = 0
    internal var dateTypes = ArrayList<GroupListTypeResponse.Data.DataX>()

    private var isSubmitting = false

    /**
     * Set by the generated injector from the "name" intent extra, and sent as group_id in both the
     * detail request and the edit request.
     */
    @Autowired(name = "name")
    @JvmField
    var groupId = 0

    /**
     * Fetches the post for groupId. On success it records the type id before binding so the submit
     * check on typeId passes. Errors only get the base callback's handling.
     */
    internal fun loadGroupDetail() {
        val request = GroupDetailRequest()
        request.group_id = groupId
        startTask(request, object : ResultCallback<GroupDetailResponse>(this@EditPartnerActivity) {
            override fun onError(exception: ApiException) {
                super.onError(exception)
            }

            override fun onSuccess(response: GroupDetailResponse) {
                typeId = response.data.type_id
                bindDetail(response)
            }
        })
    }

    /**
     * Same steps as the success path of loadGroupDetail, for callers that already hold a response.
     */
    fun onDetailLoaded(response: GroupDetailResponse) {
        typeId = response.data.type_id
        bindDetail(response)
    }


    override fun eventName(): String {
        return "8010"
    }

    override fun eventValue(): EventBuilder {
        return EventBuilder.create().apply {
            put("position", "2")
        }
    }


    override fun layoutId(): Int {
        return R.layout.activity_publish_partner
    }

    override fun initData() {
        super.initData()

        // The pay-type label and radio group stay hidden until the type-info request started in
        // bindDetail succeeds.
        findViewById<TextView>(R.id.textView15)!!.isVisible = false
        findViewById<RadioGroup>(R.id.rb_type)!!.isVisible = false

        findViewById<QMUIRadiusImageView>(R.id.iv_cover)!!.setOnClickListener {
            EditPartnerImageClickListener(this).onClick(it)
        }
        startTask(GroupListTypeRequest(), EditPartnerTypeCallback(this))

        findViewById<TitleBar>(R.id.toolbar)!!.apply {
            setLeftIcon(R.drawable.title_bar_back_black) {
                // Leaving asks for confirmation first, because closing the screen drops the unsent
                // editRequest.
                AlertDialog.Builder(this@EditPartnerActivity).setMessage("离开当前页面？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定") { _, _ ->
                        finish()
                    }
                    .show()
            }
            setCenterText("编辑搭子")
        }

        val pickerView = findViewById<ShapeLinearLayout>(R.id.time)!!

        pickerView.setOnClickListener {
            try {
                TimePickerView(this@EditPartnerActivity, TimePickerView.Type.ALL_FUTURE).apply {
                    // The same yMdhm-formatted string goes into the request and onto the label, so
                    // what the user sees is exactly what gets sent.
                    setOnTimeSelectListener { view, date ->
                        editRequest.start_time = DateUtils.date2Str(date, DateUtils.date_yMdhm)
                        findViewById<TextView>(R.id.tv_time)!!.apply {
                            text = DateUtils.date2Str(date, DateUtils.date_yMdhm)
                            setTextColor(Color.parseColor("#FF780DF2"))
                        }
                    }
                }.show()
            } catch (e: RuntimeException) {
                "时间设置错误，请回到首页重新进入".showToast(this@EditPartnerActivity)
            }
        }


        // The activity type cannot be changed while editing.
        findViewById<TextView>(R.id.tv_type)!!.setOnClickListener(PartnerTypeLockClickListener)
        findViewById<RadioGroup>(R.id.rb_type)!!
            .apply {
                // The type radio group gets an empty listener, so tapping it changes nothing in
                // editRequest.
                setOnCheckedChangeListener { _, _ -> }
            }
        findViewById<RadioGroup>(R.id.rb_area)!!
            .apply {
                // Maps the checked button to location_type: btn_tongcheng gives 1 and btn_buxian
                // gives 2. RadioGroup.check in bindDetail fires this listener too. So a detail
                // location_type of 3 checks btn_buxian and ends up stored as 2.
                setOnCheckedChangeListener { _, checkedId: Int ->
                    when (checkedId) {
                        R.id.btn_tongcheng -> editRequest.location_type = 1
                        R.id.btn_buxian -> editRequest.location_type = 2
                    }
                }
            }
        // The checks run in order: cover, content, time, date type, then type. The first one that
        // fails shows its toast and stops the submit.
        findViewById<ShapeTextView>(R.id.btn_add)!!.setOnClickListener {
            if (editRequest.cover_id == 0) {
                "请选择封面".showToast(this@EditPartnerActivity)
                return@setOnClickListener
            }
            editRequest.content = findViewById<ShapeEditText>(R.id.et_content)!!.text.toString()

            // Null content counts as length 0. Length is counted in UTF-16 units, so 7 characters
            // are rejected and 8 pass.
            if ((editRequest.content?.length ?: 0) < 8) {
                "搭子内容最少8个字".showToast(this@EditPartnerActivity)
                return@setOnClickListener
            }

            if (editRequest.start_time == null) {
                "请选择本期约球时间".showToast(this@EditPartnerActivity)
                return@setOnClickListener
            }

            if (editRequest.date_type == null) {
                "请选择日期要求".showToast(this@EditPartnerActivity)
                return@setOnClickListener
            }

            if (typeId == 0) {
                "请选择活动类型".showToast(this@EditPartnerActivity)
                return@setOnClickListener
            }

            // When pay_type is still null, it is resolved asynchronously for the type and the
            // request is sent from inside that callback. Otherwise the request is sent right away.
            // Both paths close the activity only on success.
            editRequest.let {
                it.type_id = typeId
                if (it.pay_type == null) {
                    PayTypeJudgeUtils.getCurrentPayway(this@EditPartnerActivity, it.type_id) { payWay ->
                        it.pay_type = payWay
                        startTask(
                            it,
                            object : ResultCallback<EmptyResponse>(this@EditPartnerActivity) {
                                override fun onError(exception: ApiException) {
                                    super.onError(exception)
                                }

                                override fun onSuccess(result: EmptyResponse) {
                                    super.onSuccess(result)
                                    finish()
                                }
                            })
                    }
                } else {
                    startTask(
                        it,
                        object : ResultCallback<EmptyResponse>(this@EditPartnerActivity) {
                            override fun onError(exception: ApiException) {
                                super.onError(exception)
                            }

                            override fun onSuccess(result: EmptyResponse) {
                                super.onSuccess(result)
                                finish()
                            }
                        })
                }
            }

        }
    }

    /**
     * Only accepts an OK result for the cover request code. The "url" extra must hold a serialized
     * Image, and a null intent throws at the !!. The picked image is shown, and its resource id
     * becomes cover_id, which satisfies the cover check on submit.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == requestCodeCover) {
            val image = data!!.getSerializableExtra("url") as Image
            val imageView = findViewById<QMUIRadiusImageView>(R.id.iv_cover)!!
            ImageLoader.load(imageView, image.fielUrl)
            editRequest.cover_id = image.resouceId
            findViewById<ShapeTextView>(R.id.tv_change)!!.isVisible = true
        }

    }

    /**
     * Assumes the picker's title view is a TextView. Any other view type fails the cast.
     */
    fun styleBoldPickerItem(pick: WheelPicker) {
        (pick.getTitleView() as TextView).typeface =
            Typeface.defaultFromStyle(Typeface.BOLD)
    }


    /**
     * The date_type id is found by comparing the detail's date_type name with each dateTypes
     * entry's name. If several entries match, the last one wins. If none match, the field keeps
     * its earlier value.
     */
    private fun bindDetail(response: GroupDetailResponse) {
        editRequest.apply {
            group_id = groupId
            cover_id = response.data.cover_id
            location_type = response.data.location_type
            dateTypes.forEach {
                if (response.data.date_type == it.name) {
                    date_type = it.id
                }
            }
        }
        editRequest.content = response.data.content
        // The edit text is filled too, because submit reads content back from et_content rather
        // than from editRequest.
        findViewById<ShapeEditText>(R.id.et_content)!!.setText(response.data.content)

        ImageLoader.load(findViewById<QMUIRadiusImageView>(R.id.iv_cover)!!, response.data.cover_url)
        findViewById<ShapeTextView>(R.id.tv_change)!!.isVisible = true
        // Grey text marks the type as locked, matching the click listener that stops type changes.
        findViewById<TextView>(R.id.tv_type)!!.apply {
            setTextColor(Color.parseColor("#FF9D9C9E"))
            setText(response.data.type_name)
        }
        findViewById<TextView>(R.id.tv_date)!!.apply {
            setTextColor(Color.parseColor("#FF780DF2"))
            setText(response.data.date_type)
        }
        if (response.data.location_type == 1) {
            findViewById<RadioGroup>(R.id.rb_area)!!.check(R.id.btn_tongcheng)
        } else {
            findViewById<RadioGroup>(R.id.rb_area)!!.check(R.id.btn_buxian)
        }
        // pay_type is captured from the detail now and only written to editRequest when the
        // type-info request succeeds. If that request fails, pay_type stays null and submit will
        // ask PayTypeJudgeUtils for one.
        val payType = response.data.pay_type
        val req = GroupTypeInfoRequest().apply {
            type_id = response.data.type_id
        }
        startTask(req, object : ResultCallback<GroupTypeInfoResponse>(this) {
            override fun onError(exception: ApiException) {
                super.onError(exception)
            }

            // Shows the pay-type section again and passes the result to PayTypeCallback together
            // with the current pay type.
            override fun onSuccess(result: GroupTypeInfoResponse) {
                findViewById<RadioGroup>(R.id.rb_type)!!.apply {
                    isVisible = true
                }
                findViewById<TextView>(R.id.textView15)!!.isVisible = true
                editRequest.pay_type = payType
                PayTypeCallback(this@EditPartnerActivity, payType).onSuccess(result)
            }
        })

    }

    /**
     * Styles a WheelPicker to match the screen: no looping, fixed size, no top line, and the
     * accent colour on the submit and cancel buttons.
     */
    fun configurePicker(pick: WheelPicker) {
        pick.setCanLoop(false)
        pick.setWheelModeEnable(true)
        pick.setWeightEnable(false)
        pick.setHalfScreen(false)
        pick.setTextSize(18)
        pick.setFillScreen(false)
        pick.setTitleTextColor(Color.parseColor("#181716"))
        pick.setTopLineVisible(false)
        pick.setSubmitTextColor(Color.parseColor("#780DF2"))
        pick.setCancelTextColor(Color.parseColor("#780DF2"))
        pick.setOffset(3)
    }

    override fun isImmersive(): Boolean {
        return true
    }
}
