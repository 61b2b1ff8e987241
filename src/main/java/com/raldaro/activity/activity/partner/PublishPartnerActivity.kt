/*
 * Screen for filling in and publishing a partner post, where the form's values build up in
 * createRequest as the user picks a type, a cover and other options. initData hooks each control
 * to a separate listener class that gets this activity. It also starts a type-list request whose
 * callback gets the activity too. Two child screens answer through onActivityResult, told apart by
 * typeRequestCode and coverRequestCode, and a type pick also starts a GroupTypeInfoRequest for
 * that type. When a DynamicSimpleCallback event arrives, the submit button is clicked again with
 * coin_confirm set to 1.
 */
package com.raldaro.activity.activity.partner

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import app.core.analytics.EventBuilder
import app.image.load.ImageLoader
import cn.addapp.pickers.picker.WheelPicker
import com.alibaba.android.arouter.facade.annotation.Route
import com.raldaro.activity.R
import com.raldaro.activity.activity.BaseActivity
import com.raldaro.activity.activity.dynamic.DynamicSimpleCallback
import com.raldaro.activity.activity.partner.request.GroupCreateRequest
import com.raldaro.activity.activity.partner.request.GroupListTypeRequest
import com.raldaro.activity.activity.partner.request.GroupTypeInfoRequest
import com.raldaro.activity.activity.partner.response.GroupListTypeResponse
import com.raldaro.activity.activity.upload.Image
import com.raldaro.activity.widget.TitleBar
import com.hjq.shape.layout.ShapeLinearLayout
import com.hjq.shape.view.ShapeTextView
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import app.event.subscriber.EventMessage

@Route(path = "/RouterPathConstants/PublishPartnerActivity")
class PublishPartnerActivity : BaseActivity() {
    /**
     * Request codes that onActivityResult matches against; they must stay distinct from each
     * other.
     */
    internal val typeRequestCode = 100
    internal val coverRequestCode = 101
    /**
     * Set to true once a cover image comes back from the cover screen; nothing here resets it.
     */
    internal var coverChanged = false
    internal var typeChecked = false

    /**
     * Collects the fields sent on submit: type_id and customer_id are written in onActivityResult,
     * and coin_confirm in initData and mainEvent.
     */
    internal var createRequest = GroupCreateRequest()
    internal var time = ArrayList<String>()

    /**
     * When a type result arrives, every entry's isSelected is cleared and then set only on entries
     * whose id matches the returned type.
     */
    internal var typeList = ArrayList<GroupListTypeResponse.Data.Type>()
    internal var areaList = ArrayList<GroupListTypeResponse.Data.DataX>()

    override fun layoutId() = R.layout.activity_publish_partner
    override fun isImmersive() = true
    override fun eventValue(): EventBuilder {
        val paramsMp = EventBuilder.create()
        paramsMp.put("position", "1")
        return paramsMp
    }

    override fun eventName() = "8010"

    override fun initData() {
        super.initData()
        // Each visit starts unconfirmed; only mainEvent switches this to 1 before resubmitting.
        createRequest.coin_confirm = 0
        // The pay-type label and radio group are hidden, so the user cannot pick on rb_type here,
        // though its listener is still attached below.
        findViewById<TextView>(R.id.textView15)!!.visibility = View.GONE
        findViewById<RadioGroup>(R.id.rb_type)!!.visibility = View.GONE
        findViewById<QMUIRadiusImageView>(R.id.iv_cover)!!.setOnClickListener(PublishPartnerImageClickListener(this))
        // 分类列表
        startTask(GroupListTypeRequest(), PublishPartnerTypeCallback(this))
        findViewById<TitleBar>(R.id.toolbar)!!.setLeftIcon(R.drawable.title_bar_back_black, CloseActivityClickListener(this))
        findViewById<TitleBar>(R.id.toolbar)!!.setCenterText("发布搭子")
        findViewById<ShapeLinearLayout>(R.id.time)!!.setOnClickListener(PublishPartnerTimeClickListener(this))

        findViewById<ShapeLinearLayout>(R.id.type)!!.setOnClickListener(PublishSelectTypeClickListener(this))
        // 参与方式
        findViewById<RadioGroup>(R.id.rb_area)!!.setOnCheckedChangeListener(LocationTypeCheckedListener(this))
        findViewById<RadioGroup>(R.id.rb_type)!!.setOnCheckedChangeListener(PayTypeCheckListener(this))
        findViewById<ShapeTextView>(R.id.btn_add)!!.setOnClickListener(PublishPartnerSubmitClickListener(this))
    }





    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == typeRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // A RESULT_OK reply must carry a "data" extra holding the chosen type, because a
                // null intent or a missing extra makes this cast throw.
                val selectTypeInfo = data?.getSerializableExtra("data") as GroupListTypeResponse.Data.Type
                typeList.onEach {
                    it.isSelected = false
                    if (it.id == selectTypeInfo.id) it.isSelected = true
                }
                createRequest.type_id = selectTypeInfo.id
                // Fetches details for the newly chosen type; PublishTypeInfoCallback handles the
                // response.
                val infoRequest = GroupTypeInfoRequest()
                infoRequest.type_id = selectTypeInfo.id
                startTask(infoRequest, PublishTypeInfoCallback(this))
                findViewById<TextView>(R.id.tv_type)!!.text = selectTypeInfo.name
                findViewById<TextView>(R.id.tv_type)!!.setTextColor(Color.parseColor("#FF780DF2"))
            }
        } else if(requestCode == coverRequestCode)  {
            if (resultCode == Activity.RESULT_OK) {
                //更新封面
                val imageInfo = data!!.getSerializableExtra("url") as Image
                // The picked image's URL is only shown, while its resouceId is what goes into the
                // request as customer_id.
                ImageLoader.load(findViewById<QMUIRadiusImageView>(R.id.iv_cover)!!, imageInfo.fielUrl)
                createRequest.customer_id = imageInfo.resouceId
                findViewById<ShapeTextView>(R.id.tv_change)!!.visibility = View.VISIBLE
                coverChanged = true
            }
        }
    }

    override fun mainEvent(event: EventMessage?) {
        super.mainEvent(event)
        if(event is DynamicSimpleCallback) {
            // Set before the click so the submit listener sends the request again with the flag: a
            // first submit goes out with 0, this replay goes out with 1.
            createRequest.coin_confirm = 1
            findViewById<ShapeTextView>(R.id.btn_add)!!.performClick()
        }
    }

    /**
     * Gives a wheel picker one shared look: no looping, neither half nor full screen, text size 18
     * and no top line. Its submit and cancel colors match the selected-type text color set in
     * onActivityResult.
     */
    fun configPicker(pick: WheelPicker) {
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

    fun applyBoldTitle(pick: WheelPicker) {
        // The title view is cast to TextView, so this works only for pickers whose title view is a
        // TextView.
        val tvWeek = pick.getTitleView() as TextView
        tvWeek.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    }
}
