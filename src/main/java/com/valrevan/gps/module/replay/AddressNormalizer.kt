/*
 * Shortens an address for display: a domestic address with no commas has its leading
 * administrative-region prefixes cut level by level, while every other address keeps at most its
 * first two comma-separated parts.
 */
package com.valrevan.gps.module.replay

/**
 * Normalizes displayed addresses for domestic and international strings.
 */
object AddressNormalizer {

    fun normalize(address: String, isDomesticLocation: Boolean): String {
        val value = address.trim().trim(',', '，')
        if (value.isEmpty()) return ""

        val hasMultiPartAddress = value.contains(',') || value.contains('，')
        if (isDomesticLocation && !hasMultiPartAddress) {
            return stripAdministrativeRegions(value)
        }

        // For example, "A, B，C" becomes "A, B", and empty segments are dropped before the two are
        // taken.
        return value.split(',', '，')
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .take(2)
            .joinToString(", ")
    }

    fun stripAdministrativeRegions(address: String): String {
        val prefixCandidates = listOf(
            listOf("自治区", "特别行政区", "省"),
            listOf("自治州", "地区", "盟", "市"),
            listOf("自治县", "自治旗", "市", "区", "县", "旗")
        )
        var result = address
        for (candidates in prefixCandidates) {
            val stripped = stripThroughSuffix(result, candidates).trim()
            // If a level would remove all remaining text, the text from before that level is
            // returned, so a bare region name is never blanked.
            if (stripped.isEmpty()) return result.trim()
            result = stripped
        }
        return result
    }

    fun stripThroughSuffix(text: String, suffixes: List<String>): String {
        // Suffixes are tried in list order, not by position in the text, so the first listed
        // suffix present wins and the cut ends after its first occurrence.
        val end = suffixes
            .mapNotNull { suffix ->
                val index = text.indexOf(suffix)
                if (index >= 0) index + suffix.length else null
            }
            .firstOrNull()
            ?: return text
        return text.substring(end)
    }
}
