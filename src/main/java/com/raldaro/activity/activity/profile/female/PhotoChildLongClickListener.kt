/*
 * Starts a drag on a long press, but only for filled photo slots, using the ItemTouchHelper
 * created in the fragment's initData.
 */
package com.raldaro.activity.activity.profile.female

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raldaro.activity.R

internal class PhotoChildLongClickListener(
    private val fragment: AddFemaleMorePhotoFragment,
    private val itemTouchHelper: ItemTouchHelper
) : OnItemChildLongClickListener {

    override fun onItemChildLongClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int): Boolean {
        //开始拖拽
        Log.e("拖拽", "开始长按")

        // i is a data index, so empty slots are checked and skipped before any drag starts.
        val ossClipUrl = fragment.mAdapter.data[i].ossClipUrl
        if(!ossClipUrl.isNullOrEmpty()){
            val recyclerView = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
            val  childAt = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
                .layoutManager?.findViewByPosition(i + fragment.mAdapter.headerLayoutCount)
            itemTouchHelper.startDrag(recyclerView.getChildViewHolder(childAt!!))
        }
        // Returns false, so the long click is never reported as consumed.
        return false
    }
}
