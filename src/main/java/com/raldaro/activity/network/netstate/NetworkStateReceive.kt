/*
 * Turns connectivity broadcasts into ConnectedState values in the shared NetworkStateStore
 * LiveData. It skips the broadcast that arrives right after registration. A new value is posted
 * only when the stored flag is missing or differs, so observers do not get repeated identical
 * states.
 */
package com.raldaro.activity.network.netstate

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class NetworkStateReceive : BroadcastReceiver() {

    // The first broadcast after registration is ignored
    private var firstEvent = true

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == "android.net.conn.CONNECTIVITY_CHANGE") {
            if (!firstEvent) {
                // The live network check decides which state to post; the broadcast extras are not
                // read.
                if (!NetworkHelper.instance.isNetworkAvailable(context)) {
                    val connectedState = NetworkStateStore.store.stateLiveData.value
                    if (connectedState != null) {
                        if (connectedState.connected) {
                            // This writes LiveData on the calling thread, which works because
                            // onReceive runs on the main thread by default.
                            NetworkStateStore.store.stateLiveData.value = ConnectedState(false)
                        }
                    } else {
                        NetworkStateStore.store.stateLiveData.value = ConnectedState(false)
                    }
                } else {
                    val connectedState = NetworkStateStore.store.stateLiveData.value
                    if (connectedState != null) {
                        if (!connectedState.connected){
                            NetworkStateStore.store.stateLiveData.value = ConnectedState(true)
                        }
                    } else {
                        NetworkStateStore.store.stateLiveData.value = ConnectedState(true)
                    }
                }
            }
            // The skip is used up only by a connectivity action, so other actions never clear it.
            firstEvent = false
        }
    }
}
