/*
 * Renders a two-column comparison table with a fixed header row and a fixed label column. The
 * label column, the header cells and the body cells each sit in their own scroll view.
 * setTableData stores the rows, rebuilds every cell as a TextView with a custom-drawn background,
 * and requests layout. onMeasure and onLayout then size the table from the screen width and the
 * stored row count, not from the parent's width spec. Callbacks wired in init mirror vertical
 * scrolling between the label column and the body, and horizontal scrolling between the header and
 * the body, so each pair stays aligned.
 */
package com.valrevan.gps.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.valrevan.gps.R
import com.valrevan.gps.util.DrawableUtils

import kotlin.jvm.JvmOverloads
import kotlin.math.max
import kotlin.math.min

/**
 * Positions its four children by hand: the top-left header cell, the horizontally scrolling
 * header, the vertically scrolling label column, and the body. The body nests a horizontal scroll
 * view inside a vertical one so it can move on both axes.
 */
class MembershipBenefitsTableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    /**
     * One body row: the label goes to the fixed left column and the two member values go to the
     * two scrolling cells. A non-null background replaces that cell's default fill, but the
     * divider lines are still drawn over it.
     */
    data class TableRow(
        val label: CharSequence,
        val regularMember: CharSequence,
        val premiumMember: CharSequence,
        val regularMemberBackground: Drawable? = null,
        val premiumMemberBackground: Drawable? = null
    )

    /**
     * Pixel sizes are computed once from display density at construction; with density 3, 110dp
     * becomes 330px, 126dp becomes 378px and 54dp becomes 162px.
     */
    private val firstColumnWidth = dp2px(context, 110f)
    private val columnWidth = dp2px(context, 126f)
    private val headerHeight = dp2px(context, 54f)
    private val rowHeight = dp2px(context, 54f)
    /**
     * Caps the table's measured height; at density 3 this is 1800px, so the table stops growing
     * after 10 rows (162 + 10 × 162 = 1782, while 11 rows would need 1944).
     */
    private val maxHeight = dp2px(context, 600f)
    /**
     * Both side margins together, subtracted from the screen width when sizing; 16dp on each side
     * gives 96px at density 3.
     */
    private val horizontalMargin = dp2px(context, 16f) * 2


    // 第一列头部
    private val headerFirstColumn = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextColor(ContextCompat.getColor(context, R.color.colorId41))
        textSize = 16f
        setTypeface(null, Typeface.BOLD)
        setPadding(
            dp2px(context, 12f),
            dp2px(context, 15f),
            dp2px(context, 12f),
            dp2px(context, 15f)
        )
        layoutParams = LayoutParams(firstColumnWidth, headerHeight)
        setBackgroundColor(ContextCompat.getColor(context, R.color.colorId56))
        maxLines = 1
        ellipsize = android.text.TextUtils.TruncateAt.END
        // Draws only a 1dp bottom divider. The line is raised by half a dp because a stroke is
        // centered on its path, so most of its width lands inside the bounds instead of below
        // them; at density 3 the offset truncates to 1px while the stroke is 3px wide.
        background = object : Drawable() {
            override fun draw(canvas: Canvas) {
                val paint = Paint().apply {
                    color = Color.parseColor("#FFEFEFEF")
                    strokeWidth = dp2px(context, 1f).toFloat()
                }
                // 绘制底部分割线
                canvas.drawLine(
                    0f,
                    bounds.bottom.toFloat() - dp2px(context, 0.5f),
                    bounds.right.toFloat(),
                    bounds.bottom.toFloat() - dp2px(context, 0.5f),
                    paint
                )
            }

            // Alpha and color filter are ignored, and getOpacity reports TRANSLUCENT because the
            // drawable paints only a line.
            override fun setAlpha(alpha: Int) {}
            override fun setColorFilter(colorFilter: ColorFilter?) {}

            @SuppressLint("WrongConstant")
            override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

            // Redraws whenever the view resizes it, since the line position is read from bounds at
            // draw time.
            override fun onBoundsChange(bounds: Rect) {
                invalidateSelf()
            }
        }
    }


    // 头部滚动容器（水平滚动）
    private val headerScrollView = SyncHorizontalScrollView(context).apply {
        // Height is fixed to the header row; the width comes from onMeasure and onLayout.
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, headerHeight)
        isHorizontalScrollBarEnabled = false
        overScrollMode = OVER_SCROLL_NEVER
        isHorizontalFadingEdgeEnabled = false
    }

    // 头部容器
    private val headerContainer = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        // Width equals both content columns (2 × columnWidth), which lets the header scroll when
        // the visible area is narrower. Property initializers run in declaration order, so
        // columnWidth is already set here; declared below this line it would still read 0.
        layoutParams = LinearLayout.LayoutParams(getContentColumnsWidth(), LayoutParams.MATCH_PARENT)
    }

    // 第一列滚动容器（垂直滚动）
    private val firstColumnScrollView = SyncScrollView(context).apply {
        // Scrolls only vertically; its offset is mirrored into contentScrollView.
        layoutParams = LayoutParams(firstColumnWidth, LayoutParams.MATCH_PARENT)
        isVerticalScrollBarEnabled = false
        overScrollMode = OVER_SCROLL_NEVER
    }

    // 第一列容器
    private val firstColumnContainer = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    // 内容滚动容器（垂直滚动）
    private val contentScrollView = SyncScrollView(context).apply {
        // Outer vertical scroller for the body; its single child is contentHorizontalScrollView,
        // which gives the body two-axis movement.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        isVerticalScrollBarEnabled = false
        overScrollMode = OVER_SCROLL_NEVER
    }

    // 内容水平滚动容器
    private val contentHorizontalScrollView = NonInterceptingHorizontalScrollView(context).apply {
        // Horizontal scroller nested inside the vertical body scroller; its offset is mirrored to
        // the header.
        layoutParams = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
        isHorizontalScrollBarEnabled = false
        overScrollMode = OVER_SCROLL_NEVER
        isHorizontalFadingEdgeEnabled = false
    }

    // 内容容器
    private val contentContainer = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        // Same width as headerContainer, so header cells and body cells line up column for column.
        layoutParams = LinearLayout.LayoutParams(getContentColumnsWidth(), LayoutParams.WRAP_CONTENT)
    }

    /**
     * Only the size of this list is read, by onMeasure and onLayout to compute heights;
     * setTableData replaces it wholesale.
     */
    private var tableData = emptyList<TableRow>()

    init {
        // 设置容器背景和裁剪
        background = DrawableUtils.createSolidDrawable(
            ContextCompat.getColor(context, R.color.colorId56),
            dp2px(context, 20f).toFloat()
        )
        // Clips children to the outline of the background set above, so cells cannot paint past
        // the container's shape.
        clipToOutline = true
        // Keeps each child's drawing inside this view's bounds.
        clipChildren = true

        // 构建滚动层级
        contentHorizontalScrollView.addView(contentContainer)
        // Each scroll view receives its inner container before being attached below, so the
        // hierarchy is complete before the first measure pass.
        headerScrollView.addView(headerContainer)
        firstColumnScrollView.addView(firstColumnContainer)
        contentScrollView.addView(contentHorizontalScrollView)

        // 添加到主容器
        addView(headerFirstColumn)
        // Child order does not decide placement; onLayout positions each of the four children
        // explicitly.
        addView(headerScrollView)
        addView(firstColumnScrollView)
        addView(contentScrollView)

        // 设置滚动同步
        setupScrollSync()
        // Wired after the hierarchy is built. The callbacks refer to the scroll view fields, which
        // setTableData never replaces; it only swaps the containers' children, so the pairing
        // survives new data.
        setupHorizontalScrollSync()
    }


    /**
     * Converts dp to pixels and truncates toward zero, so small values can shrink: 0.5dp gives 0px
     * at density 1 and 1px at any density from 2 up to 3.9.
     */
    internal fun dp2px(context: Context, dpValue: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dpValue,
            context.resources.displayMetrics
        ).toInt()
    }

    /**
     * Combined width of the two value columns; at density 3 that is 2 × 378 = 756px.
     */
    private fun getContentColumnsWidth() = columnWidth * 2
    private fun getTableContentWidth() = firstColumnWidth + getContentColumnsWidth()

    /**
     * 设置滚动同步
     */
    private fun setupScrollSync() {
        // The label column drives the body vertically and the body drives the label column back.
        // The equality guard in the scroll helpers stops a mirrored view from bouncing the same
        // offset back again.
        firstColumnScrollView.onScrollChangedCallback = { scrollY ->
            scrollContentVertically(this@MembershipBenefitsTableView, scrollY)
        }

        contentScrollView.onScrollChangedCallback = { scrollY ->
            scrollFirstColumnTo(this@MembershipBenefitsTableView, scrollY)
        }
    }

    /**
     * 设置水平滚动同步
     */
    private fun setupHorizontalScrollSync() {
        // Same two-way pairing on the horizontal axis, between the header scroller and the inner
        // body scroller.
        headerScrollView.onHorizontalScrollChangedCallback = { scrollX ->
            scrollContentHorizontally(this@MembershipBenefitsTableView, scrollX)
        }

        contentHorizontalScrollView.onHorizontalScrollChangedCallback = { scrollX ->
            scrollHeaderHorizontally(this@MembershipBenefitsTableView, scrollX)
        }
    }

    /**
     * Scrolls only when the offset differs, so when two views report each other's moves the
     * exchange ends after one round instead of looping. X is forced to 0 because the label column
     * never scrolls sideways.
     */
    private fun scrollFirstColumnTo(view: MembershipBenefitsTableView, scrollY: Int) {
        if (view.firstColumnScrollView.scrollY != scrollY) {
            view.firstColumnScrollView.scrollTo(0, scrollY)
        }
    }

    /**
     * Mirrors the label column's vertical offset into the body's outer scroller, with the same
     * equality guard.
     */
    private fun scrollContentVertically(view: MembershipBenefitsTableView, scrollY: Int) {
        if (view.contentScrollView.scrollY != scrollY) {
            view.contentScrollView.scrollTo(0, scrollY)
        }
    }

    /**
     * Forces y to 0, because the header moves only horizontally and its height is fixed to
     * headerHeight.
     */
    private fun scrollHeaderHorizontally(view: MembershipBenefitsTableView, scrollX: Int) {
        if (view.headerScrollView.scrollX != scrollX) {
            view.headerScrollView.scrollTo(scrollX, 0)
        }
    }

    /**
     * Targets the inner horizontal scroller, not contentScrollView, because the body's horizontal
     * offset lives on that nested view.
     */
    private fun scrollContentHorizontally(view: MembershipBenefitsTableView, scrollX: Int) {
        if (view.contentHorizontalScrollView.scrollX != scrollX) {
            view.contentHorizontalScrollView.scrollTo(scrollX, 0)
        }
    }

    /**
     * 设置表格数据
     */
    fun setTableData(headers: List<String>, rows: List<TableRow>) {
        // Rows are stored first so the requestLayout at the end measures with the new row count.
        // The three containers are cleared so repeated calls replace cells instead of appending
        // them. The top-left cell is not cleared and keeps its old text when headers is empty.
        tableData = rows

        // 清空现有数据
        headerContainer.removeAllViews()
        firstColumnContainer.removeAllViews()
        contentContainer.removeAllViews()

        // 创建头部
        createHeader(headers)

        // 创建行数据
        rows.forEachIndexed { index, row ->
            createRow(row, index, rows.size)
        }

        // 重新布局
        requestLayout()
    }

    /**
     * 创建头部
     */
    private fun createHeader(headers: List<String>) {
        // Headers map by position: index 0 labels the fixed column, indices 1 and 2 fill the
        // scrolling header, and any further entries are ignored. With exactly two entries, only
        // the first scrolling cell is built.
        if (headers.size >= 2) {
            val stdHeader = createHeaderCell(headers[1], isLast = false)
            headerContainer.addView(stdHeader)
        }

        if (headers.size >= 3) {
            val seHeader = createHeaderCell(headers[2], isLast = true)
            headerContainer.addView(seHeader)
        }

        // Set independently of the scrolling cells, so a single-entry list still labels the fixed
        // column.
        if (headers.isNotEmpty()) {
            headerFirstColumn.text = headers[0]
        }
    }

    /**
     * 创建头部单元格
     */
    private fun createHeaderCell(text: String, isLast: Boolean): TextView {
        // Fixed size of columnWidth × headerHeight, so header cells match the body columns
        // exactly.
        return TextView(context).apply {
            this.text = text
            gravity = Gravity.CENTER
            textSize = 14f
            setPadding(
                dp2px(context, 12f),
                dp2px(context, 15f),
                dp2px(context, 12f),
                dp2px(context, 15f)
            )
            maxLines = 1
            ellipsize = android.text.TextUtils.TruncateAt.END
            layoutParams = LinearLayout.LayoutParams(columnWidth, headerHeight)

            // Styling depends only on whether the text equals the R.string.se resource, not on the
            // cell's position. Any other text gets the bold style with the colorId56 fill and
            // colorId41 text.
            val isSendColumn = text == context.getString(R.string.se)
            val backgroundColor = when {
                isSendColumn -> Color.parseColor("#FFF9F9FB")
                else -> ContextCompat.getColor(context, R.color.colorId56)
            }
            val textColor = if (isSendColumn) {
                Color.parseColor("#FF696E88")
            } else {
                ContextCompat.getColor(context, R.color.colorId41)
            }

            setTextColor(textColor)
            if (!isSendColumn) setTypeface(null, Typeface.BOLD)

            // Fills with the chosen color, then draws a bottom divider. Unless this is the last
            // header cell, it also draws a right divider that separates it from the next column.
            background = object : Drawable() {
                override fun draw(canvas: Canvas) {
                    // 绘制背景
                    val bgPaint = Paint().apply {
                        color = backgroundColor
                        style = Paint.Style.FILL
                    }
                    canvas.drawRect(bounds, bgPaint)

                    // 绘制分割线
                    val linePaint = Paint().apply {
                        color = Color.parseColor("#FFEFEFEF")
                        strokeWidth = dp2px(context, 1f).toFloat()
                    }

                    // 底线
                    canvas.drawLine(
                        0f,
                        bounds.bottom.toFloat() - dp2px(context, 0.5f),
                        bounds.right.toFloat(),
                        bounds.bottom.toFloat() - dp2px(context, 0.5f),
                        linePaint
                    )

                    // 右线
                    if (!isLast) {
                        canvas.drawLine(
                            bounds.right.toFloat() - dp2px(context, 0.5f),
                            0f,
                            bounds.right.toFloat() - dp2px(context, 0.5f),
                            bounds.bottom.toFloat(),
                            linePaint
                        )
                    }
                }

                override fun setAlpha(alpha: Int) {}
                override fun setColorFilter(colorFilter: ColorFilter?) {}
                @SuppressLint("WrongConstant")
                override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
                override fun onBoundsChange(bounds: Rect) {
                    invalidateSelf()
                }
            }
        }
    }

    /**
     * 创建行
     */
    private fun createRow(row: TableRow, index: Int, totalRows: Int) {
        // Only the last row drops its bottom divider; with 3 rows, index 2 is the last.
        val isLastRow = index == totalRows - 1

        // 创建第一列单元格
        val firstCell = createFirstColumnCell(row.label.toString(), isLastRow)
        // Label cells and body rows are appended in step, so label i in firstColumnContainer lines
        // up with row i in contentContainer, both being rowHeight tall.
        firstColumnContainer.addView(firstCell)

        // 创建内容容器
        val contentRow = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            // Wraps to its two fixed-width cells, 2 × columnWidth, which matches
            // contentContainer's width.
            layoutParams = LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                rowHeight
            )
        }

        // 创建标准会员单元格
        val stdCell = createRegularMemberCell(row.regularMember, row.regularMemberBackground, isLastRow)
        // The regular cell goes on the left; its background draws the right divider that separates
        // it from the premium cell.
        contentRow.addView(stdCell)

        // 创建SE会员单元格
        val seCell = createPremiumMemberCell(row.premiumMember, row.premiumMemberBackground, isLastRow)
        // The premium cell goes on the right, and its backgrounds draw no right divider.
        contentRow.addView(seCell)

        contentContainer.addView(contentRow)
    }

    /**
     * 创建第一列单元格
     */
    private fun createFirstColumnCell(text: String, isLastRow: Boolean): TextView {
        // Receives the label already converted with toString, so any spans in the original
        // CharSequence are dropped.
        return TextView(context).apply {
            this.text = text
            gravity = Gravity.CENTER
            setPadding(dp2px(context, 12f), 0, dp2px(context, 12f), 0)
            setTextColor(ContextCompat.getColor(context, R.color.colorId41))
            textSize = 12f
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            // Matches the width of its container inside the firstColumnWidth-wide scroller;
            // rowHeight keeps it level with the body row.
            layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, rowHeight)
            setBackgroundColor(ContextCompat.getColor(context, R.color.colorId56))

            // Draws only a bottom divider, skipped on the last row so the final row ends without a
            // line at the table's lower edge.
            background = object : Drawable() {
                override fun draw(canvas: Canvas) {
                    if (!isLastRow) {
                        val paint = Paint().apply {
                            color = Color.parseColor("#FFEFEFEF")
                            strokeWidth = dp2px(context, 1f).toFloat()
                        }
                        canvas.drawLine(
                            0f,
                            bounds.bottom.toFloat() - dp2px(context, 0.5f),
                            bounds.right.toFloat(),
                            bounds.bottom.toFloat() - dp2px(context, 0.5f),
                            paint
                        )
                    }
                }

                override fun setAlpha(alpha: Int) {}
                override fun setColorFilter(colorFilter: ColorFilter?) {}

                @SuppressLint("WrongConstant")
                override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

                override fun onBoundsChange(bounds: Rect) {
                    invalidateSelf()
                }
            }
        }
    }

    /**
     * 创建标准会员单元格
     */
    private fun createRegularMemberCell(
        content: CharSequence,
        customBackground: Drawable? = null,
        isLastRow: Boolean = false
    ): TextView {
        // Sized columnWidth × rowHeight; text longer than one line is ellipsized at the end.
        return TextView(context).apply {
            gravity = Gravity.CENTER
            setPadding(dp2px(context, 12f), 0, dp2px(context, 12f), 0)
            textSize = 12f
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            layoutParams = LinearLayout.LayoutParams(columnWidth, rowHeight)
            text = content
            // Color is applied only to plain String content; other CharSequence values, such as
            // spanned text, keep their own colors and the TextView default.
            if (content is String)
                setTextColor(ContextCompat.getColor(context, R.color.colorId1))

            // A custom background is wrapped so the dividers still appear over it; otherwise the
            // default fill drawable is used.
            if (customBackground != null) {
                background = createRegularMemberCellDrawable(customBackground, isLastRow)
            } else {
                background = createDefaultRegularMemberCellDrawable(isLastRow)
            }
        }
    }

    /**
     * 创建标准会员单元格的自定义背景Drawable
     */
    private fun createRegularMemberCellDrawable(
        customBackground: Drawable,
        isLastRow: Boolean
    ): Drawable {
        // Wraps the caller's drawable: it is drawn first at this drawable's bounds, then the
        // dividers go on top. Unlike the premium wrapper, it always draws a right divider, which
        // is the line between the two value columns.
        return object : Drawable() {
            override fun draw(canvas: Canvas) {
                // Bounds are copied at draw time as well as in onBoundsChange, so the wrapped
                // drawable is always drawn at the current bounds.
                customBackground.bounds = bounds
                customBackground.draw(canvas)
                val paint = Paint().apply {
                    color = Color.parseColor("#FFEFEFEF")
                    strokeWidth = dp2px(context, 1f).toFloat()
                }

                // 底线
                if (!isLastRow) {
                    canvas.drawLine(
                        0f,
                        bounds.bottom.toFloat() - dp2px(context, 0.5f),
                        bounds.right.toFloat(),
                        bounds.bottom.toFloat() - dp2px(context, 0.5f),
                        paint
                    )
                }

                // 右线
                canvas.drawLine(
                    bounds.right.toFloat() - dp2px(context, 0.5f),
                    0f,
                    bounds.right.toFloat() - dp2px(context, 0.5f),
                    bounds.bottom.toFloat(),
                    paint
                )
            }

            /**
             * Alpha, color filter and opacity are forwarded to the wrapped drawable; the divider
             * paint is not affected by them.
             */
            override fun setAlpha(alpha: Int) = customBackground.setAlpha(alpha)
            override fun setColorFilter(colorFilter: ColorFilter?) =
                customBackground.setColorFilter(colorFilter)

            @SuppressLint("WrongConstant")
            override fun getOpacity(): Int = customBackground.opacity
            /**
             * Keeps the wrapped drawable in step with resizes before redrawing.
             */
            override fun onBoundsChange(bounds: Rect) {
                customBackground.bounds = bounds
                invalidateSelf()
            }
        }
    }

    /**
     * 创建默认标准会员单元格的Drawable
     */
    private fun createDefaultRegularMemberCellDrawable(isLastRow: Boolean): Drawable {
        // Default regular cell: a solid fill, a bottom divider on every row except the last, and
        // always the right divider between the columns.
        return object : Drawable() {
            override fun draw(canvas: Canvas) {
                val bgPaint = Paint().apply {
                    color = Color.parseColor("#FFF9F9FB")
                    style = Paint.Style.FILL
                }
                canvas.drawRect(bounds, bgPaint)

                val paint = Paint().apply {
                    color = Color.parseColor("#FFEFEFEF")
                    strokeWidth = dp2px(context, 1f).toFloat()
                }

                // 底线
                if (!isLastRow) {
                    canvas.drawLine(
                        0f,
                        bounds.bottom.toFloat() - dp2px(context, 0.5f),
                        bounds.right.toFloat(),
                        bounds.bottom.toFloat() - dp2px(context, 0.5f),
                        paint
                    )
                }

                // 右线
                canvas.drawLine(
                    bounds.right.toFloat() - dp2px(context, 0.5f),
                    0f,
                    bounds.right.toFloat() - dp2px(context, 0.5f),
                    bounds.bottom.toFloat(),
                    paint
                )
            }

            override fun setAlpha(alpha: Int) {}
            override fun setColorFilter(colorFilter: ColorFilter?) {}

            @SuppressLint("WrongConstant")
            override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

            override fun onBoundsChange(bounds: Rect) {
                invalidateSelf()
            }
        }
    }

    /**
     * 创建SE会员单元格
     */
    private fun createPremiumMemberCell(
        content: CharSequence,
        customBackground: Drawable? = null,
        isLastRow: Boolean = false
    ): TextView {
        // Same geometry and truncation as the regular cell. It differs in drawing no right divider
        // and in coloring its text by value.
        return TextView(context).apply {
            gravity = Gravity.CENTER
            setPadding(dp2px(context, 12f), 0, dp2px(context, 12f), 0)
            textSize = 12f
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            layoutParams = LinearLayout.LayoutParams(columnWidth, rowHeight)

            if (customBackground != null) {
                background = createPremiumMemberCellDrawable(customBackground, isLastRow)
            } else {
                // The default fill color is resolved here and passed in, whereas the regular
                // default drawable uses a fixed color of its own.
                val defaultBgColor = ContextCompat.getColor(context, R.color.colorId56)
                background = createDefaultPremiumCellDrawable(isLastRow, defaultBgColor)
            }

            text = content
            // For String content, exactly "-" gets colorId4 and every other string gets colorId41;
            // non-String text keeps its own styling.
            if (content is String) {
                when (content) {
                    "-" -> {
                        setTextColor(ContextCompat.getColor(context, R.color.colorId4))
                    }
                    else -> {
                        setTextColor(ContextCompat.getColor(context, R.color.colorId41))
                    }
                }
            }
        }
    }

    /**
     * 创建SE会员单元格的自定义背景Drawable
     */
    private fun createPremiumMemberCellDrawable(
        customBackground: Drawable,
        isLastRow: Boolean
    ): Drawable {
        // Draws the wrapped drawable, then a bottom divider on every row but the last; there is no
        // right divider.
        return object : Drawable() {
            override fun draw(canvas: Canvas) {
                customBackground.bounds = bounds
                customBackground.draw(canvas)
                val linePaint = Paint().apply {
                    color = Color.parseColor("#FFEFEFEF")
                    strokeWidth = dp2px(context, 1f).toFloat()
                }

                if (!isLastRow) {
                    canvas.drawLine(
                        0f,
                        bounds.bottom.toFloat() - dp2px(context, 0.5f),
                        bounds.right.toFloat(),
                        bounds.bottom.toFloat() - dp2px(context, 0.5f),
                        linePaint
                    )
                }
            }

            /**
             * Alpha, color filter and opacity are forwarded to the wrapped drawable, as in the
             * regular-cell wrapper.
             */
            override fun setAlpha(alpha: Int) = customBackground.setAlpha(alpha)
            override fun setColorFilter(colorFilter: ColorFilter?) =
                customBackground.setColorFilter(colorFilter)

            @SuppressLint("WrongConstant")
            override fun getOpacity(): Int = customBackground.opacity
            override fun onBoundsChange(bounds: Rect) {
                customBackground.bounds = bounds
                invalidateSelf()
            }
        }
    }

    /**
     * 创建默认SE会员单元格的Drawable
     */
    private fun createDefaultPremiumCellDrawable(isLastRow: Boolean, defaultBgColor: Int): Drawable {
        // Fills with the passed color and adds the bottom divider except on the last row.
        return object : Drawable() {
            override fun draw(canvas: Canvas) {
                val bgPaint = Paint().apply {
                    color = defaultBgColor
                    style = Paint.Style.FILL
                }
                canvas.drawRect(bounds, bgPaint)

                val linePaint = Paint().apply {
                    color = Color.parseColor("#FFEFEFEF")
                    strokeWidth = dp2px(context, 1f).toFloat()
                }

                if (!isLastRow) {
                    canvas.drawLine(
                        0f,
                        bounds.bottom.toFloat() - dp2px(context, 0.5f),
                        bounds.right.toFloat(),
                        bounds.bottom.toFloat() - dp2px(context, 0.5f),
                        linePaint
                    )
                }
            }

            override fun setAlpha(alpha: Int) {}
            override fun setColorFilter(colorFilter: ColorFilter?) {}

            @SuppressLint("WrongConstant")
            override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
            override fun onBoundsChange(bounds: Rect) {
                invalidateSelf()
            }
        }
    }


    /**
     * 布局方法
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The visible content width comes from the screen width, not from l and r, matching
        // onMeasure. Bottom edges are coordinates, so header plus rows is capped by this view's
        // own height. At density 3 on a 1080px screen: 1080 - 96 - 330 = 654, so the header
        // scroller spans x 330 to 984.
        val totalHeight = b - t
        val displayMetrics = resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels

        // 计算可用内容区域宽度
        val maxContentWidth = max(
            0,
            screenWidth - horizontalMargin - firstColumnWidth
        )

        // 头部第一列
        headerFirstColumn.layout(0, 0, firstColumnWidth, headerHeight)

        // 头部内容容器（水平滚动）
        headerScrollView.layout(
            firstColumnWidth,
            0,
            firstColumnWidth + maxContentWidth,
            headerHeight
        )

        // 第一列垂直滚动区域
        val firstColumnContentHeight = if (tableData.isEmpty()) {
            // With no rows, both lower panes get zero height, because their top and bottom are
            // both headerHeight.
            headerHeight
        } else {
            // For 5 rows at density 3: min(162 + 810, height) = 972 when the view is at least that
            // tall, so the panes span y 162 to 972.
            min(
                headerHeight + rowHeight * tableData.size,
                totalHeight
            )
        }

        // The label column and the body share the same top and bottom, so their rows stay level.
        firstColumnScrollView.layout(
            0,
            headerHeight,
            firstColumnWidth,
            firstColumnContentHeight
        )

        // 内容滚动区域
        contentScrollView.layout(
            firstColumnWidth,
            headerHeight,
            firstColumnWidth + maxContentWidth,
            firstColumnContentHeight
        )
    }

    /**
     * 测量方法
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val totalHeight = MeasureSpec.getSize(heightMeasureSpec)

        // 计算可用内容区域宽度
        val screenWidth = resources.displayMetrics.widthPixels
        // Width derives from the screen, so the table disregards whatever width the parent's spec
        // offers.
        val availableContentWidth = screenWidth - horizontalMargin - firstColumnWidth
        // Clamped at 0, so a screen narrower than the margins plus the first column yields an
        // empty content area instead of a negative spec. The view's own width is firstColumnWidth
        // plus the smaller of this and both columns: 654 vs 756 at density 3 gives 984px, leaving
        // 102px of sideways scroll.
        val contentWidth = max(0, availableContentWidth)

        // 表格宽度：第一列加上不超过内容列总宽的可见区域
        val totalWidth = firstColumnWidth + min(contentWidth, getContentColumnsWidth())

        // 计算实际内容高度
        val contentHeight = if (tableData.isEmpty()) {
            // An empty table measures as just the header row.
            headerHeight
        } else {
            // Header plus all rows, capped at maxHeight: at density 3, 5 rows give 972px, while 12
            // rows give 162 + 1944 = 2106, which is capped to 1800.
            min(
                headerHeight + rowHeight * tableData.size,
                maxHeight
            )
        }

        // 测量各个子视图
        headerFirstColumn.measure(
            MeasureSpec.makeMeasureSpec(firstColumnWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(headerHeight, MeasureSpec.EXACTLY)
        )

        // Gets the full available width even when both columns would fit in less; headerContainer
        // inside stays 2 × columnWidth wide regardless.
        headerScrollView.measure(
            MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(headerHeight, MeasureSpec.EXACTLY)
        )

        // Counts the rows alone, without the header, because this pane starts below it.
        val firstColumnHeight = if (tableData.isEmpty()) {
            0
        } else {
            rowHeight * tableData.size
        }

        // Capped at maxHeight minus the header, so header plus this pane never exceeds maxHeight:
        // 12 rows at density 3 give min(1944, 1638) = 1638.
        firstColumnScrollView.measure(
            MeasureSpec.makeMeasureSpec(firstColumnWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(
                min(firstColumnHeight, maxHeight - headerHeight),
                MeasureSpec.EXACTLY
            )
        )

        // contentHeight minus the header always equals the label column's height: 0 when empty,
        // otherwise the rows up to the same cap.
        contentScrollView.measure(
            MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(contentHeight - headerHeight, MeasureSpec.EXACTLY)
        )

        // 设置容器自身尺寸
        setMeasuredDimension(totalWidth, contentHeight)
    }
}
