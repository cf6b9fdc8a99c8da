/*
 * Supplies two composable slot lambdas for a schedule to-do list. One is a bold white footer label
 * meant to sit inside a row. The other is an empty-state block meant to be emitted as one
 * lazy-list item. Both read their text, sizes, drawable and color from app resources through
 * StringUtils, ColorUtils and the dpDimension/spDimension helpers, so they hold no state and can
 * be passed straight in as content parameters.
 */
package com.valrevan.gps.module.pet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.util.dpDimension
import com.valrevan.gps.util.spDimension

object ScheduleTodoListComposables {
    /**
     * The RowScope receiver means this lambda can only be invoked from inside a Row-style scope,
     * such as a footer slot.
     */
    val footerContent: @Composable RowScope.() -> Unit = {
        Text(
            text = StringUtils.getString(R.string.M3),
            color = Color.White,
            fontSize = spDimension(R.dimen.E0),
            fontWeight = FontWeight.Bold
        )
    }

    /**
     * The LazyItemScope receiver ties this block to use as an item inside a lazy list, where it
     * fills the width and centers its children.
     */
    val emptyStateContent: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(dpDimension(R.dimen.o)))
            // A null contentDescription marks the icon as decorative, and Color.Unspecified keeps
            // the drawable's own colors instead of tinting it.
            Icon(
                painter = painterResource(R.drawable.t5),
                contentDescription = null,
                modifier = Modifier.size(dpDimension(R.dimen.o)),
                tint = Color.Unspecified
            )
            Spacer(modifier = Modifier.height(dpDimension(R.dimen.p0)))
            Text(
                text = StringUtils.getString(R.string.R9),
                color = Color(ColorUtils.getColor(R.color.I)),
                fontSize = spDimension(R.dimen.E0)
            )
        }
    }
}
