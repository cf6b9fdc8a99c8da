package com.valrevan.gps.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.valrevan.gps.R
import org.json.JSONArray
import org.json.JSONObject
import java.text.DecimalFormat

/**
 * Miscellaneous small formatting and conversion helpers.
 */

/** Formats a Double value with 0.# decimal pattern. */
fun Double.formatDecimal(): String = DecimalFormat("0.#").format(this)

/**
 * FragmentActivity is itself a ContextWrapper, so it must be matched first. Wrappers are unwrapped
 * through baseContext until an activity is found, or null at the end of the chain.
 */
fun Context.findFragmentActivity(): FragmentActivity? = when (this) {
    is FragmentActivity -> this
    is ContextWrapper -> baseContext.findFragmentActivity()
    else -> null
}

fun Activity?.isActivityAlive(): Boolean = this != null && !isDestroyed && !isFinishing

fun ImageView.loadDrawable(@DrawableRes resId: Int) {
    val requestOptions = RequestOptions()
    Glide.with(context)
        .applyDefaultRequestOptions(requestOptions)
        .load(resId)
        .into(this)
}

/** Maps code "3" to its label; anything else, null or empty gets the default label. */
fun String?.getTypeLabel(): String = when {
    isNullOrEmpty() -> StringUtils.getString(R.string.Ga)
    this == "3" -> StringUtils.getString(R.string.D1)
    else -> StringUtils.getString(R.string.Ga)
}

/** Turns a percentage into the remaining percentage (100 - value) followed by a label. */
fun String.formatProgressText(): String {
    if (isEmpty()) return StringUtils.getString(R.string.ra)
    // Throws NumberFormatException unless the text is a whole integer. For example, "30" gives
    // 100.0 - 30 = 70.0, which formats as "70% " followed by the label.
    return (100.0 - this.toInt()).formatDecimal() + "% " + StringUtils.getString(R.string.s4)
}

/**
 * The comparison is textual, so "100.0" counts as not hundred. Empty text gives false.
 */
fun String.isNotHundred(): Boolean = if (isEmpty()) false else this != "100"

fun String?.orDashIfEmpty(): String? = if (isNullOrEmpty()) "--" else this

/**
 * For example, "a" with split "," gives "a," when index > 0, and ",a" when index is 0 or negative.
 */
fun String?.joinWithSeparator(index: Int, split: String): String = if (isNullOrEmpty()) {
    "-"
} else {
    if (index > 0) {
        "$this$split"
    } else {
        "$split$this"
    }
}

/**
 * Empty text gives 10. Any other non-integer text throws.
 */
fun String.parseIntOrDefault(): Int = if (isEmpty()) 10 else this.toInt()

fun String.toJsonArray(): String = JSONArray(arrayListOf(this)).toString()

/**
 * For example, "x".toJsonObject("k") gives {"k":"x"}.
 */
fun String.toJsonObject(key: String): String {
    val result = HashMap<String, String>()
    result[key] = this
    return JSONObject(result).toString()
}

fun Boolean.toOnOffText(): String = if (this) "ON" else "OFF"

/** Maps "1" to the on label; anything else, null or empty gets the off label. */
fun String?.getSwitchText(): String = when {
    isNullOrEmpty() -> StringUtils.getString(R.string.j2)
    this == "1" -> StringUtils.getString(R.string.Ka)
    else -> StringUtils.getString(R.string.j2)
}

/** Drops the "%" and anything after it. */
fun String.stripPercentSuffix(): String {
    return if (isEmpty()) {
        ""
    } else {
        if (contains("%")) {
            // Cuts at the first "%", so "85%x%" gives "85".
            this.substring(0, indexOf("%"))
        } else {
            this
        }
    }
}

/** Maps a status code to a readable label. */
fun String?.getStatusText(): String = if (isNullOrEmpty()) {
    "-"
} else {
    // Codes not listed, such as "2", get "-" just like empty input.
    when (this) {
        "1" -> StringUtils.getString(R.string.yk)
        "0" -> StringUtils.getString(R.string.f0)
        "3" -> StringUtils.getString(R.string.Tg)
        "5" -> StringUtils.getString(R.string.tb)
        "6" -> StringUtils.getString(R.string.Qj)
        "7" -> StringUtils.getString(R.string.C1)
        "8" -> StringUtils.getString(R.string.B0)
        "9" -> StringUtils.getString(R.string.e7)
        "10" -> StringUtils.getString(R.string.m8)
        "13" -> StringUtils.getString(R.string.I5)
        "14" -> StringUtils.getString(R.string.G)
        "15" -> StringUtils.getString(R.string.J0)
        "16" -> StringUtils.getString(R.string.i9)
        else -> "-"
    }
}

fun String?.withUnitSuffix(): String = if (isNullOrEmpty()) {
    StringUtils.getString(R.string.q7)
} else {
    this + StringUtils.getString(R.string.p7)
}

/** Tests whether this string represents a boolean-ish enabled flag. */
fun String?.isFlagOn(): Boolean = !isNullOrEmpty() && this == "1"

fun Boolean.toInt(): Int = if (this) 1 else 0

fun Boolean.toVisibility(): Int = if (this) View.VISIBLE else View.GONE

/** Maps mode codes "70" and "76" to their labels; anything else gets the default label. */
fun String?.getModeText(): String = if (isNullOrEmpty()) {
    StringUtils.getString(R.string.t8)
} else {
    when (this) {
        "70" -> StringUtils.getString(R.string.U5)
        "76" -> StringUtils.getString(R.string.f8)
        else -> StringUtils.getString(R.string.t8)
    }
}

/** Same as [toVisibility]: VISIBLE for true, GONE for false. */
fun Boolean.asVisibility(): Int = toVisibility()

/** VISIBLE when a command is present, GONE for null or empty. */
fun String?.toVisibility(): Int = (!isNullOrEmpty()).toVisibility()

/** The command prefix of a template, e.g. "RECORDM,5,%s#" gives "RECORDM,5,". */
fun parseParam(format: String): String = format.stripPercentSuffix()

/** A parameter name as the JSON array the query endpoint takes, e.g. ["RECORDM,5,"]. */
fun formatParam(param: String): String = param.toJsonArray()

/** A value as a one-key JSON object, e.g. "30".withKey("duration") gives {"duration":"30"}. */
fun String.withKey(key: String): String = toJsonObject(key)
