/*
 * Selects which of two spray ranges startPraiseAnim uses.
 */
package com.raldaro.activity.activity.dynamic.praiseAnim

enum class SPRAY_DIRECTION {
    DIRECTION_LEFT,
    DIRECTION_RIGHT
}
