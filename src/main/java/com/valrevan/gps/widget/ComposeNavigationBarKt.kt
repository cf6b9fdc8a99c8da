/*
 * Builds a Compose title bar and a full-page container that embeds it. ComposeNavigationPage
 * paints a background colour and an optional image, then stacks ComposeNavigationBar above a
 * padded content slot, forcing the bar transparent so the page background shows through. The bar
 * overlays three layers in one Box: a back button at the start, a centred title with an optional
 * arrow, and an end-aligned row of up to two actions drawn by NavigationAction. All sizes come
 * from dimension resources through dpDimension and spDimension.
 */
@file:JvmName("ComposeNavigationBarKt")

package com.valrevan.gps.widget

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.valrevan.gps.R
import com.valrevan.gps.util.dpDimension
import com.valrevan.gps.util.spDimension

/**
 * Jetpack Compose 版本的导航栏。
 */
@Composable
fun ComposeNavigationBar(
    title: String,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
    showBackIcon: Boolean = true,
    @DrawableRes backIconRes: Int = R.drawable.common_icon_back,
    textColor: Color = colorResource(id = R.color.color41),
    backgroundColor: Color = Color.White,
    leftTitle: String = "",
    rightTitle: String = "",
    @DrawableRes leftIcon: Int? = null,
    @DrawableRes rightIcon: Int? = null,
    onLeftClick: () -> Unit = {},
    onRightClick: () -> Unit = {},
    showArrow: Boolean = false,
    onArrowClick: () -> Unit = {}
) {
    // The top padding reuses navigation_icon_size, so every child is aligned within the bar height
    // minus that offset rather than the full bar height.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(R.dimen.navigation_bar_height.dpDimension())
            .background(backgroundColor)
            .padding(top = R.dimen.navigation_icon_size.dpDimension())
    ) {
        if (showBackIcon) {
            // The tap target is this outer navigation_back_size box, with the icon centred inside
            // it, so changing the icon size leaves the clickable area unchanged.
            Box(
                modifier = Modifier
                    .size(R.dimen.navigation_back_size.dpDimension())
                    .align(Alignment.CenterStart)
                    .clickable(onClick = onBackClick),
                contentAlignment = Alignment.Center
            ) {
                // Color.Unspecified turns off Material tinting, so the drawable keeps its own
                // colours.
                Icon(
                    painter = painterResource(id = backIconRes),
                    contentDescription = null,
                    tint = Color.Unspecified,
                    modifier = Modifier
                        .size(R.dimen.navigation_icon_size.dpDimension())
                )
            }
        }

        // The title row is centred on the whole bar, independent of the side elements. Its width
        // is capped at navigation_title_max_width, so a long title is cut to one line with an
        // ellipsis.
        Row(
            modifier = Modifier.align(Alignment.Center),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = title,
                modifier = Modifier
                    .widthIn(max = R.dimen.navigation_title_max_width.dpDimension()),
                color = textColor,
                fontSize = R.dimen.navigation_title_size.spDimension(),
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            if (showArrow) {
                // Modifier order matters here: size is applied before clickable, so the whole
                // arrow square reacts to taps. The padding comes after, so it only shrinks the
                // painted arrow inside that square.
                Icon(
                    painter = painterResource(id = R.drawable.ic_vehicle_more_arrow),
                    contentDescription = null,
                    tint = Color.Unspecified,
                    modifier = Modifier
                        .size(R.dimen.navigation_arrow_size.dpDimension())
                        .clickable(onClick = onArrowClick)
                        .padding(R.dimen.navigation_arrow_padding.dpDimension())
                )
            }
        }

        // The right action is placed first, so in a left-to-right layout rightTitle/rightIcon
        // shows to the left of leftTitle/leftIcon, which sits at the far end.
        Row(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = R.dimen.navigation_action_end_padding.dpDimension()),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The spacing padding is passed in as the modifier and comes before clickable inside
            // NavigationAction, so the gap itself is not tappable. If this action has neither text
            // nor icon, it returns early and the gap disappears with it.
            NavigationAction(
                title = rightTitle,
                icon = rightIcon,
                onClick = onRightClick,
                modifier = Modifier.padding(end = R.dimen.navigation_action_spacing.dpDimension())
            )
            NavigationAction(
                title = leftTitle,
                icon = leftIcon,
                onClick = onLeftClick
            )
        }
    }
}

/**
 * Jetpack Compose 版基础页面容器。
 */
@Composable
fun ComposeNavigationPage(
    title: String,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color = colorResource(id = R.color.page_background),
    @DrawableRes backgroundIcon: Int? = null,
    contentPadding: PaddingValues = PaddingValues(R.dimen.page_content_padding.dpDimension()),
    showBackIcon: Boolean = true,
    leftTitle: String = "",
    rightTitle: String = "",
    @DrawableRes leftIcon: Int? = null,
    @DrawableRes rightIcon: Int? = null,
    onLeftClick: () -> Unit = {},
    onRightClick: () -> Unit = {},
    content: @Composable () -> Unit
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(backgroundColor)
    ) {
        if (backgroundIcon != null) {
            // FillWidth scales the image to the page width while keeping its aspect ratio, and
            // Image's default centre alignment positions it vertically.
            Image(
                painter = painterResource(id = backgroundIcon),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillWidth
            )
        }
        Column(modifier = Modifier.fillMaxSize()) {
            // textColor and showArrow are not forwarded, so page bars always use the default text
            // colour and never show the arrow.
            ComposeNavigationBar(
                title = title,
                onBackClick = onBackClick,
                showBackIcon = showBackIcon,
                backgroundColor = Color.Transparent,
                leftTitle = leftTitle,
                rightTitle = rightTitle,
                leftIcon = leftIcon,
                rightIcon = rightIcon,
                onLeftClick = onLeftClick,
                onRightClick = onRightClick
            )
            // Inside the Column, this box takes the height left below the bar, and contentPadding
            // insets the caller's content.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(contentPadding)
            ) {
                content()
            }
        }
    }
}

/**
 * Draws an optional text-plus-icon button for the bar's end row. It returns before composing
 * anything when both inputs are empty, so it leaves no layout space or click target.
 */
@Composable
private fun NavigationAction(
    title: String,
    @DrawableRes icon: Int?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Nothing to show when there is neither text nor icon
    if (title.isEmpty() && icon == null) return
    Row(
        modifier = modifier.clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A Text is still composed when only an icon is given; it receives an empty string.
        Text(
            text = title,
            color = colorResource(id = R.color.color023f8e),
            fontSize = R.dimen.navigation_action_text_size.spDimension(),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        // The icon follows the text, sharing the Row's single click handler.
        if (icon != null) {
            Icon(
                painter = painterResource(id = icon),
                contentDescription = null,
                tint = Color.Unspecified,
                modifier = Modifier
                    .size(R.dimen.navigation_icon_size.dpDimension())
            )
        }
    }
}
