/*
 * Fills a comparison table with a header of three localized strings and ten rows, once the
 * fragment's view exists, and hands both to the binding's table view. Each row keeps its first two
 * cells as plain strings and passes its third cell through one of three helpers that return a
 * SpannableStringBuilder. One helper colors, bolds and enlarges the whole text. One only applies
 * the default color. One applies the default color and then highlights chosen number substrings.
 * All three share the lazily resolved colors and pixel size.
 */
package com.valrevan.gps.module.main

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.View
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.databinding.FragmentMembershipBenefitsTableBinding
import com.valrevan.gps.widget.MembershipBenefitsTableView.TableRow

class MembershipBenefitsTableFragment :
    BaseFragment<FragmentMembershipBenefitsTableBinding>(FragmentMembershipBenefitsTableBinding::inflate) {

    /**
     * Each lazy value is resolved on first use, during populateTable. It needs the fragment to be
     * attached, which holds because populateTable only runs from onViewCreated.
     */
    private val highlightColor by lazy { resolveHighlightColor() }
    private val defaultColor by lazy { resolveDefaultColor() }
    /**
     * Converts 14sp to whole pixels because AbsoluteSizeSpan reads an int as pixels. toInt
     * truncates, so a scale of 2.75 gives 38.5 px, which becomes 38.
     */
    private val highlightTextSize by lazy {
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics
        ).toInt()
    }

    private fun resolveHighlightColor(): Int {
        return ColorUtils.getColor(R.color.colorId60)
    }

    private fun resolveDefaultColor(): Int {
        return ColorUtils.getColor(R.color.colorId41)
    }

    /**
     * The table is rebuilt each time a view is created, so a recreated view gets freshly built
     * rows and spans.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        populateTable()
    }

    /**
     * Format arguments such as 4 or 180 are inserted by StringUtils.getString before any styling,
     * so the helpers always receive the final formatted text.
     */
    private fun populateTable() {
        val header = listOf(
            StringUtils.getString(R.string.t1),
            StringUtils.getString(R.string.se),
            StringUtils.getString(R.string.sd)
        )

        val rows = arrayOf(
            TableRow(
                label = StringUtils.getString(R.string.h9),
                regularMember = StringUtils.getString(R.string.te),
                premiumMember = applyHighlightStyle(StringUtils.getString(R.string.td, 4))
            ),
            TableRow(
                label = StringUtils.getString(R.string.y1),
                regularMember = StringUtils.getString(R.string.te),
                premiumMember = applyHighlightStyle(StringUtils.getString(R.string.qd))
            ),
            TableRow(
                label = StringUtils.getString(R.string.K),
                regularMember = StringUtils.getString(R.string.te),
                premiumMember = applyHighlightStyle(StringUtils.getString(R.string.pd))
            ),
            TableRow(
                label = StringUtils.getString(R.string.fc),
                regularMember = StringUtils.getString(R.string.N0),
                premiumMember = applyHighlightStyle(StringUtils.getString(R.string.ud))
            ),
            TableRow(
                label = StringUtils.getString(R.string.W7),
                regularMember = StringUtils.getString(R.string.re, 2),
                premiumMember = applyNumberHighlight(StringUtils.getString(R.string.rd, 3), "3")
            ),
            TableRow(
                label = StringUtils.getString(R.string.ji),
                regularMember = StringUtils.getString(R.string.we, 30),
                premiumMember = applyNumberHighlight(StringUtils.getString(R.string.xd, 180), "180")
            ),
            TableRow(
                label = StringUtils.getString(R.string.qg),
                regularMember = StringUtils.getString(R.string.ve, 4),
                premiumMember = applyDefaultColorStyle(StringUtils.getString(R.string.wd, 4))
            ),
            TableRow(
                label = StringUtils.getString(R.string.nf),
                regularMember = StringUtils.getString(R.string.ue, 2),
                premiumMember = applyNumberHighlight(StringUtils.getString(R.string.vd, 10), "10")
            ),
            TableRow(
                label = StringUtils.getString(R.string.Q5),
                regularMember = StringUtils.getString(R.string.qe),
                premiumMember = applyDefaultColorStyle(StringUtils.getString(R.string.qe))
            ),
            TableRow(
                label = StringUtils.getString(R.string.Ik),
                regularMember = StringUtils.getString(R.string.xe, 1),
                premiumMember = applyNumberHighlight(StringUtils.getString(R.string.yd, 3), "3")
            )
        )

        // The array is copied into a list because setTableData takes the header list and the rows
        // list together.
        binding.tableView.setTableData(header, rows.toList())
    }

    /**
     * All three spans run from 0 to the full length, so every character is colored, bold and
     * sized. Empty text gets spans that cover nothing.
     */
    private fun applyHighlightStyle(premiumText: String): SpannableStringBuilder {
        val spannable = SpannableStringBuilder(premiumText)
        spannable.setSpan(
            ForegroundColorSpan(highlightColor),
            0,
            spannable.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            spannable.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            AbsoluteSizeSpan(highlightTextSize),
            0,
            spannable.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    /**
     * Applies only a color, with no size or bold span, so this text keeps whatever size and weight
     * the table view gives it.
     */
    private fun applyDefaultColorStyle(premiumText: String): SpannableStringBuilder {
        val spannable = SpannableStringBuilder(premiumText)
        spannable.setSpan(
            ForegroundColorSpan(defaultColor),
            0,
            spannable.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    // Colors the whole text, then enlarges and highlights every occurrence of each given number.
    private fun applyNumberHighlight(rawText: String, vararg numberMatches: String): SpannableStringBuilder {
        val spannable = SpannableStringBuilder(rawText)
        spannable.setSpan(
            ForegroundColorSpan(defaultColor),
            0,
            spannable.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Each number is found with a plain substring search, so "3" also matches the 3 inside a
        // longer number such as 13.
        numberMatches.forEach { number ->
            var searchIndex = rawText.indexOf(number)
            while (searchIndex >= 0) {
                // This span is added after the whole-text default color, so on the matched range
                // it is the color that shows.
                spannable.setSpan(
                    ForegroundColorSpan(highlightColor),
                    searchIndex,
                    searchIndex + number.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    AbsoluteSizeSpan(highlightTextSize),
                    searchIndex,
                    searchIndex + number.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The search resumes just past the end of the match, so matches never overlap. In
                // "3 of 3" it finds index 0, then 5, then gets -1 and stops.
                searchIndex = rawText.indexOf(number, searchIndex + number.length)
            }
        }
        return spannable
    }
}
