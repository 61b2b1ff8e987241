/*
 * Keeps one process-wide LiveData of the connection state, which the receiver writes and observers
 * read.
 */
package com.raldaro.activity.network.netstate

import androidx.lifecycle.MutableLiveData
import kotlin.LazyThreadSafetyMode

class NetworkStateStore private constructor() {
    val stateLiveData: MutableLiveData<ConnectedState> = MutableLiveData()

    companion object {
        // SYNCHRONIZED makes sure only one store is built, even on a first access from several
        // threads.
        private val instanceLazy: Lazy<NetworkStateStore> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NetworkStateStore() }

        val store: NetworkStateStore
            get() = instanceLazy.value
    }
}
