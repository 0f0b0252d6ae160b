/*
 * Feeds a list of carousel items to an auto image slider, one page per item, and Glide loads each
 * page's image from the item's imageUrl.
 */
package com.jalreren.doctor.ui.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.jalreren.datasource.dto.CarouselListItemDto
import com.jalreren.doctor.R
import com.smarteist.autoimageslider.SliderViewAdapter

class SliderListAdapter : SliderViewAdapter<SliderListAdapter.CarouselVH>() {
    private val items = mutableListOf<CarouselListItemDto>()

    /**
     * Replaces the whole list instead of appending to it. An empty list leaves the slider with no
     * pages, because getCount then returns 0.
     */
    fun loadItem(newItem: List<CarouselListItemDto>) {
        items.clear()
        items.addAll(newItem)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup): CarouselVH {
        val inflate = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_home_carousel, parent, false)
        return CarouselVH(inflate)
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(viewHolder: CarouselVH, position: Int) {
        viewHolder.bindView(items[position])
    }

    class CarouselVH(private val view: View) :
        SliderViewAdapter.ViewHolder(view) {
        fun bindView(dto: CarouselListItemDto) {
            // The view is looked up again on each bind rather than cached, and the !! throws if
            // row_home_carousel has no carousel_image view.
            Glide.with(view).load(dto.imageUrl).into(view.findViewById<ImageView>(R.id.carousel_image)!!)
        }
    }
}
