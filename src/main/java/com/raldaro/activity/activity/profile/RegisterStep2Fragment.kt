/*
 * Runs the second profile step, where the user fills height, weight, work, emotion and, for
 * non-male users, interest. Each row opens a picker through its own click listener, and the
 * pickers write into the shared complete-data request and call updateNextButton, which enables the
 * next button once the required fields are non-empty. Interest comes back through onActivityResult
 * under requestCode 12. fillRequest decides from the login response whether this step is already
 * complete.
 */
package com.raldaro.activity.activity.profile

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import cn.addapp.pickers.picker.WheelPicker
import com.raldaro.activity.CommonItemView
import com.raldaro.activity.R
import com.raldaro.activity.network.reqeust.CompleteDataRequest
import com.raldaro.activity.network.response.LoginResponse
import com.raldaro.activity.utils.UserSessionManager
import com.qmuiteam.qmui.layout.QMUIButton
import app.util.NumberUtils

class RegisterStep2Fragment : ProfileBaseFragment() {
    /**
     * Matched in onActivityResult for the interest result; an OK result with another code skips
     * the interest update but still re-checks the button.
     */
    val requestCode = 12

    override fun layoutId() = R.layout.fragment_register_two

    override fun initData() {
        super.initData()

        // Male users never see the interest row, so updateNextButton does not require interest for
        // them.
        if (UserSessionManager.getInstance().isMale) {
            requireView().findViewById<View>(R.id.item_aihao)!!.visibility = View.GONE
        }

        requireView().findViewById<CommonItemView>(R.id.item_height)!!.setOnClickListener(HeightClickListener(this))

        requireView().findViewById<CommonItemView>(R.id.item_weight)!!.setOnClickListener(WeightClickListener(this))

        requireView().findViewById<CommonItemView>(R.id.item_work)!!.setOnClickListener(WorkClickListener(this))

        requireView().findViewById<CommonItemView>(R.id.item_ganqing)!!.setOnClickListener(EmotionClickListener(this))

        requireView().findViewById<CommonItemView>(R.id.item_aihao)!!.setOnClickListener(InterestClickListener(this))
    }

    /**
     * Only ever enables the button. Example: a non-male user with height, weight, work and emotion
     * set but an empty interest leaves the button unchanged.
     */
    internal fun updateNextButton() {
        val request = getCompleteRequest()
        if (request.height != "" &&
            request.weight != "" &&
            request.work != "" &&
            request.emotion != ""
        ) {
            if (UserSessionManager.getInstance().isMale) {
                requireView().findViewById<QMUIButton>(R.id.next)!!.isEnabled = true
            } else if (request.interest != "") {
                requireView().findViewById<QMUIButton>(R.id.next)!!.isEnabled = true
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == this.requestCode) {
                val editText = requireView().findViewById<CommonItemView>(R.id.item_aihao)!!.inputEdit
                val interest = data.getStringExtra("data")
                editText.setText(interest)
                getCompleteRequest().interest = interest
            }
            updateNextButton()
        }
    }

    // Returns true when every field of this step is already filled in the profile
    override fun fillRequest(authResponse: LoginResponse?, request: CompleteDataRequest?): Boolean {
        if (authResponse != null) {
            val data = authResponse.data
            // Height counts as present when it contains "以" or NumberUtils.toInt gives a non-zero
            // value; weight follows the same rule with "kg".
            val isHeightMissed = !data.height.contains("以") && NumberUtils.toInt(authResponse.data.height) == 0
            val isWeightMissed = !data.weight.contains("kg") && NumberUtils.toInt(authResponse.data.weight) == 0
            val isWorkMissed = TextUtils.isEmpty(data.work)
            val isEmotionMissed = TextUtils.isEmpty(data.emotion)
            // Interest is read from information, which may be null; a null information counts as
            // missing interest.
            val isInterestMissed = data.information == null || TextUtils.isEmpty(data.information.interest)
            if (!isHeightMissed && !isWeightMissed && !isWorkMissed &&
                !isEmotionMissed
            ) {
                if (UserSessionManager.getInstance().isMale) {
                    return true
                }

                if (!isInterestMissed) return true
            }
        }
        return false
    }

    override fun commitStep() = true

    override fun getStep(): Int = 1

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Casts the title view to TextView, so a picker whose title view is not a TextView throws
     * ClassCastException.
     */
    internal fun makeTextBold(picker: WheelPicker) {
        val textView = picker.titleView as TextView
        textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    }
}
