/*
 * Binding adapters let layout attributes set error text, images, gravity and visibility by passing
 * each value to the matching view call.
 */
package com.garbeno.abssstations.extensions

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.garbeno.abssstations.utils.DownloadableImage
import com.google.android.material.textfield.TextInputLayout

@BindingAdapter("errorText")
fun setErrorMessage(view: TextInputLayout, errorMessage: String?) {
    // A null message clears the error shown on the field.
    view.error = errorMessage
}

@BindingAdapter("loadImage")
fun setDownloadableImage(imageView: ImageView, image: DownloadableImage) {
    // Passes the image to the ImageView extension, which picks between a Glide load and a plain
    // resource.
    imageView.setDownloadableImage(image)
}

@BindingAdapter("srcResource")
fun setImageViewResource(imageView: ImageView, resource: Int) {
    imageView.setImageResource(resource)
}

@BindingAdapter("centered")
fun setCentered(textView: TextView, centered: Boolean) {
    if (centered) {
        // The false branch uses START, not LEFT, so the text follows the layout direction.
        textView.gravity = Gravity.CENTER
    } else {
        textView.gravity = Gravity.START
    }
}

@BindingAdapter("isVisible")
fun setIsVisible(view: View, isVisible: Boolean) {
    // Hidden views use GONE, so they take no layout space; INVISIBLE is never chosen here.
    view.visibility = if (isVisible) View.VISIBLE else View.GONE
}
