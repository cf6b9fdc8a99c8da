/*
 * Renders one article entry in a list as a clickable row: a fixed-size cover image loaded from the
 * item's file URL, an optional member badge pinned to the image's top-end corner, a spacer, and a
 * title of at most two lines. ArticleItemView lays out the row and calls MemberBadge inside the
 * image Box, so the badge can be aligned against that Box's bounds. All sizes come from dimension
 * resources, so one spacing value sets the row's vertical padding, the image-to-title gap and the
 * badge offset.
 */
package com.valrevan.gps.module.main.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil.request.ImageRequest

import com.valrevan.gps.R
import com.valrevan.gps.bean.ArticleDetailItem
import com.valrevan.gps.util.dpDimension
import com.valrevan.gps.util.spDimension

@Composable
fun ArticleItemView(item: ArticleDetailItem, onClick: () -> Unit) {
    // Read once per composition because the ImageRequest builder below needs a Context.
    val context = LocalContext.current
    // The whole row is the click target, and the default clickable indication applies here, unlike
    // the throttled commonClick helper.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(horizontal = 0.dp, vertical = dpDimension(R.dimen.article_item_spacing)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Sized the same as the image so the badge's TopEnd alignment refers to the image corner.
        Box(
            modifier = Modifier
                .size(dpDimension(R.dimen.article_image_width), dpDimension(R.dimen.article_image_height))
        ) {
            // Crop fills the fixed size without distortion, and the clip rounds the cropped result
            // so the corners match the resource radius.
            coil.compose.AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(item.fileUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .size(dpDimension(R.dimen.article_image_width), dpDimension(R.dimen.article_image_height))
                    .clip(RoundedCornerShape(dpDimension(R.dimen.article_image_corner_radius))),
                contentScale = ContentScale.Crop
            )
            // Placed after the image in the Box so it draws on top of it.
            MemberBadge(
                item = item
            )
        }

        // Reuses the vertical padding value as the horizontal gap between image and title.
        Spacer(modifier = Modifier.width(dpDimension(R.dimen.article_item_spacing)))
        // A null title shows as empty text rather than failing; longer titles are cut after two
        // lines with an ellipsis.
        Text(
            text = item.title ?: "",
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = TextStyle(
                color = Color(0xFF333333),
                fontSize = spDimension(R.dimen.article_title_text_size)
            ),
        )
    }
}

@Composable
fun BoxScope.MemberBadge(
    item: ArticleDetailItem
) {
    // Composes nothing for non-member articles, leaving the image alone in the Box.
    if (!item.isMemberArticle) return
    // With a spacing of 8dp, the badge shifts 8dp right and 8dp up, so it sits partly outside the
    // image's top-end corner.
    val offsetX = dpDimension(R.dimen.article_item_spacing)
    val offsetY = -dpDimension(R.dimen.article_item_spacing)
    // Declared as a BoxScope extension because align is only available inside a Box.
    androidx.compose.foundation.Image(
        painter = painterResource(R.drawable.ic_member_badge),
        contentDescription = null,
        modifier = Modifier
            .align(Alignment.TopEnd)
            .offset(x = offsetX, y = offsetY)
            .size(dpDimension(R.dimen.member_badge_size)),
        contentScale = ContentScale.Fit
    )
}
