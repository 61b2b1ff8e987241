/*
 * Reports whether the device has a connected active network, through one lazily created shared
 * instance.
 */
package com.raldaro.activity.network.netstate

import android.content.Context
import android.net.ConnectivityManager

class NetworkHelper private constructor() {

    fun isNetworkAvailable(context: Context): Boolean {
        // A missing connectivity service counts as offline.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val info = manager.activeNetworkInfo
        return info != null && info.isConnected
    }

    companion object {
        val instance: NetworkHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NetworkHelper() }
    }
}
