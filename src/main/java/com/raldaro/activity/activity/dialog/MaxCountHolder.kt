/*
 * Holds a maximum count fixed at 100 for every instance.
 */
package com.raldaro.activity.activity.dialog

class MaxCountHolder {
    val maxCount = 100;
}
