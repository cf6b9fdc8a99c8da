/*
 * A parcelable dictionary node that nests its children, so parcelling one node writes its whole
 * subtree.
 */
package com.valrevan.gps.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class DictionaryTree(
    val id: String? = null,
    val parentId: String? = null,
    val code: String? = null,
    val name: String? = null,
    val value: String? = null,
    val sortOrder: Int = 0,
    val childrenList: List<DictionaryTree>? = null
) : Parcelable
