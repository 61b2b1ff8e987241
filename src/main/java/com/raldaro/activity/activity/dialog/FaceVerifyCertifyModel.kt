package com.raldaro.activity.activity.dialog

import app.route.params.RouteParams
import com.business.navigation.Router

/** Starts the app's own face authentication (FaceAuthActivity); [type] only says which guide asked (3: the female guide). */
class FaceVerifyCertifyModel {
    fun startFaceVerify(type: Int) {
        val params = RouteParams("/RouterPathConstants/FaceAuthActivity")
        params.checked = true
        Router.navigate(params)
    }

    companion object {
        val instance = FaceVerifyCertifyModel()
    }
}
