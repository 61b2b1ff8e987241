/*
 * Runs the photo step of the profile flow: a three-column draggable grid with a header tip, a
 * footer and a trailing empty slot. Picked images arrive in onActivityResult and are merged by
 * addImages, and deletions go through removeImage; both rebuild the adapter list with setList.
 * next() shows a dialog, shows a toast or uploads every photo URL in grid order, with the first
 * photo serving as the avatar. fillRequest reads the login response to set noAvatar and avatarId,
 * and noAvatar also controls the skip button and isSkippable.
 */
package com.raldaro.activity.activity.profile

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.dragswipe.DragAndSwipeCallback
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raldaro.activity.R
import com.raldaro.activity.activity.dialog.CommonDialog
import com.raldaro.activity.activity.upload.MultilImage
import com.raldaro.activity.network.reqeust.AddRegisterUploadFileRequest
import com.raldaro.activity.network.reqeust.CompleteDataRequest
import com.raldaro.activity.network.response.LoginResponse
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import app.image.load.ImageLoader
import app.util.ToastUtils

class RegisterStep4Fragment : ProfileBaseFragment() {
    /**
     * Returned by fillRequest as this step's done flag; nothing in this class sets it to true.
     */
    internal var hasImageChanged = false

    internal var avatarId = 0

    /**
     * Set by fillRequest; it must be true before initData runs for the skip button to appear, and
     * it changes what next() does when there are no photos.
     */
    private var noAvatar = false

    internal val requestCode = 100

    /**
     * Lazy, so the adapter with its header and footer lives as long as the fragment instance,
     * across view recreation.
     */
    internal val mAdapter: MultiImageAdapter2 by lazy {
        MultiImageAdapter2()
    }

    override fun eventName(): String? {
        return "1263"
    }

    override fun layoutId() = R.layout.fragment_add_photo

    /**
     * Counts items with a non-empty ossClipUrl; for example, [photo, photo, item with no URL]
     * gives 2.
     */
    internal fun countUploadedImages(): Int {
        var count = 0
        for (item in mAdapter.data) {
            if (item.ossClipUrl.isNullOrEmpty()) continue
            count++
        }
        return count
    }

    /**
     * Position indexes mAdapter.data, not the layout, which is offset by the header; setList then
     * receives a fresh copy of the list.
     */
    internal fun removeImage(position: Int) {
        val imageItems = mutableListOf<MultilImage>()
        val items = mAdapter.data
        items.removeAt(position)
        imageItems.addAll(items)
        mAdapter.setList(imageItems)
    }

    override fun initData() {
        super.initData()

        if (noAvatar) {
            requireView().findViewById<QMUIRoundButton>(R.id.skip)!!.visibility = View.VISIBLE
        }

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 3)
        recyclerView.adapter = mAdapter

        requireView().findViewById<TextView>(R.id.tv_rule)!!.setOnClickListener(PhotoRuleClickListener(this))

        requireView().findViewById<QMUIRoundButton>(R.id.skip)!!.setOnClickListener(NextStepClickListener(this))

        val view = layoutInflater.inflate(R.layout.add_female_head, null, true)
        view.findViewById<TextView>(R.id.add_head_image_tip)!!.text = "清晰露脸的照片才会被通过，靓照越多越容易获得异性的喜欢哦~ (ps:首张照片将作为头像)"
        view.findViewById<ImageView>(R.id.iv_guide)!!.setOnClickListener(PhotoRuleSexClickListener(this))
        view.findViewById<TextView>(R.id.tv_guide)!!.setOnClickListener(
            PhotoRuleSexOtherClickListener(
                this
            )
        )
        val viewPic = layoutInflater.inflate(R.layout.add_female_foot, null, true)
        // This guard keeps a repeated initData on the same adapter from adding a second header and
        // footer.
        if (mAdapter.headerLayoutCount == 0) {
            mAdapter.addFooterView(viewPic)
            mAdapter.addHeaderView(view)
        }

        val callback = object : DragAndSwipeCallback(mAdapter.draggableModule) {
            override fun canDropOver(
                recyclerView: RecyclerView,
                current: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder,
            ): Boolean {
                // Layout position -1 means the target is not laid out. Because the header sits at
                // 0, photos fill positions 1 to count, so targets after the last photo, such as
                // the empty slot, are refused; for example, 2 photos allow positions 1 and 2.
                return if (target.layoutPosition == -1) {
                    false
                } else target.layoutPosition <= countUploadedImages()
            }
        }
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(requireView().findViewById(R.id.recycler_view))

        //设置拖拽事件的监听
        mAdapter.draggableModule.setOnItemDragListener(PhotoDragListener(this))

        // Every initData starts with a single empty slot, replacing whatever list the adapter held
        // before.
        val images = ArrayList<MultilImage>()
        images.add(MultilImage())

        mAdapter.setList(images)

        mAdapter.setOnItemChildLongClickListener(ItemDragLongClickListener(this, itemTouchHelper))

        mAdapter.setOnItemChildClickListener(PhotoItemClickListener(this))
    }

    override fun next() {
        // There are three outcomes. With noAvatar and no photos, a dialog offers to upload later;
        // with no photos but without noAvatar, a toast asks for photos; otherwise the URLs are
        // uploaded.
        if (noAvatar && countUploadedImages() == 0) {
            CommonDialog.showWithCat(
                childFragmentManager, AvatarDialogListener(this),
                "上传本人2张照片可以收获更多搭讪!",
                "稍后再说", "立即上传", CommonDialog.CAT_TYPE.TYPE_SELECT_SEX,
                false
            )
        } else if (countUploadedImages() == 0) {
            ToastUtils.showToast("请上传清晰的照片")
        } else {
            val request = AddRegisterUploadFileRequest()
            val urls = ArrayList<String>()
            // URLs are taken in grid order, so after a drag the photo now at position 1 is
            // uploaded first.
            for (image in mAdapter.data) {
                if (!image.ossClipUrl.isNullOrEmpty()) {
                    urls.add(image.ossClipUrl)
                }
            }
            request.file_url = urls
            request.height = 1500
            request.width = 1000
            startTask(request, PhotoUploadCallback(this))
        }
    }

    // Moves on through the base implementation, bypassing the photo checks of next()
    internal fun skipToNext() {
        super.next()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode) {
            // The "url" extra is cast unchecked to MutableList<MultilImage>; a different type
            // there throws ClassCastException.
            data?.let { intent ->
                addImages(intent.getSerializableExtra("url") as MutableList<MultilImage>)
            }
        }
    }

    override fun fillRequest(authResponse: LoginResponse?, request: CompleteDataRequest?): Boolean {
        val data = authResponse?.data
        noAvatar = authResponse != null &&
                data != null &&
                data.version != null &&
                data.version.no_avatar == 1

        // avatarId changes only when version is present; otherwise it keeps its earlier value.
        if (authResponse != null && authResponse.data != null && authResponse.data.version != null)
            avatarId = authResponse.data.version.sex0_avatar_id

        return hasImageChanged
    }

    override fun isSkippable() = noAvatar

    override fun commitStep() = true

    override fun getStep(): Int = 3

    /**
     * Keeps only items with a URL, appends newImages, and adds an empty slot when the last item
     * has a URL and there are fewer than 21 items. For example, 19 photos plus 1 gives 20 items
     * plus a slot, while 20 plus 1 gives 21 items and no slot. An empty result leaves the grid
     * unchanged.
     */
    fun addImages(newImages: List<MultilImage>) {
        val imageItems = mutableListOf<MultilImage>()
        val items = mAdapter.data
        for (item in items) {
            if (item.ossClipUrl.isNullOrEmpty()) continue
            imageItems.add(item)
        }
        imageItems.addAll(newImages)
        if (imageItems.isEmpty()) return
        val imageItem = imageItems.last()
        if (!imageItem.ossClipUrl.isNullOrEmpty() && imageItems.size < 21) {
            imageItems.add(MultilImage())
        }
        mAdapter.setList(imageItems)
    }

    class MultiImageAdapter2 : BaseQuickAdapter<MultilImage, BaseViewHolder>(R.layout.item_add_other_photo),
        DraggableModule {

        init {
            // Taps on delete or image, and long presses on image, reach the fragment's child
            // listeners.
            addChildClickViewIds(R.id.delete, R.id.image)
            addChildLongClickViewIds(R.id.image)
        }

        override fun convert(baseViewHolder: BaseViewHolder, multilImage: MultilImage) {
            // Position 0 is the header, so position 1 holds the photo used as avatar
            baseViewHolder.setGone(R.id.iv_head_tag, baseViewHolder.layoutPosition != 1)
            baseViewHolder.setGone(R.id.delete, multilImage.ossClipUrl.isNullOrEmpty())
            if (multilImage.ossClipUrl.isNullOrEmpty()) {
                baseViewHolder.getView<ImageView>(R.id.image)
                    .setImageResource(0)
            } else {
                ImageLoader.load(baseViewHolder.getView(R.id.image), multilImage.ossClipUrl)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
