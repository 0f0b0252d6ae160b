/*
 * Opens ImageViewerActivity on the given images at the given position, packing both into an
 * ImageBundle extra under the key the activity reads.
 */
@file:JvmName("ImageViewerActivityKt")

package com.jalreren.common

import android.content.Context
import android.content.Intent

fun Context.startImageViewer(images: List<String>, position: Int) {
    val imageViewerIntent = Intent(this, ImageViewerActivity::class.java)
    val imageBundle = ImageBundle(position, images)
    imageViewerIntent.putExtra("attachments", imageBundle)
    startActivity(imageViewerIntent)
}
