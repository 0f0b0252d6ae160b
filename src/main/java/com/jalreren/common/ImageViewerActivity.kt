/*
 * Full-screen image pager that reads an ImageBundle from the launching intent and fills a
 * ViewPager with its images. A page indicator is sized to the list and follows the selected page,
 * both at start and on every swipe. The back button closes the activity.
 */
package com.jalreren.common

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.viewpager.widget.ViewPager
import com.jalreren.R
import com.jalreren.base.viewbinding.ViewBindingActivity
import com.jalreren.databinding.ActivityImageviewerBinding

class ImageViewerActivity(@LayoutRes override val layoutRes: Int = R.layout.activity_imageviewer) :
    ViewBindingActivity<ActivityImageviewerBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        makeStatusBarWhite()
        super.onCreate(savedInstanceState)
        // Expects the bundle under the same key that startImageViewer writes.
        val imageBundle = intent?.extras?.getParcelable<ImageBundle>("attachments")
        val images = imageBundle?.images
        // The adapter and indicator count are set first, so the saved position selects a page that
        // already exists.
        setUpViewPager(images!!)
        viewBinding.pager.currentItem = imageBundle!!.position
        viewBinding.indicatorView.setSelection(imageBundle.position)

        viewBinding.backBtn.setOnClickListener { finish() }
    }

    private fun setUpViewPager(imgList: List<String>) {
        viewBinding.indicatorView.setCount(imgList.size)
        viewBinding.pager.adapter = SliderPagerAdapter(imgList)
        viewBinding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {}
            override fun onPageSelected(position: Int) {
                viewBinding.indicatorView.setSelection(position)
            }

            override fun onPageScrollStateChanged(i: Int) {}
        })
    }
}
