/*
 * Shows account history in pages of pageSize rows with type 2. initData fetches the first page,
 * and each load-more trigger advances pageIndex and fetches again through AccountLogCallback2. The
 * paging fields and adapter are internal, reachable from the callback this activity passes itself
 * to.
 */
package com.raldaro.activity.activity.wallet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.raldaro.activity.R
import com.raldaro.activity.activity.BaseActivity
import com.raldaro.activity.network.reqeust.AccountLogRequest
import com.raldaro.activity.widget.TitleBar

@Route(path = "/RouterPathConstants/MyDuCoinDetailActivity")
class MyDuCoinDetailActivity : BaseActivity() {
    internal var pageIndex = 1
    internal var pageSize = 20

    override fun layoutId(): Int = R.layout.activity_coin_detail

    internal val adapter by lazy { MyWalletRvAdapter() }

    internal fun loadHistory() {
        val request = AccountLogRequest()
        request.pageSize = pageSize
        request.pageIndex = pageIndex
        request.type = 2
        startTask(request, AccountLogCallback2(this))
    }

    override fun initData() {
        super.initData()
        findViewById<TitleBar>(R.id.title_bar)!!.setCenterText("历史明细")
        findViewById<TitleBar>(R.id.title_bar)!!.setLeftIcon(R.drawable.ic_arrow) {
            finish()
        }
        loadHistory()
        findViewById<RecyclerView>(R.id.rv_history_detail)!!.apply {
            setAdapter(this@MyDuCoinDetailActivity.adapter)
            layoutManager = LinearLayoutManager(this@MyDuCoinDetailActivity)
        }.also {
            // pageIndex is raised before the request, so the first load-more fetches page 2, then
            // page 3, and so on.
            adapter.loadMoreModule.setOnLoadMoreListener {
                pageIndex++
                loadHistory()
            }
        }
    }

    override fun shouldInitModuleTwo(): Boolean {
        return true
    }
}
