// Stand-in for AutoImageSlider's SliderView (not served): a FrameLayout holding a ViewPager of a SliderViewAdapter's pages.
package com.smarteist.autoimageslider

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

/** Pages are created and bound on demand by the ViewPager; the adapter's notifyDataSetChanged rebuilds them all. */
class SliderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val pager = ViewPager(context).apply { id = View.generateViewId() }
    private var sliderAdapter: SliderViewAdapter<*>? = null
    private val onAdapterChanged: () -> Unit = { pager.adapter?.notifyDataSetChanged() }

    init {
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setSliderAdapter(adapter: SliderViewAdapter<*>) {
        sliderAdapter?.unregisterObserver(onAdapterChanged)
        sliderAdapter = adapter
        adapter.registerObserver(onAdapterChanged)
        @Suppress("UNCHECKED_CAST")
        pager.adapter = PagesAdapter(adapter as SliderViewAdapter<SliderViewAdapter.ViewHolder>)
    }

    private class PagesAdapter(
        private val adapter: SliderViewAdapter<SliderViewAdapter.ViewHolder>
    ) : PagerAdapter() {

        override fun getCount(): Int = adapter.getCount()

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val holder = adapter.onCreateViewHolder(container)
            adapter.onBindViewHolder(holder, position)
            container.addView(holder.itemView)
            return holder
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            container.removeView((item as SliderViewAdapter.ViewHolder).itemView)
        }

        override fun isViewFromObject(view: View, item: Any): Boolean =
            (item as SliderViewAdapter.ViewHolder).itemView === view

        // Every page is rebuilt after a data change, since the adapter keeps no identities.
        override fun getItemPosition(item: Any): Int = POSITION_NONE
    }
}
