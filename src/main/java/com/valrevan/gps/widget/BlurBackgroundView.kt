/*
 * Draws a translucent white rounded rectangle with a white stroke and, on API 31 and later,
 * attaches a blur RenderEffect to itself. Sizes are converted from dp to pixels with the display
 * density when they are set. onSizeChanged rebuilds the drawing rect and reapplies the blur. Each
 * public setter changes one property, then redraws or rebuilds the effect as needed. The blur is
 * applied only while enableBlur is true.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import android.util.AttributeSet
import android.view.View

/**
 * 毛玻璃背景视图：绘制半透明圆角背景和白色边框，
 * 在 API 31+ 上通过 RenderEffect 施加模糊效果。
 */
class BlurBackgroundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 绘制相关
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        // Alpha 0xB3 over white, the same fill that setBackgroundAlpha(179) produces.
        color = Color.parseColor("#B3FFFFFF")
    }
    
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.parseColor("#FFFFFFFF") // 白色边框
    }
    
    // 布局相关
    private val rectF = RectF()
    
    // 属性
    private var blurRadius = 0f
    /**
     * These radii and widths are held in pixels, not dp.
     */
    private var cornerRadius = 0f
    private var borderWidth = 0f
    private var enableBlur = true
    
    init {
        enableBlur = true
        blurRadius = 10f
        cornerRadius = 16f * resources.displayMetrics.density
        borderWidth = 1f * resources.displayMetrics.density
        // Overwrites the 10f set above; the final blur radius is 10 dp in pixels, which is 30 px
        // at density 3.
        blurRadius = 10f * resources.displayMetrics.density
        borderPaint.strokeWidth = borderWidth
    }
    
    /**
     * 设置模糊效果
     * 在 API 31+ 上使用 RenderEffect 实现
     */
    private fun setBackdropBlur() {
        // A new radius takes hold only when the effect is built again here; any exception is
        // printed rather than thrown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && enableBlur) {
            try {
                val renderEffect = RenderEffect.createBlurEffect(
                    blurRadius,
                    blurRadius,
                    Shader.TileMode.CLAMP
                )
                setRenderEffect(renderEffect)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    
    /**
     * The fill is drawn before the stroke over the same rect, so the border sits on top of the
     * fill.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        
        // 绘制背景圆角矩形
        canvas.drawRoundRect(
            rectF,
            cornerRadius,
            cornerRadius,
            backgroundPaint
        )
        
        // 绘制边框
        canvas.drawRoundRect(
            rectF,
            cornerRadius,
            cornerRadius,
            borderPaint
        )
    }
    
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        
        // 更新绘制区域
        val borderOffset = borderWidth / 2
        // A stroke is centred on its path, so insetting by half the border keeps it inside the
        // view. A 3 px border on a 300 px width gives a rect from 1.5 to 298.5.
        rectF.set(borderOffset, borderOffset, w - borderOffset, h - borderOffset)
        
        // 重新设置模糊效果
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && enableBlur) {
            setBackdropBlur()
        }
    }
    
    /**
     * 设置背景透明度
     * @param alpha 透明度值 (0-255)
     */
    fun setBackgroundAlpha(alpha: Int) {
        // Only the alpha changes and the RGB stays white; input out of range is clamped, so 300
        // gives 255 and -5 gives 0.
        val color = Color.parseColor("#FFFFFF")
        backgroundPaint.color = Color.argb(
            alpha.coerceIn(0, 255),
            Color.red(color),
            Color.green(color),
            Color.blue(color)
        )
        invalidate()
    }
    
    /**
     * 设置是否启用模糊效果
     */
    fun setBlurEnabled(enable: Boolean) {
        // Acts only on a real change; disabling clears the effect with setRenderEffect(null) on
        // API 31 and later.
        if (enableBlur != enable) {
            enableBlur = enable
            
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (enable) {
                    setBackdropBlur()
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        setRenderEffect(null)
                    }
                }
            }
            
            invalidate()
        }
    }
    
    /**
     * 设置模糊半径
     */
    fun setBlurRadius(radiusDp: Float) {
        // Takes dp; the new pixel radius takes effect only when the effect is rebuilt below, which
        // needs blur enabled.
        blurRadius = radiusDp * resources.displayMetrics.density
        
        // 重新设置RenderEffect
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && enableBlur) {
            setBackdropBlur()
        }
    }
    
    /**
     * 设置边框宽度
     */
    fun setBorderWidth(widthDp: Float) {
        borderWidth = widthDp * resources.displayMetrics.density
        borderPaint.strokeWidth = borderWidth
        invalidate()
    }
    
    /**
     * 设置圆角半径
     */
    fun setCornerRadius(radiusDp: Float) {
        // Takes dp; both corner radii of each drawRoundRect use this one value.
        cornerRadius = radiusDp * resources.displayMetrics.density
        invalidate()
    }
}
