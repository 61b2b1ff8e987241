/*
 * Draws rings that grow outward from startRadius at the view's center and fade toward the edge,
 * redrawing itself every frame while running. Attributes read in the constructor set color, ring
 * count, start radius, stroke, style and speed. onSizeChanged fixes the center and maximum radius,
 * and each draw advances, fades and drops rings and spawns new ones. start, pause, resume and
 * reset toggle the running and paused flags that keep the frame loop going or end it.
 */
package com.raldaro.activity.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import com.raldaro.activity.R as R2
import java.util.LinkedList

@Suppress("unused")
class RippleView : View {

    /**
     * Oldest ring first, newest last; drawRipples removes rings while iterating over this list.
     */
    private val ripples: MutableList<RippleCircle> = LinkedList()
    private var paint = Paint()
    private var maxRadius = 0
    @ColorInt
    private var rippleColor = Color.RED

    // view center
    private var centerX = 0f
    private var centerY = 0f

    //user can config the below
    private var startRadius = 0f
    private var strokeWidth = 3f
    // this can limit the amount in the ripple
    private var ringCount = 5

    private var ringSpeed = 0.5f
    private var paintStyle = Paint.Style.FILL

    private var running = false
    private var paused = false
    
    private var viewCache: HashMap<Int, View?>? = null

    constructor(context: Context?) : this(context, null) // 在代码中new 的时候调这个

    constructor(
        context: Context?,
        attrs: AttributeSet? // 在xml中自定义布局时，必须调用系统自带的xml解析，这时候会调用这个构造函数
    ) : this(context, attrs, 0)

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // readAttributes must come before initPaint, which copies color, stroke and style into the
        // paint. setupCenter adds its own ring on every size change, so starting from XML here
        // leaves two rings at startRadius.
        readAttributes(attrs)
        initPaint()
        if (running) {
            start()
        }
    }

    

    private fun readAttributes(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R2.styleable.RippleView)
        val indexCount = typedArray.indexCount
        // Only attributes set in XML are visited, so unset ones keep the field initializers, for
        // example ringCount 5 rather than the getter default 2.
        for (i in 0 until indexCount) {
            // indices into R2.styleable.RippleView
            when (val attr = typedArray.getIndex(i)) {
                0 -> rippleColor =
                    typedArray.getColor(attr, Color.RED)
                1 -> ringCount = typedArray.getInt(attr, 2)
                2 -> startRadius =
                    typedArray.getDimension(attr, 0f)
                3 -> running =
                    typedArray.getBoolean(attr, false)
                4 -> strokeWidth =
                    typedArray.getDimension(attr, strokeWidth)
                5 -> {
                    // Any value other than FILL's ordinal 0 selects STROKE.
                    paintStyle = if (typedArray.getInt(
                            attr,
                            Paint.Style.FILL.ordinal
                        ) == Paint.Style.FILL.ordinal
                    ) {
                        Paint.Style.FILL
                    } else {
                        Paint.Style.STROKE
                    }
                }
                6 -> ringSpeed =
                    typedArray.getFloat(attr, ringSpeed)
            }
        }
    }

    private fun setupCenter() {
        // Uses width only, since onMeasure keeps the view square: width 200 and stroke 3 give 97.
        maxRadius = (width / 2 - strokeWidth).toInt()
        centerX = width / 2f
        centerY = height / 2f
        ripples.add(RippleCircle(startRadius, MAX_ALPHA))
    }

    private fun initPaint() {
        paint.style = paintStyle
        paint.strokeWidth = strokeWidth
        paint.isDither = true
        paint.isAntiAlias = true
        paint.color = rippleColor
    }

    private fun addRippleIfNeeded() {
        if (ripples.size <= 0) return
        // Example: maxRadius 97, startRadius 0 and ringCount 5 give 19.4, so a ring spawns once
        // the newest passes 19.4, about every 39 frames at speed 0.5. Float division turns
        // ringCount 0 into infinity, so then no ring ever spawns.
        val distance = (maxRadius - startRadius) / ringCount
        val hot = ripples.last()
        if (hot.radius > distance + startRadius) ripples.add(
            RippleCircle(
                startRadius,
                MAX_ALPHA
            )
        )
    }

    fun start() {
        running = true
        ripples.add(RippleCircle(startRadius, MAX_ALPHA))
        postInvalidate()
    }

    fun reset() {
        paused = false
        running = false
        // No redraw is requested here; any later draw finds running false and draws nothing.
        ripples.clear()
    }

    fun pause() {
        if (running) {
            paused = true
            running = false
        }
    }

    fun resume() {
        if (paused) {
            running = true
            paused = false
            // Needed because drawRipples stops posting invalidations once running is false.
            postInvalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (canvas == null) return
        drawRipples(canvas)
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        val defaultSize = 200
        val width = measureSize(widthMeasureSpec, defaultSize)
        val height = measureSize(heightMeasureSpec, defaultSize)
        // Forces a square: AT_MOST 300 with EXACTLY 150 gives min(200, 150) = 150 for both sides.
        val result = Math.min(width, height)
        setMeasuredDimension(result, result)
    }

    private fun measureSize(
        measureSpec: Int,
        defaultSize: Int
    ): Int {
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        return when (specMode) {
            MeasureSpec.AT_MOST -> defaultSize.coerceAtMost(specSize)
            MeasureSpec.EXACTLY -> specSize
            MeasureSpec.UNSPECIFIED -> defaultSize
            else -> defaultSize
        }
    }

    override fun onSizeChanged(
        w: Int,
        h: Int,
        oldw: Int,
        oldh: Int
    ) {
        super.onSizeChanged(w, h, oldw, oldh)
        setupCenter()
    }

    private fun drawRipples(canvas: Canvas) {
        if (!running) return
        var hot: RippleCircle
        val iterator = ripples.iterator()
        while (iterator.hasNext()) {
            hot = iterator.next()
            paint.alpha = hot.alpha
            canvas.drawCircle(centerX, centerY, hot.radius, paint)
            // Each ring is drawn with its old radius and alpha and only then grown, so the new
            // alpha shows on the next frame.
            hot.radius += ringSpeed
            if (hot.radius > maxRadius) {
                iterator.remove()
                continue
            }
            // Linear fade: radius 48.5 of 97 gives 255 - 127.5 = 127.5, truncated to 127.
            hot.alpha = (MAX_ALPHA - hot.radius / maxRadius * MAX_ALPHA).toInt()
        }
        addRippleIfNeeded()
        // Keeps the frame loop going; it ends only at the running check at the top.
        postInvalidate()
    }

    fun findViewCached(id: Int): View? {
        val cache: HashMap<Int, View?> = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        // Misses are stored as null, and a null entry triggers another lookup, so only views that
        // were found are served from the cache.
        var view = cache[id]
        if (view == null) {
            view = findViewById<View>(id)
            cache[id] = view
        }
        return view
    }

    fun clearCache() {
        viewCache?.clear()
    }

    companion object {
        /**
         * Full opacity on Paint's 0–255 alpha scale; every ring starts at this value.
         */
        private const val MAX_ALPHA = 255
    }
}
