/*
 * Shows an immersive page whose back icon finishes it and whose image, when clicked, hands this
 * activity to DutaChaterRequestListener.
 */
package com.raldaro.activity.activity.wallet

import android.widget.ImageView
import com.alibaba.android.arouter.facade.annotation.Route
import com.raldaro.activity.R
import com.raldaro.activity.activity.BaseActivity
import com.raldaro.activity.widget.TitleBar

@Route(path = "/RouterPathConstants/DutaChaterActivity")
class DutaChaterActivity: BaseActivity() {

    override fun layoutId(): Int = R.layout.activity_chater

    override fun isImmersive(): Boolean {
        return true
    }

    override fun initData() {
        super.initData()
        findViewById<TitleBar>(R.id.title_)!!.setLeftIcon(R.drawable.ic_arrow){
            finish()
        }
        // The listener gets the activity itself, so any result handling runs against this screen.
        findViewById<ImageView>(R.id.iv_chater)!!.setOnClickListener(DutaChaterRequestListener(this))
    }


}
