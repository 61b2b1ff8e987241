/*
 * Abstract base type for Rong IM received-message listeners that adds no members of its own.
 */
package com.raldaro.activity.activity.message;

import io.rong.imlib.RongIMClient;

abstract class AbstractReceiveMessageListener extends RongIMClient.OnReceiveMessageWrapperListener {
}
