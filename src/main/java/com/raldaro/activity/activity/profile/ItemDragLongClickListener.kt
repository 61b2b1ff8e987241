package com.raldaro.activity.activity.profile

import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener
import com.raldaro.activity.R2
import com.raldaro.activity.activity.upload.MultilImage

internal class ItemDragLongClickListener(
    private val fragment: RegisterStep4Fragment,
    private val dragHelper: ItemTouchHelper
) : OnItemChildLongClickListener {
    override fun onItemChildLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        val url = (RegisterStep4Fragment.getImageAdapter(fragment).data[position] as MultilImage).ossClipUrl
        if (!url.isNullOrEmpty()) {
            dragHelper.startDrag(
                (fragment.findViewCached(R2.id.recycler_view) as RecyclerView)
                    .getChildViewHolder(
                        (fragment.findViewCached(R2.id.recycler_view) as RecyclerView)
                            .getLayoutManager()
                            ?.findViewByPosition(position + RegisterStep4Fragment.getImageAdapter(fragment).headerLayoutCount)!!
                    )
            )
        }
        return false
    }
}
