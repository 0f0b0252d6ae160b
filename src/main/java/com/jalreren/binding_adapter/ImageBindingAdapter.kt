/*
 * Data-binding adapters that load an image URL or drawable resource into an ImageView with Glide,
 * one static method per XML attribute. The methods share no state. Each builds its own request
 * from the view or its context, and they differ in fallback drawables, caching, thumbnails and
 * corner transforms.
 */
package com.jalreren.binding_adapter

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.jalreren.R

object ImageBindingAdapter {

    @JvmStatic
    @BindingAdapter(value = ["bindImageView", "isDoctor"], requireAll = false)
    fun bindImageView(iv: ImageView, url: String?, doctor: Boolean?) {
        // Only an explicit true picks the doctor drawable. Null or false, as when isDoctor is
        // absent, picks the patient drawable.
        val errorRes = if (doctor == true) {
            R.drawable.ic_placeholder_doctor
        } else {
            R.drawable.ic_patient
        }

        // The error drawable replaces a failed load, and a copy at 10% size shows as a thumbnail
        // until the full image arrives.
        Glide.with(iv.context).load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .error(errorRes)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .thumbnail(0.1f).into(iv)
    }

    @JvmStatic
    @BindingAdapter("bindPackageCoverImageView")
    fun bindPackageCoverImageView(iv: ImageView, url: String?) {
        Glide.with(iv).load(url).placeholder(R.drawable.package_placeholder_21_9).into(iv)
    }

    @JvmStatic
    @BindingAdapter("bindAllImageView")
    fun bindAllImageView(iv: ImageView, url: String?) {
        // A null url starts no load and clears the view and any earlier request.
        url?.let {
            Glide.with(iv.context).load(it).into(iv)
        } ?: Glide.with(iv.context).clear(iv)
    }

    @JvmStatic
    @BindingAdapter("bindPatientThumbnail")
    fun bindPatientThumbnail(iv: ImageView, url: String?) {
        // A null url starts nothing and does not clear the view, so whatever it showed before
        // stays.
        url?.let {
            Glide.with(iv.context).load(it).error(R.drawable.ic_patient)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .thumbnail(0.1f).into(iv)
        }
    }

    @JvmStatic
    @BindingAdapter("bindImageWithView")
    fun bindImageWithView(iv: ImageView, res: Int) {
        Glide.with(iv).load(res)
            .placeholder(R.drawable.ic_image_black_24dp)
            .transform(RoundedCorners(8))
            .thumbnail(0.5f)
            .into(iv)
    }

    @JvmStatic
    @BindingAdapter("bindChatImageView")
    fun bindChatImageView(iv: ImageView, res: String) {
        // The bitmap is center-cropped first, then given 16-pixel rounded corners, so the corners
        // are cut on the cropped image.
        Glide.with(iv).load(res)
            .placeholder(R.drawable.ic_image_black_24dp)
            .centerCrop()
            .transform(CenterCrop(), RoundedCorners(16))
            .thumbnail(0.5f)
            .into(iv)
    }

}
