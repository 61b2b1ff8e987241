/*
 * Holds one mutable flag telling whether the network is connected.
 */
package com.raldaro.activity.network.netstate

class ConnectedState (var connected: Boolean = true)
