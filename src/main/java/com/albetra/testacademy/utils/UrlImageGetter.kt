/*
 * Supplies images for HTML shown in a TextView. For each image source, it returns a placeholder
 * drawable at once, and Glide later fills that placeholder with the loaded bitmap scaled to the
 * TextView's content width. The placeholder is a LevelListDrawable already handed to the text, so
 * switching its level and bounds to the bitmap and resetting the text makes the layout pick up the
 * real image. Blank sources get an empty, zero-size drawable.
 */
package com.albetra.testacademy.utils

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LevelListDrawable
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import android.text.Html

class UrlImageGetter(
    private val textView: TextView
) : Html.ImageGetter {

    override fun getDrawable(source: String?): Drawable? {
        return if (!source.isNullOrBlank()) {
            val placeholder = LevelListDrawable().apply {
                // show a transparent placeholder while loading
                addLevel(0, 0, ColorDrawable(Color.TRANSPARENT))
                // Zero bounds keep the image from taking space until the bitmap arrives.
                setBounds(0, 0, 0, 0)
            }

            Glide.with(textView.context)
                .asBitmap()
                .load(source)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // If the view is not measured yet (width 0), the screen width is used; for
                        // example, 1080 minus 24 padding on each side gives 1032.
                        val newWidth = (textView.width.takeIf { it > 0 }
                            ?: textView.resources.displayMetrics.widthPixels) - textView.paddingLeft - textView.paddingRight
                        val ratio = resource.width.toFloat() / resource.height.toFloat()
                        // A 1600×800 bitmap has a ratio of 2.0, so at width 1032 the height is
                        // 516; coerceAtLeast(1) keeps very wide images at least 1px tall.
                        val newHeight = (newWidth / ratio).toInt().coerceAtLeast(1)

                        val drawable = BitmapDrawable(textView.resources, resource).apply {
                            setBounds(0, 0, newWidth, newHeight)
                        }

                        // Level 1 is added beside the transparent level 0, and setLevel then
                        // switches the display to the bitmap.
                        placeholder.addLevel(1, 1, drawable)
                        placeholder.setLevel(1)
                        // The container's own bounds must grow too, or the text keeps laying it
                        // out at zero size.
                        placeholder.setBounds(0, 0, newWidth, newHeight)
                        // Trigger re-layout to show the image
                        textView.text = textView.text
                        textView.invalidate()
                    }

                    override fun onLoadCleared(placeholderDrawable: Drawable?) { }
                })

            placeholder
        } else {
            // Blank sources get a transparent zero-size drawable, so nothing is loaded and no
            // space is reserved.
            val empty = ColorDrawable(ContextCompat.getColor(textView.context, android.R.color.transparent))
            empty.setBounds(0, 0, 0, 0)
            empty
        }
    }
}
