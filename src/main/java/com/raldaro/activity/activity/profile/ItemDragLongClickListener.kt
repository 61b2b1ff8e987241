/*
 * Starts a drag on a RegisterStep4Fragment photo when one of its child views is long-clicked,
 * handing that row's view holder to the given ItemTouchHelper.
 */
package com.raldaro.activity.activity.profile

import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener
import com.raldaro.activity.R
import com.raldaro.activity.activity.upload.MultilImage

internal class ItemDragLongClickListener(
    private val fragment: RegisterStep4Fragment,
    private val dragHelper: ItemTouchHelper
) : OnItemChildLongClickListener {
    override fun onItemChildLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        val url = (fragment.mAdapter.data[position] as MultilImage).ossClipUrl
        // Only items with a non-empty ossClipUrl can be dragged.
        if (!url.isNullOrEmpty()) {
            // The layout manager counts header rows, so the adapter position is shifted by
            // headerLayoutCount: with one header, data item 2 is found at layout position 3.
            dragHelper.startDrag(
                fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
                    .getChildViewHolder(
                        fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
                            .getLayoutManager()
                            ?.findViewByPosition(position + fragment.mAdapter.headerLayoutCount)!!
                    )
            )
        }
        // Returning false leaves the long click unconsumed.
        return false
    }
}
