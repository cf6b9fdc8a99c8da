/*
 * Draws a score gauge: a track arc starting at 220° and sweeping 100° across the top of a circle,
 * a gradient progress arc over the share score/maxScore fills, a thumb drawable at the progress
 * tip, and the text "score/max" centred under the arc. onSizeChanged derives the centre, radius,
 * arc rectangle and gradient shader from the view size, and onDraw only reads them. Drawing before
 * the first size pass would therefore use a zero centre and radius. XML attributes seed score and
 * maxScore, and setScore replaces both and redraws.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.valrevan.gps.R
import kotlin.math.cos
import kotlin.math.sin

/**
 * 评分仪表盘
 */
class ScoreProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {
    // 画笔
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val scoreTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val maxTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)

    // 绘制区域
    private val arcRect = RectF()
    private var trackCenterX = 0f  // 圆心X坐标
    private var trackCenterY = 0f  // 圆心Y坐标
    private var trackRadius = 0f   // 圆周半径

    /**
     * Not clamped here; onDraw clamps only the ratio, while the text shows this raw value.
     */
    private var score: Int = 0
    private var maxScore: Int = 100

    // 配置常量
    private val colorProgressStart = Color.parseColor("#FFBBFFBE")
    private val colorProgressEnd = Color.parseColor("#FF3BBA8A")
    private val colorTrack = Color.parseColor("#FFE1F5E2")
    private val colorScoreText = Color.parseColor("#FF3BBA8A")
    private val colorMaxText = Color.parseColor("#FF696E88")
    private val textSizeScoreSp = 30f
    private val textSizeMaxSp = 14f
    private val strokeWidthDp = 18f
    private val textMarginTopDp = 8f  // 文字顶部间距

    // 基础角度常量
    private val startAngle = 220f     // 起始角度
    private val maxSweepAngle = 100f // 最大扫过角度

    /**
     * Declared above the init block, so both are already set when initPaints scales the dp and sp
     * sizes.
     */
    private val density = resources.displayMetrics.density
    private val scaledDensity = resources.displayMetrics.scaledDensity

    /**
     * When null, drawThumb draws nothing and the rest of the gauge still draws.
     */
    private var thumbDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_score_thumb)

    /**
     * Attributes are read before initPaints; the paints do not depend on score or maxScore.
     */
    init {
        context.obtainStyledAttributes(attrs, R.styleable.ScoreProgressView).apply {
            score = getInt(R.styleable.ScoreProgressView_score, 0)
            maxScore = getInt(R.styleable.ScoreProgressView_maxScore, 100)
            recycle()
        }
        initPaints()
    }

    private fun initPaints() {
        // 轨道画笔
        trackPaint.style = Paint.Style.STROKE
        trackPaint.color = colorTrack
        trackPaint.strokeWidth = strokeWidthDp * density
        trackPaint.strokeCap = Paint.Cap.ROUND

        // 进度条画笔
        progressPaint.style = Paint.Style.STROKE
        progressPaint.strokeWidth = strokeWidthDp * density
        progressPaint.strokeCap = Paint.Cap.ROUND

        // 文字画笔
        scoreTextPaint.color = colorScoreText
        scoreTextPaint.textSize = textSizeScoreSp * scaledDensity
        scoreTextPaint.typeface = Typeface.DEFAULT_BOLD

        maxTextPaint.color = colorMaxText
        maxTextPaint.textSize = textSizeMaxSp * scaledDensity
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 绘制背景轨道
        canvas.drawArc(arcRect, startAngle, maxSweepAngle, false, trackPaint)

        // 绘制进度
        val progressRatio = (score.toFloat() / maxScore).coerceIn(0f, 1f)
        val currentSweepAngle = maxSweepAngle * progressRatio
        // At a ratio of 0.001 or less the progress arc is skipped, but the thumb is still drawn at
        // the start angle.
        if (progressRatio > 0.001f) {
            canvas.drawArc(arcRect, startAngle, currentSweepAngle, false, progressPaint)
        }

        drawThumb(canvas, currentSweepAngle)
        drawScoreText(canvas)
    }

    private fun drawScoreText(canvas: Canvas) {
        val scoreStr = score.toString()
        val maxScoreStr = "/$maxScore"
        val scoreWidth = scoreTextPaint.measureText(scoreStr)
        val maxWidth = maxTextPaint.measureText(maxScoreStr)
        val totalWidth = scoreWidth + maxWidth
        // The baseline sits at the height of the arc's ends (sin 220° is about −0.643, above the
        // centre), plus the top margin and half the score text size.
        val textY = (trackCenterY + trackRadius * sin(Math.toRadians(startAngle.toDouble())).toFloat() + textMarginTopDp * density + scoreTextPaint.textSize / 2)

        // 从左边开始绘制 调整 X 坐标，使文字在两侧对称
        val textStartX = trackCenterX - totalWidth / 2f

        canvas.drawText(scoreStr, textStartX, textY, scoreTextPaint)
        canvas.drawText(maxScoreStr, textStartX + scoreWidth, textY, maxTextPaint)
    }

    private fun drawThumb(canvas: Canvas, currentSweepAngle: Float) {
        thumbDrawable?.let { drawable ->
            val radians = Math.toRadians((startAngle + currentSweepAngle).toDouble())
            val thumbX = trackCenterX + trackRadius * cos(radians)
            val thumbY = trackCenterY + trackRadius * sin(radians)
            // Integer division gives a square about twice the stroke width. At density 2 the
            // stroke is 36 px, so halfSize is 36 and the thumb is 72 px wide.
            val halfSize = ((trackPaint.strokeWidth * 2f).toInt()) / 2
            drawable.setBounds(
                (thumbX - halfSize).toInt(),
                (thumbY - halfSize).toInt(),
                (thumbX + halfSize).toInt(),
                (thumbY + halfSize).toInt()
            )
            drawable.draw(canvas)
        }
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)

        // 计算内边距
        val horizontalPadding = paddingLeft + paddingRight + strokeWidthDp * density
        // Only half a stroke is added on top, so the outer edge of the stroke at the arc's top
        // touches paddingTop.
        val verticalPadding = paddingTop + strokeWidthDp * density / 2

        // 圆的中心X坐标为控件宽度的一半
        trackCenterX = width / 2f

        // 计算可用的宽度
        val availableWidth = width - horizontalPadding

        // 计算半径，基于可用宽度和角度
        val radius = availableWidth / 2f / sin(Math.toRadians(maxSweepAngle / 2.0)).toFloat()
        this.trackRadius = radius

        // 圆的中心Y坐标为顶部内边距加半径
        trackCenterY = verticalPadding + radius
        arcRect.set(trackCenterX - radius, trackCenterY - radius, trackCenterX + radius, trackCenterY + radius)

        // 创建进度渐变
        val startX = trackCenterX + trackRadius * cos(Math.toRadians(startAngle.toDouble())).toFloat()
        val endX = trackCenterX + trackRadius * cos(Math.toRadians((startAngle + maxSweepAngle).toDouble())).toFloat()
        val y = arcRect.top
        progressPaint.shader = LinearGradient(startX, y, endX, y, colorProgressStart, colorProgressEnd, Shader.TileMode.CLAMP)
    }

    /**
     * If newMaxScore is omitted, the current maxScore is kept. No validation is done; the change
     * shows on the next draw.
     */
    fun setScore(newScore: Int, newMaxScore: Int = maxScore) {
        this.score = newScore
        this.maxScore = newMaxScore
        invalidate()
    }
}
