/*
 * Shows one profile-option list, chosen by the routed `pageType`, and lets the user pick from it.
 * `initData` reads `pageType` to set the title, the optional subtitle and the adapter. It then
 * preselects entries from the routed `source` string before wiring the next button. The next
 * button starts disabled. `setNextEnabled` and the click listeners are the hooks that change it
 * later.
 */
package com.raldaro.activity.activity.profile

import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.business.adapter.BaseRecycleAdapter
import com.raldaro.activity.R
import com.raldaro.activity.activity.BaseActivity
import com.raldaro.activity.activity.profile.adapter.ProfileSingleAdapter
import com.raldaro.activity.activity.profile.adapter.ProfileSingleBigAdapter
import com.raldaro.activity.network.response.ParameterResponse
import com.raldaro.activity.utils.ParameterManager

import kotlin.jvm.JvmField

import kotlinx.android.synthetic.main.activity_profile_female_second_page.*

@Route(path = "/RouterPathConstants/AddInfoToSecondPageActivity")
 class AddInfoToSecondPageActivity : BaseActivity() {

    // Earlier selection passed in by the caller. When it is not empty, `initData` hands it to the
    // adapter to preselect matching entries.
    @JvmField
    @Autowired(name = "from")
     var source: String = ""

    // 页面类型，决定标题、副标题和选项数据
    @JvmField
    @Autowired(name = "name")
     var pageType: Int = -1

     // Built once in `initData` by `createAdapter`. It stays null for any `pageType` outside
     // 0..10, which leaves the list empty.
     internal var adapter: BaseRecycleAdapter<ParameterResponse.Data.ItemData>? = null

    // Maps `pageType` to the title bar text. Types 0 and 10 share a title, and unknown types give
    // an empty title.
    private fun getCenterTitle(): String {
        return when (pageType) {
            0, 10 -> "交友目的"
            1 -> "期待的兴趣爱好"
            2 -> "期待的身材类型"
            3 -> "期待的男生气质"
            4 -> "期待他的感情状态"
            5 -> "期待他的职业"
            6 -> "期待他的学历"
            7 -> "职业"
            8 -> "学历"
            9 -> "感情状态"
            else -> ""
        }
    }

    // Only types 1 and 3 have a subtitle; every other type returns an empty string, which
    // `initData` treats as "hide the subtitle view".
    private fun getSubTitle(): String {
        return when (pageType) {
            1 -> {
                "最多选择3个，为你推荐兴趣相投的小哥哥哦"
            }
            3 -> {
                "最多选择3类，为你推荐合适的小哥哥哦~"
            }
            else -> {
                ""
            }
        }
    }

    // Joins item names with "/" separators. For example, names "a", "b", "c" give "a/b/c". The
    // trailing slash is removed after the loop, and an empty list returns "".
    internal fun joinNames(list: List<ParameterResponse.Data.ItemData>): String {
        if (list.isNotEmpty()) {
            val sb = StringBuilder()
            for (i in list) {
                sb.append(i.name).append("/")
            }
            if (sb.isNotEmpty()) {
                sb.deleteCharAt(sb.length - 1)
            }
            return sb.toString()
        }
        return ""
    }

    override fun layoutId(): Int {
        return R.layout.activity_profile_female_second_page
    }

    override fun isImmersive(): Boolean {
        return true
    }

    fun setNextEnabled(enabled: Boolean) {
        next.isEnabled = enabled
    }

    override fun initData() {
        super.initData()
        setNextEnabled(false)
        titleBar.setCenterText(getCenterTitle())
        titleBar.setLeftIcon(R.drawable.ic_dialog_arrow, FinishClickListener(this))
        // `getSubTitle` is called twice, but it is a pure `when` on `pageType`, so both calls
        // agree.
        if (TextUtils.isEmpty(getSubTitle())) {
            tv_sub_title.visibility = View.GONE
        } else {
            tv_sub_title.text = getSubTitle()
        }
        // The adapter must exist before the preselection below, because selection is applied
        // directly on it.
        adapter = createAdapter()
        rv_list.layoutManager = LinearLayoutManager(this)
        rv_list.adapter = adapter
        if (!TextUtils.isEmpty(source)) {
            // Single-choice adapters match one name, while the big adapter is given the whole
            // string to match several names. A null adapter falls into the empty branch and
            // nothing is selected.
            when (val ad = adapter) {
                is ProfileSingleAdapter -> {
                    ad.selectByName(source)
                }
                is ProfileSingleBigAdapter -> {
                    ad.selectByNames(source)
                }
                else -> {

                }
            }
        }
        next.setOnClickListener(ConfirmClickListener(this))
    }

    // Types 0–3 and 10 use the big adapter over relationship, interest, bodily or figure options,
    // with types 1 and 3 passing false as the third argument. Types 4–9 use the single adapter,
    // where 7, 8 and 9 reuse the same work, education and emotion lists as 5, 6 and 4.
    private fun createAdapter(): BaseRecycleAdapter<ParameterResponse.Data.ItemData>? {
        return when (pageType) {
            0, 10 -> ProfileSingleBigAdapter(
                ParameterManager.getInstance().getParameters().data.relationship, rv_list, true)
            1 -> ProfileSingleBigAdapter(ParameterManager.getInstance().getParameters().data.interest, rv_list, false)
            2 -> ProfileSingleBigAdapter(ParameterManager.getInstance().getParameters().data.bodily, rv_list, true)
            3 -> ProfileSingleBigAdapter(ParameterManager.getInstance().getParameters().data.figure, rv_list, false)
            4 -> ProfileSingleAdapter(ParameterManager.getInstance().getParameters().data.emotion, rv_list)
            5 -> ProfileSingleAdapter(ParameterManager.getInstance().getParameters().data.work, rv_list)
            6 -> ProfileSingleAdapter(ParameterManager.getInstance().getParameters().data.education, rv_list)
            7 -> ProfileSingleAdapter(ParameterManager.getInstance().getParameters().data.work, rv_list)
            8 -> ProfileSingleAdapter(ParameterManager.getInstance().getParameters().data.education, rv_list)
            9 -> ProfileSingleAdapter(ParameterManager.getInstance().getParameters().data.emotion, rv_list)
            else -> {
                null
            }
        }
    }

}
