package com.raldaro.activity.activity.wallet

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.raldaro.activity.R
import com.raldaro.activity.R2
import com.raldaro.activity.activity.BaseActivity
import com.raldaro.activity.model.AccountBean
import com.raldaro.activity.model.MyWalletBaseData
import com.raldaro.activity.network.OnHttpListener
import com.raldaro.activity.network.reqeust.AccountLogRequest
import com.raldaro.activity.widget.TitleBar

@Route(path = "/RouterPathConstants/MyDuCoinDetailActivity")
class MyDuCoinDetailActivity : BaseActivity() {
    private var pageIndex = 1
    private var pageSize = 20

    override fun layoutId(): Int = R.layout.activity_coin_detail

    private val adapter by lazy { MyWalletRvAdapter() }

    private fun loadHistory() {
        val request = AccountLogRequest()
        request.pageSize = pageSize
        request.pageIndex = pageIndex
        request.type = 2
        startTask(request, object : OnHttpListener<AccountBean> {
            override fun onSucceed(data: AccountBean) {
                val list: List<MyWalletBaseData> = data.data
                if (list.isNullOrEmpty()) {
                    if (adapter.itemCount == 0) {
                        val emptyLayout =
                            LayoutInflater.from(this@MyDuCoinDetailActivity).inflate(R.layout.layout_ov_empty, null)
                        emptyLayout.findViewById<FrameLayout>(R.id.fl_empty).setBackgroundResource(R.drawable.vip_empty)
                        adapter.setEmptyView(emptyLayout)
                    }
                } else {
                    if (pageIndex == 1) adapter.setList(list) else adapter.addData(list)
                }

            }

            override fun onFail(message: String) {
                ToastUtils.showShort(message)
            }

        })
    }

    override fun initData() {
        super.initData()
        findViewById<TitleBar>(R2.id.title_bar).setCenterText("历史明细")
        findViewById<TitleBar>(R2.id.title_bar).setLeftIcon(R.drawable.ic_arrow) {
            finish()
        }
        loadHistory()
        findViewById<RecyclerView>(R2.id.rv_history_detail).apply {
            adapter = this@MyDuCoinDetailActivity.adapter
            layoutManager = LinearLayoutManager(this@MyDuCoinDetailActivity)
        }.also {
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
