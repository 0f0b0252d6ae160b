/*
 * Shows one image from the "url" intent extra in a zoomable ZoomageView on a black background,
 * placed in the content frame of the toolbar screen and loaded by Glide with a placeholder.
 */
package com.jalreren.base

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.jsibbold.zoomage.ZoomageView
import com.jalreren.R

class ImageViewerActivity : ToolbarActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val imageView = ZoomageView(this)
        imageView.setBackgroundColor(ContextCompat.getColor(this, R.color.black))
        // This must come after super.onCreate, which inflates the toolbar layout that holds the
        // content_view frame.
        addContentView(imageView)
        title = "Attachment"

        val imageUrl = intent.getStringExtra("url")
        println("usr url ${imageUrl}")
        Glide.with(this)
            .load(imageUrl)
            .placeholder(R.drawable.ic_image_black_24dp)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(imageView)
    }
}
