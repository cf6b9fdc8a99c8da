/*
 * Picks the app's language and derives the codes, display name and country that go with it, and
 * applies it to the process. A language applied through LanguageUtils wins; otherwise the system
 * language is matched against supportedLanguages, falling back to English. Chinese locales are
 * matched by region or script instead of by language alone. applyLocale writes the chosen locale
 * into the JVM default and the application resources, and getCountryCode reads that default.
 */
package com.valrevan.gps.util

import android.content.Context
import android.content.res.Configuration
import com.blankj.utilcode.util.LanguageUtils
import com.valrevan.gps.MyApplication
import com.valrevan.gps.bean.Language
import java.util.Locale

@Suppress("ConstantLocale")
object LocaleUtils {

    private var _supportedLanguages = listOf(
        Language("English", Locale.ENGLISH, "en"),
        Language("简体中文", Locale.CHINA, "zh_CN"),
        Language("Deutsch", Locale.GERMAN, "de"),
        Language("Français", Locale.FRENCH, "fr"),
        Language("Italiano", Locale.ITALY, "it"),
        Language("Polski", Locale("pl"), "pl"),
        Language("Nederlands", Locale("nl"), "nl"),
        Language("Español", Locale("es"), "es"),
        Language("Čeština", Locale("cs"), "cs"),
        Language("العربية", Locale("ar"), "ar")
    )
    
    private var _fallbackLanguages = listOf(
        Language("English", Locale.ENGLISH, "en"),
        Language("简体中文", Locale.CHINA, "zh_CN")
    )
    
    val supportedLanguages: List<Language> get() = _supportedLanguages

    val fallbackLanguages: List<Language> get() = _fallbackLanguages

    /**
     * A non-null value from LanguageUtils.getAppliedLanguage() takes precedence; only when it is null is a supported locale
     * derived from LanguageUtils.getSystemLanguage().
     */
    fun getCurrentLocale(): Locale {
        return LanguageUtils.getAppliedLanguage() ?: findSupportedLocale()
    }

    fun getCountryCode(): String {
        val country = Locale.getDefault().country
        // The JVM default country comes first, so after applyLocale it is the current locale's
        // country. Default en_GB gives "GB" even when the app language is French.
        if (country.isNotEmpty()) return country
        val locale = getCurrentLocale()
        val locCountry = locale.country
        if (locCountry.isNotEmpty()) return locCountry
        // Reached only when neither locale has a country. For example "fr" gives "FR", while "ar",
        // which is not listed, gives "US".
        return when (locale.language) {
            "zh" -> "CN"
            "nl" -> "NL"
            "fr" -> "FR"
            "pl" -> "PL"
            "es" -> "ES"
            "en" -> "US"
            "cs" -> "CZ"
            "it" -> "IT"
            "de" -> "DE"
            else -> "US"
        }
    }

    fun getLanguageCode(): String {
        val lang = getCurrentLocale().language ?: "en"
        // Any Chinese locale, Simplified or Traditional, yields "zh_CN". Every other language
        // returns its bare language code.
        if (lang == "zh") {
            return "zh_CN"
        }
        return getCurrentLocale().language ?: "en"
    }

    fun getLanguageName(): String {
        val locale = getCurrentLocale()
        for (lang in supportedLanguages) {
            // The first entry in list order wins. Chinese is compared by script, through region or
            // script tag, before plain language equality with lang.language is tried; "English" is
            // returned when nothing matches.
            if (isTraditionalChinese(locale) && isTraditionalChinese(lang.locale) ||
                isSimplifiedChinese(locale) && isSimplifiedChinese(lang.locale)
            ) {
                return lang.name
            } else if (lang.language == locale.language) {
                return lang.name
            }
        }
        return "English"
    }

    fun findSupportedLocale(): Locale {
        // Only the system language is examined here, not the language applied through
        // LanguageUtils.
        val currentLocale = LanguageUtils.getSystemLanguage()
        for (lang in supportedLanguages) {
            if (isTraditionalChinese(currentLocale) && isTraditionalChinese(lang.locale) ||
                isSimplifiedChinese(currentLocale) && isSimplifiedChinese(lang.locale)
            ) {
                return lang.locale
            } else if (lang.language == currentLocale.language) {
                return lang.locale
            }
        }
        // Used when the system language matches no supported entry, for example Japanese.
        return Locale.ENGLISH
    }

    fun isCurrentSimplifiedChinese(): Boolean {
        if (getCurrentLocale().language == "zh") {
            // The country test ignores case, so zh_cn and zh_SG both count as Simplified.
            return getCurrentLocale().country.uppercase() == "CN"
                || getCurrentLocale().country.uppercase() == "SG"
        }
        return false
    }

    private fun isSimplifiedChinese(currentLocale: Locale): Boolean {
        if (currentLocale.language == "zh") {
            return currentLocale.country.uppercase() == "CN"
                || currentLocale.country.uppercase() == "SG"
        }
        return false
    }

    private fun isTraditionalChinese(currentLocale: Locale): Boolean {
        if (currentLocale.language == "zh") {
            // A zh locale with no region and no script is neither Traditional nor Simplified, so
            // it falls through to plain language matching.
            return currentLocale.country.uppercase() == "TW"
                || currentLocale.country.uppercase() == "HK"
                || currentLocale.country.uppercase() == "MO"
                || "Hant" == currentLocale.script
        }
        return false
    }

    fun applyLocale() {
        val currentLocale = getCurrentLocale()
        // The default is set before the resources are updated, so getCountryCode and the
        // formatting that follows both see the chosen locale.
        Locale.setDefault(currentLocale)
        val config = Configuration().apply {
            setLocale(currentLocale)
        }
        val context: Context = MyApplication.instance
        context.resources.updateConfiguration(
            config,
            context.resources.displayMetrics
        )
    }
}
