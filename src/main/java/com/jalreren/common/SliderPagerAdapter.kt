/*
 * Supplies one ImageView per image string to a ViewPager, loading each through Glide; the pager
 * creates and removes pages as they come into and leave its range.
 */
package com.jalreren.common

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide

class SliderPagerAdapter(private val imgList: List<String>) : PagerAdapter() {
    override fun getCount(): Int {
        return imgList.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = ImageView(container.context)
        val item = imgList[position]
        Glide.with(container.context).load(item).into(view)
        (container as ViewPager).addView(view)
        // The view itself serves as the page key, which isViewFromObject matches by equality.
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, v: Any) {
        (container as ViewPager).removeView(v as View)
    }

    override fun isViewFromObject(view: View, o: Any): Boolean {
        return view == o
    }
}
