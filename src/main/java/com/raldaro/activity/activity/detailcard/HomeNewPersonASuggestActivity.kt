/*
 * Shows a paged list of suggested users in a vertical RecyclerView backed by ChannelSingleAdapter.
 * initData wires the title bar, adapter, load-more listener and item clicks. onResume resets
 * pageIndex to 1 and calls requestSuggestions, which sends a HomeSuggestRequest for pages of 20
 * and passes the reply to HomeIndexCallback. pageIndex and adapterOf are internal, so other
 * classes in the module can read or change the paging state and the adapter.
 */
package com.raldaro.activity.activity.detailcard

import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.raldaro.activity.R
import com.raldaro.activity.activity.BaseActivity
import com.raldaro.activity.activity.main.ChannelSingleAdapter
import com.raldaro.activity.network.reqeust.HomeSuggestRequest
import kotlinx.android.synthetic.main.activity_suggest_new_person.*

@Route(path = "/RouterPathConstants/HomeNewPersonASuggestActivity")
class HomeNewPersonASuggestActivity : BaseActivity() {
    private val mAdapter: ChannelSingleAdapter by lazy { ChannelSingleAdapter(2) }

    internal var pageIndex = 1
    internal val adapterOf get() = mAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_suggest_new_person
    }

    override fun shouldInitModuleTwo(): Boolean {
        return true
    }

    override fun initData() {
        super.initData()
        title_bar.setCenterText("新人推荐")
        title_bar.setLeftIcon(R.drawable.ic_arrow, ActivityFinishClickListener(this))
        rv_list.adapter = mAdapter
        rv_list.layoutManager = LinearLayoutManager(this)
        mAdapter.loadMoreModule.setOnLoadMoreListener(HomeLoadMoreListener(this))
        mAdapter.setOnItemClickListener(PraiseItemClickListener)
    }

    override fun onResume() {
        super.onResume()
        // Every return to the screen restarts from the first page, so the list is fetched again
        // rather than continued.
        pageIndex = 1
        requestSuggestions()
    }

    override fun isImmersive(): Boolean {
        return true
    }

    internal fun requestSuggestions() {
        val request = HomeSuggestRequest()
        request.pageIndex = pageIndex
        request.pageSize = 20
        startTask(request, HomeIndexCallback(this))
    }
}
