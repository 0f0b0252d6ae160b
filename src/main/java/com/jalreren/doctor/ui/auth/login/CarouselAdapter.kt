/*
 * Feeds an image slider with four fixed Int values; each page inflates carousel_view_row and Glide
 * loads that page's value into its carousel_image view.
 */
package com.jalreren.doctor.ui.auth.login

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.jalreren.doctor.R
import com.smarteist.autoimageslider.SliderViewAdapter

class CarouselAdapter : SliderViewAdapter<CarouselAdapter.CarouselVH>() {

    override fun onCreateViewHolder(parent: ViewGroup): CarouselVH {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.carousel_view_row, parent, false)
        return CarouselVH(inflate)
    }

    override fun onBindViewHolder(viewHolder: CarouselVH, position: Int) {
        // Position runs from 0 to getCount() minus 1, so it always stays inside imageList.
        viewHolder.bindView(imageList[position])
    }

    override fun getCount(): Int = imageList.size

    private val imageList = arrayOf(1, 2, 3, 4)

    class CarouselVH(private val view: View) : SliderViewAdapter.ViewHolder(view) {
        fun bindView(image: Int) {
            // The !! throws if carousel_view_row has no carousel_image view.
            Glide.with(view).load(image).into(view.findViewById<ImageView>(R.id.carousel_image)!!)
        }
    }
}
