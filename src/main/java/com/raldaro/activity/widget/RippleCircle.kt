package com.raldaro.activity.widget

/** One ring of [RippleView]: its radius grows as it is drawn and its alpha fades. */
class RippleCircle(var radius: Float, var alpha: Int)
