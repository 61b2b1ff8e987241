/*
 * Screen for the MakeTaskActivity route that shows a seven-column sign-in grid and a vertical task
 * list. initData attaches the adapters and listeners, then requests the task list. Both adapters
 * are created lazily on first access and exposed through accessor methods, so the listener and
 * callback objects built with this activity can reach them.
 */
package com.raldaro.activity.activity.main.setting

import android.graphics.Color

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.raldaro.activity.R
import com.raldaro.activity.activity.BaseActivity
import com.raldaro.activity.network.reqeust.GetTaskListRequest
import kotlinx.android.synthetic.main.activity_make_task.*
import kotlinx.android.synthetic.main.title_bar.view.*

@Route(path = "/RouterPathConstants/MakeTaskActivity")
class MakeTaskActivity : BaseActivity() {
	override fun isImmersive() = true
	override fun getLayoutId() = R.layout.activity_make_task

	override fun initData() {
		super.initData()
		title_bar.center_text_view.setTextColor(Color.parseColor("#FFFFFFFF"))
		title_bar.setLeftIcon(R.drawable.ic_mermeber_arrow, FinishClickListener(this))

		rv_signin.adapter = mSignAdapter
		rv_signin.layoutManager = GridLayoutManager(rv_signin.context, 7)

		rv_task.adapter = mTaskAdapter
		rv_task.layoutManager = LinearLayoutManager(rv_task.context)
		mTaskAdapter.setOnItemChildClickListener(TaskItemClickListener)

		iv_start_signin.setOnClickListener(SignInClickListener(this))

		// Runs last, after both adapters are attached to their lists.
		loadTaskList()
	}

	fun loadTaskList(){
		request(GetTaskListRequest(),TaskListCallback(this))
	}

	private val mTaskAdapter: MakeTaskTaskAdapter by lazy { MakeTaskTaskAdapter() }
	private val mSignAdapter: MakeTaskSignAdapter by lazy { MakeTaskSignAdapter() }

	fun signAdapterOf() = mSignAdapter

	fun taskAdapterOf() = mTaskAdapter

	// The !! throws if no view with that id exists in the current content.
	fun <T : android.view.View> findCachedView(id: Int): T = findViewById<T>(id)!!
}
