/*
 * Event message carrying an integer type, with four named constants 1 to 4, and a nullable
 * permission response.
 */
package com.raldaro.activity.pay

import app.event.subscriber.EventMessage
import com.raldaro.activity.network.response.UserPermissionDialogResponse

class CoinConsumeEvent(var type: Int, var permission: UserPermissionDialogResponse?) :
    EventMessage() {
    companion object {
        const val TYPE_ONE = 1
        const val TYPE_TWO = 2
        const val TYPE_THREE = 3
        const val TYPE_FOUR = 4
    }
}
