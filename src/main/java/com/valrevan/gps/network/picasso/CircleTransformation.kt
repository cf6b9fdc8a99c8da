/*
 * Picasso passes each loaded bitmap to transform and caches the result under key(), so the key has
 * to change with anything that changes the pixels.
 */
package com.valrevan.gps.network.picasso

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Shader
import com.squareup.picasso.Transformation

/**
 * Crops a Picasso image to the largest centred circle, with a white ring borderWidth pixels wide
 * (none for 0).
 */
class CircleTransformation(private val borderWidth: Int) : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        val size = minOf(source.width, source.height)
        // Centre crop to a square; for example, 200×300 gives size 200 taken from offset (0, 50).
        val squared = Bitmap.createBitmap(source, (source.width - size) / 2, (source.height - size) / 2, size, size)
        // For an input that is already square, createBitmap can return source itself, which must
        // then stay alive.
        if (squared != source) {
            source.recycle()
        }
        // config can be null for some bitmaps, so ARGB_8888 is used instead.
        val config = squared.config ?: Bitmap.Config.ARGB_8888
        val result = Bitmap.createBitmap(size, size, config)
        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val radius = size / 2f
        canvas.drawCircle(radius, radius, radius, paint)
        if (borderWidth > 0) {
            val border = Paint(Paint.ANTI_ALIAS_FLAG)
            border.style = Paint.Style.STROKE
            border.color = Color.WHITE
            border.strokeWidth = borderWidth.toFloat()
            // A stroke is centred on its path, so pulling the radius in by half the width keeps
            // the ring inside the image. With size 100 and width 4, the circle sits at 48 and the
            // ring covers 46 to 50.
            canvas.drawCircle(radius, radius, radius - borderWidth / 2f, border)
        }
        squared.recycle()
        return result
    }

    /**
     * borderWidth is part of the key, so each width is cached separately.
     */
    override fun key(): String = "circle(borderWidth=$borderWidth)"
}
