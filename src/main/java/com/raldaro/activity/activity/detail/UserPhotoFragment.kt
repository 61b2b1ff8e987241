/*
 * Shows album items in a two-column grid, either all of them or only those of one file type,
 * chosen by the page type. The page type and item list arrive through the constructor, are written
 * to the saved-state bundle and read back in onCreate, so they survive recreation. initData then
 * attaches the lazily built adapter and an empty-page view, filters the list and hands the adapter
 * a mutable copy.
 */
package com.raldaro.activity.activity.detail

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.business.base.RootFragment
import com.raldaro.activity.R
import com.raldaro.activity.activity.detail.adapter.UserPhotoRvAdapter
import com.raldaro.activity.network.response.AlumListResponse
import com.raldaro.activity.widget.EmptyPageView

private const val KEY_PAGE_TYPE = "page_type"
private const val KEY_ITEM_DATA = "item_data"

class UserPhotoFragment(pageType: PAGE_TYPE = PAGE_TYPE.TYPE_RECOMMEND, data: List<AlumListResponse.ItemData>? = null) :
    RootFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState?.containsKey(KEY_PAGE_TYPE) == true) {
            // The page type is saved by ordinal, so reordering the enum constants would restore a
            // different type.
            pageType = PAGE_TYPE.values()[savedInstanceState.getInt(KEY_PAGE_TYPE)]
            itemData = savedInstanceState.getSerializable(KEY_ITEM_DATA) as List<AlumListResponse.ItemData>?
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_PAGE_TYPE, pageType.ordinal)
        // Copying into an ArrayList gives a Serializable value; a null list is stored as null.
        outState.putSerializable(KEY_ITEM_DATA, itemData?.let { ArrayList(it) })
    }


    /**
     * Being lazy, the adapter reads pageType at first use in initData, after onCreate has restored
     * it.
     */
    private val adapter: UserPhotoRvAdapter by lazy {
        UserPhotoRvAdapter(this.pageType)
    }

    var pageType = pageType;
    var itemData = data;

    override fun layoutId(): Int {
        return R.layout.fragment_user_photo
    }


    /**
     * 根据Page过滤数据
     */
    private fun filterByPageType(originList: List<AlumListResponse.ItemData>?): List<AlumListResponse.ItemData> {
        // A null list skips the when block and falls through to the empty list at the end.
        originList?.let {
            when (pageType) {
                PAGE_TYPE.TYPE_RECOMMEND -> return originList
                PAGE_TYPE.TYPE_IMG -> {
                    val imgList = ArrayList<AlumListResponse.ItemData>()
                    for (data in originList) {
                        // For example, file types [1, 2, 1] under TYPE_IMG yield two items, and
                        // one under TYPE_VIDEO.
                        if (data.file_type == 1) {
                            imgList.add(data)
                        }
                    }
                    return imgList;
                }
                PAGE_TYPE.TYPE_VIDEO -> {
                    val imgList = ArrayList<AlumListResponse.ItemData>()
                    for (data in originList) {
                        if (data.file_type == 2) {
                            imgList.add(data)
                        }
                    }
                    return imgList
                }
            }
        }
        return ArrayList()
    }

    override fun initData() {
        super.initData()
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.rv_list)!!
        recyclerView.setLayoutManager(GridLayoutManager(activity, 2))
        recyclerView.adapter = adapter

        val emptyPageView = EmptyPageView(requireContext())
        emptyPageView.setEmptyType(EmptyPageView.EMPTY_TYPE.EMPTY_NOT_CONTENT_NOT_RETERY, NoRetryListener).show()
        adapter.setEmptyView(emptyPageView)

        // This local shadows the property, so the stored unfiltered list stays unchanged for
        // saving.
        val itemData = filterByPageType(itemData)
        adapter.setNewData(itemData.toMutableList());
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    enum class PAGE_TYPE {
        TYPE_RECOMMEND,
        TYPE_IMG,
        TYPE_VIDEO,
    }
}
