/*
 * Lets a user compose and publish a post with text, up to nine images or a single video, optional
 * topics and an optional city. Media chosen in a selector screen comes back through
 * onActivityResult or as a MultiVideo event and is prepended to mediaItems, which refreshMediaList
 * rebuilds with a trailing add placeholder before handing it to the photo adapter. Every user
 * choice is written onto the shared DynamicPublishRequest. publishDynamic checks the media rules
 * by gender and, for images, first sends an UploadFileRequest before the post itself. A later
 * DynamicSimpleCallback event resends the post with coin_confirm set to 1.
 */
package com.raldaro.activity.activity.dynamic

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.event.subscriber.EventMessage
import app.route.params.RouteParams
import app.util.Logger
import app.util.ToastUtils as ToastUtil
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.business.aop.annotation.SingleClick
import com.business.navigation.Router
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.raldaro.activity.R
import com.raldaro.activity.activity.BaseActivity
import com.raldaro.activity.activity.upload.MultiVideo
import com.raldaro.activity.activity.upload.MultilImage
import com.raldaro.activity.network.ApiUrls
import com.raldaro.activity.common.city.LocationResult
import com.raldaro.activity.fragment.GetPermissionDialogFragment
import com.raldaro.activity.network.reqeust.DynamicPublishRequest
import com.raldaro.activity.network.reqeust.EmptyRequest
import com.raldaro.activity.network.reqeust.UploadFileRequest
import com.raldaro.activity.network.response.DynamicTopicListResponse
import com.raldaro.activity.utils.UserSessionManager as AccountHelper
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout

/**
 * 发布动态
 */
@Route(path = "/RouterPathConstants/PublishDynamicActivity")
class PublishDynamicActivity : BaseActivity() {
    /**
     * Injected by ARouter from the "data" extra; when present, addPreselectedTopic shows it as the
     * first topic.
     */
    @JvmField
    @Autowired(name = "data")
    var preselectedTopic: DynamicTopicListResponse.Data.myList? = null

    /**
     * Injected from the "check" extra and only passed on to the media selector as
     * RouteParams.checked.
     */
    @JvmField
    @Autowired(name = "check")
    var needCheck: Boolean = false

    /**
     * publishDynamic sets this back to false whenever its validation rejects the post.
     */
    internal var submitting = false

    internal var mediaType = 0 //0未选择 1图片 2 视频
    /**
     * Request code passed to Router.navigateForResult in openMediaSelector; onActivityResult
     * ignores results carrying any other code.
     */
    private val selectRequestCode = 17
    /**
     * Message id that onActivityResult posts with a 500 ms delay; onHandleMessage answers it by
     * focusing the text field and showing the keyboard.
     */
    private val showKeyboardMessage = 34

    /**
     * Picked media with the addItem placeholder kept last; the photo adapter displays this same
     * list after each refreshMediaList.
     */
    internal var mediaItems: MutableList<MultiItemEntity> = ArrayList()
    /**
     * A single placeholder instance, so refreshMediaList can find and remove it before appending
     * it again.
     */
    private var addItem = DefaultMultiItemEntity()
    internal var selectedTopics: MutableList<DynamicTopicListResponse.Data.myList> = ArrayList()
    internal val topicItems: MutableList<DynamicTopicListResponse.Data.myList> = ArrayList()
    /**
     * Ids of the chosen topics; this list is assigned to the request's tags, so it must stay an
     * ArrayList for those casts to succeed.
     */
    internal var topicIds: MutableList<Int> = ArrayList()

    private val photoAdapterLazy: PublicDynamicPhotoRvAdapter by lazy(PublishDynamicActivityMAdapterClosure2)
    private val publishRequestLazy: DynamicPublishRequest by lazy(PublishDynamicActivityRequestParmasClosure2)
    private val topicAdapterLazy: DynamicPublishTopicRvAdapter by lazy(PublishDynamicActivityMTopicAdapterClosure2)

    private var firstLoad = true

    internal fun getPublishRequest() = publishRequestLazy

    internal fun getTopicAdapter() = topicAdapterLazy

    internal fun getPhotoAdapter() = photoAdapterLazy

    private fun addPreselectedTopic() {
        preselectedTopic?.let {
            topicItems.add(it)
            getTopicAdapter().setList(topicItems)
            topicIds.add(it.id)
            // tags receives the topicIds list itself, so later changes to topicIds also change the
            // request.
            getPublishRequest().tags = topicIds as ArrayList<Int>
            findViewById<RecyclerView>(R.id.rv_theme)!!.visibility = View.VISIBLE
        }
    }

    internal fun submitPublish() {
        sendRequest(getPublishRequest(), PublishResponseCallback(this))
    }

    override fun initData() {
        super.initData()
        val accountHelper = AccountHelper.getInstance()
        val postDataResponse = accountHelper.loginResponse
        val data = postDataResponse?.data
        // Unless the stored login data has status 10, the profile is fetched again through
        // PublishUserCheckCallback.
        if (postDataResponse == null || data == null || data.status != 10) {
            requestAuthCheck()
        }
        // The first submission goes out with coin_confirm 0; the DynamicSimpleCallback event sets
        // it to 1 before publishing again.
        getPublishRequest().coin_confirm = 0
        // With no media yet, this leaves mediaItems holding only the add placeholder.
        refreshMediaList()
        updatePublishButton()
        requestPublishConfig()
        requestLocationPermission()
        addPreselectedTopic()
        findViewById<ImageView>(R.id.iv_back)!!.setOnClickListener(PublishCloseListener(this))
        findViewById<QMUIRoundLinearLayout>(R.id.ll_add_push)!!.setOnClickListener(PublishClickListener(this))
        findViewById<QMUIRoundLinearLayout>(R.id.ll_add_theme)!!.setOnClickListener(PublishActivityClickListener(this))
        findViewById<QMUILinearLayout>(R.id.ll_add_location)!!.setOnClickListener(PublishDynamicClickListener(this))
        getPhotoAdapter().setOnItemChildClickListener(PhotoChildClickListener(this))
        val rvPhoto = findViewById<RecyclerView>(R.id.rv_photo)!!
        rvPhoto.layoutManager = LinearLayoutManager(this@PublishDynamicActivity, RecyclerView.HORIZONTAL, false)
        rvPhoto.adapter = getPhotoAdapter()
        val rvTheme = findViewById<RecyclerView>(R.id.rv_theme)!!
        rvTheme.layoutManager = LinearLayoutManager(this@PublishDynamicActivity, RecyclerView.HORIZONTAL, false)
        rvTheme.adapter = getTopicAdapter()
        getTopicAdapter().setOnItemClickListener(TopicItemClickListener(this))
        val editContent = findViewById<EditText>(R.id.edit_content)!!
        editContent.hint = if (AccountHelper.getInstance().isMale) "记录这一刻，晒给懂你的人~" else "晒出你的魅力~"
        findViewById<EditText>(R.id.edit_content)!!.addTextChangedListener(PublishContentWatcher(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == selectRequestCode && data != null) {
            // The "from" extra tells which media came back: 0 none, 1 a list of images, 2 one
            // MultiVideo.
            if (data.getIntExtra("from", 0) == 0) {
                ToastUtil.showToast("未选择")
                mediaType = 0
            } else if (data.getIntExtra("from", 0) == 1) {
                val result = data.getSerializableExtra("data") as MutableList<MultiItemEntity>
                if (result.isEmpty()) {
                    // An empty image list returns before the delayed keyboard message below is
                    // posted.
                    return
                }
                // New items go in front so the placeholder, which refreshMediaList re-adds, stays
                // last.
                mediaItems.addAll(0, result)
                mediaType = 1
                refreshMediaList()
                updatePublishButton()
            } else if (data.getIntExtra("from", 0) == 2) {
                val video = data.getSerializableExtra("data") as MultiVideo
                var videoList = ArrayList<MultiItemEntity>()
                videoList!!.add(video)
                mediaItems.addAll(0, videoList)
                mediaType = 2
                refreshMediaList()
                // The video's resource_id and size go onto the request now, because publishDynamic
                // sends video posts without an upload step.
                getPublishRequest().resource_id = video.resource_id
                getPublishRequest().width = video.width
                getPublishRequest().height = video.height
                updatePublishButton()
            }
            Logger.log("rerere")
        }
        sendMessageDelayed(showKeyboardMessage, 500)
    }

    private fun requestAuthCheck() {
        sendRequest(EmptyRequest(ApiUrls.UserApi.userMy), PublishUserCheckCallback(this))
    }

    private fun requestPublishConfig() {
        sendRequest(EmptyRequest(ApiUrls.TagApi.tagList), TopicListCallback2(this))
    }

    /**
     * Counts real media only, skipping placeholders; for example [image, image, add] gives 2.
     */
    fun getMediaCount(): Int {
        var count = 0
        val iterator = mediaItems.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item !is DefaultMultiItemEntity) {
                count++
            }
        }
        return count
    }

    /**
     * Index i must be valid in both the adapter data and mediaItems, since it removes at that
     * position from both.
     */
    internal fun removeMediaOf(i: Int) {
        getPhotoAdapter().remove(getPhotoAdapter().data[i])
        mediaItems.removeAt(i)
        // Once the last item is gone, the media type and resource_id are reset, so the selector
        // and publish checks behave as if nothing was picked.
        if (getMediaCount() == 0) {
            mediaType = 0
            getPublishRequest().resource_id = 0
            updatePublishButton()
        }
        refreshMediaList()
    }

    /**
     * Drops every placeholder first, so repeated calls never stack more than one.
     */
    private fun refreshMediaList() {
        val iterator = mediaItems.iterator()
        while (iterator.hasNext()) {
            if (iterator.next() is DefaultMultiItemEntity) {
                iterator.remove()
            }
        }
        if (mediaItems.contains(addItem)) {
            mediaItems.remove(addItem)
        }
        // Append the add placeholder while more media may still be picked
        if (mediaType == 2) {
            // In video mode a placeholder is added only while the list is empty, so a picked video
            // leaves no add tile.
            if (mediaItems.size == 0) {
                mediaItems.add(addItem)
            }
        } else if (mediaItems.size < 9) {
            mediaItems.add(addItem)
        }
        getPhotoAdapter().setList(mediaItems)
    }

    internal fun updatePublishButton() {
        val accountHelper = AccountHelper.getInstance()
        // Male users may publish text alone, so the button is enabled when there is media or
        // non-blank text; female users need at least one media item.
        if (accountHelper.isMale) {
            findViewById<QMUIRoundLinearLayout>(R.id.ll_add_push)!!.isEnabled = if (getMediaCount() == 0) !TextUtils.isEmpty(findViewById<EditText>(R.id.edit_content)!!.text.toString().trim()) else true
        } else {
            findViewById<QMUIRoundLinearLayout>(R.id.ll_add_push)!!.isEnabled = if (getMediaCount() == 0) false else true
        }
    }

    override fun mainEvent(event: EventMessage?) {
        super.mainEvent(event)
        when (event) {
            is LocationResult -> {
                val city = event.city
                // A result with no city leaves the location label and the request's location
                // fields unchanged.
                if (city != null) {
                    findViewById<QMUILinearLayout>(R.id.ll_add_location)!!.setBackgroundColor(Color.TRANSPARENT)
                    findViewById<TextView>(R.id.tv_city)!!.text = city.cityName
                    getPublishRequest().city_id = city.cityId
                    getPublishRequest().lon = city.mLon.toString()
                    getPublishRequest().lat = city.mLat.toString()
                }
            }
            is CountEvent -> {
                // The event value is the index of the item to remove.
                removeMediaOf(event.value)
            }
            is MultiVideo -> {
                val videoList = ArrayList<MultiItemEntity>()
                videoList!!.add(event)
                mediaItems.addAll(0, videoList)
                mediaType = 2
                refreshMediaList()
                getPublishRequest().resource_id = event.resource_id
                getPublishRequest().width = event.width
                getPublishRequest().height = event.height
                // Unlike the onActivityResult video path, this path also copies snapTime onto the
                // request.
                getPublishRequest().snap_time = event.snapTime
                updatePublishButton()
            }
            is DismissEvent -> {
                return
            }
            is DynamicSimpleCallback -> {
                // Publishes again with coin_confirm 1, reusing everything already set on the
                // request.
                getPublishRequest().coin_confirm = 1
                publishDynamic()
            }
        }
    }

    @SingleClick
    internal fun publishDynamic() {
        val accountHelper = AccountHelper.getInstance()
        if (accountHelper.isMale) {
            // A male user with no media is sent with type 1, which for images leads to a direct
            // submit because there is no file to upload.
            if (getMediaCount() == 0) {
                mediaType = 1
            }
        } else {
            if (mediaType == 0) {
                ToastUtil.showToast("请先上传照片或视频")
                submitting = false
                return
            }
            if (mediaType == 1 && mediaItems!!.isEmpty()) {
                ToastUtil.showToast("请先上传照片")
                getPublishRequest().resource_id = 0
                submitting = false
                return
            }
        }
        // The request type mirrors mediaType: 1 for images, 2 for video.
        getPublishRequest().type = mediaType
        if (mediaType == 1) {
            val adapter = getPhotoAdapter()
            val files = ArrayList<String>()
            for (item in adapter.data) {
                // Only MultilImage entries provide upload URLs; the placeholder and any other item
                // types are skipped.
                if (item is MultilImage) {
                    files!!.add(item.ossUrl)
                }
            }
            if (files.size == 0) {
                submitPublish()
            } else {
                // PublishUploadCallback handles the upload response; the loading view opened here
                // covers that wait.
                showLoading(false, false)
                UploadFileRequest().apply {
                    type = "1"
                    from_type = "5"
                    file_url = files
                    sendRequest(this@apply, PublishUploadCallback(this@PublishDynamicActivity))
                }
            }
        } else {
            submitPublish()
        }
    }

    internal fun showTopicDialog() {
        // The callback rebuilds topicIds from the chosen list and shows it; topicItems itself is
        // not changed here.
        DynamicAddTopicDialog.show(supportFragmentManager, selectedTopics, topicItems) { list ->
            topicIds.clear()
            list.forEach {
                topicIds!!.add(it.id)
            }
            getPublishRequest().tags = (topicIds as ArrayList<Int>?)!!
            getTopicAdapter().setList(list)
            findViewById<RecyclerView>(R.id.rv_theme)!!.visibility = View.VISIBLE
        }
    }

    internal fun openMediaSelector() {
        val route = RouteParams("/RouterPathConstants/DynamicImgVideoSelecterActivity")
        route.data = getPublishRequest().resource_id
        ToastUtil.showToast(getPublishRequest().resource_id.toString())
        if (mediaType == 1) {
            // from tells the selector how many items may still be picked: with 3 images already
            // chosen it gets "6", a video allows "0", and no media allows "9".
            route.from = (9 - getMediaCount()).toString()
        } else if (mediaType == 2) {
            route.from = 0.toString()
        } else {
            route.from = 9.toString()
        }
        // The selector receives the current media type and the needCheck flag from the launching
        // route.
        route.nameParam = mediaType
        route.checked = needCheck
        Router.navigateForResult(this@PublishDynamicActivity, route, selectRequestCode)
    }

    internal fun requestLocationPermission() {
        // PublishPermissionListener handles the outcome of the fine-location permission dialog.
        GetPermissionDialogFragment.showPermissionDialog(supportFragmentManager, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), PublishDynamicActivity::class.java.name, 1, PublishPermissionListener(this))
    }

    override fun shouldInitModuleTwo(): Boolean {
        return true
    }

    protected override fun getLayoutId(): Int {
        return R.layout.activity_publish_dynamic
    }

    override fun onHandleMessage(msg: Message?) {
        super.onHandleMessage(msg)
        // Only the message posted from onActivityResult is handled here; every other message goes
        // only to the base class.
        if (msg != null && msg.what == showKeyboardMessage) {
            findViewById<EditText>(R.id.edit_content)!!.requestFocus()
            // showSoftInput targets the content field, which was given focus in the line above.
            val imm = application.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(findViewById<EditText>(R.id.edit_content), 0)
        }
    }

    override fun loadingMessage(): String {
        return "正在发布动态"
    }
}
