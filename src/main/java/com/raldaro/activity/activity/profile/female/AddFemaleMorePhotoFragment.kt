/*
 * Drives a profile step where photos are picked, ordered and uploaded through a grid of
 * MultilImage slots, with filled slots kept ahead of empty ones. The listener classes in this
 * package call back into the fragment to open the picker, remove a photo or drag one. Picked
 * images arrive in onActivityResult and are merged by addImages, and both addImages and
 * removePhoto keep at least five slots. next shows a reminder dialog or a toast, or sends the
 * photo URLs. The upload callback or the dialog then sets uploaded and calls callSuperNext.
 */
package com.raldaro.activity.activity.profile.female

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.util.ToastUtils as ToastUtil
import app.image.load.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.dragswipe.DragAndSwipeCallback
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raldaro.activity.R
import com.raldaro.activity.activity.dialog.CommonDialog
import com.raldaro.activity.activity.profile.ProfileBaseFragment
import com.raldaro.activity.activity.upload.MultilImage
import com.raldaro.activity.network.reqeust.AddRegisterUploadFileRequest
import com.raldaro.activity.network.reqeust.CompleteDataRequest
import com.raldaro.activity.network.response.LoginResponse

class AddFemaleMorePhotoFragment : ProfileBaseFragment() {
    /**
     * Set to true when the step finishes, either after an upload or when the reminder dialog is
     * closed; fillRequest returns it.
     */
    var uploaded = false
    var avatarId:Int = 0
    /**
     * True when the login response's no_avatar flag is 1; next then shows the reminder dialog
     * instead of a toast when no photo is filled.
     */
    private var noAvatar = false

    /**
     * Sent to the picker route and matched in onActivityResult.
     */
    val pickRequestCode = 100
    private val photoDescriptions = arrayOf("最美自拍","独特才艺","完美身材","魅力笑容","其他魅力照")
    override fun layoutId(): Int {
        return R.layout.fragment_add_photo
    }

    /**
     * Drag support comes from DraggableModule; image and delete clicks and image long clicks are
     * handled by the listeners set in initData.
     */
    inner class AddFemalePhotoAdapter: BaseQuickAdapter<MultilImage, BaseViewHolder>(R.layout.item_add_other_photo), DraggableModule {
        init {
            addChildClickViewIds(R.id.image,R.id.delete)
            addChildLongClickViewIds(R.id.image)
        }

        override fun convert(holder: BaseViewHolder, item: MultilImage) {
            // The header takes position 0, so items start at 1: positions 1–5 map to the five
            // descriptions and later positions get the generic label.
            if(holder.layoutPosition<=5){
                holder.setText(R.id.tv_desc,photoDescriptions[holder.layoutPosition-1])
            }else{
                holder.setText(R.id.tv_desc,"其他魅力照")
            }
            // Only the first item shows the head tag.
            holder.setGone(R.id.iv_head_tag,!(holder.layoutPosition == 1))
            // An empty slot clears its image and hides its delete button.
            if(item.ossClipUrl.isNullOrEmpty()){
                holder.setGone(R.id.delete,true)
                holder.getView<ImageView>(R.id.image).setImageResource(0)
            }else{
                holder.setGone(R.id.delete,false)
                ImageLoader.load(holder.getView<ImageView>(R.id.image), item.ossClipUrl)
            }
        }


    }

    val mAdapter: AddFemalePhotoAdapter by lazy { AddFemalePhotoAdapter() }


    override fun commitStep(): Boolean {
        return true

    }


    override fun initData() {
        super.initData()
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context,3)
        recyclerView.adapter = mAdapter
        requireView().findViewById<TextView>(R.id.tv_rule)!!.setOnClickListener( FemalePhotoRuleClickListener(this))
        val headView = layoutInflater.inflate(R.layout.add_female_head,null,true)
        val footView = layoutInflater.inflate(R.layout.add_female_foot,null,true)
        // The lazy adapter can outlive the view, so this guard stops a repeated initData from
        // adding a second header and footer.
        if(mAdapter.headerLayoutCount==0){
            mAdapter.addFooterView(footView)
            mAdapter.addHeaderView(headView)
        }
        // Drops are allowed only onto filled slots. With the header at 0 and 3 photos, targets 1–3
        // are accepted and empty slots are refused.
        val mItemTouchHelper = ItemTouchHelper(object : DragAndSwipeCallback(mAdapter.draggableModule) {
            override fun canDropOver(recyclerView: RecyclerView, current: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                Log.e("拖拽", "是否可以拖")
                //获取目标位置
                return target.layoutPosition != -1 && target.layoutPosition <= countUploadedPhotos()
            }

        })
        mItemTouchHelper.attachToRecyclerView(requireView().findViewById<RecyclerView>(R.id.recycler_view)!!);
        mAdapter.draggableModule.setOnItemDragListener(PhotoDragListener(this))
        // The grid starts with five empty placeholder slots.
        val list  = mutableListOf<MultilImage>()
        list.add(MultilImage())
        list.add(MultilImage())
        list.add(MultilImage())
        list.add(MultilImage())
        list.add(MultilImage())
        mAdapter.setList(list)

        mAdapter.setOnItemChildLongClickListener(PhotoChildLongClickListener(this,mItemTouchHelper))
        mAdapter.setOnItemChildClickListener(PhotoChildClickListener(this))
    }

    /**
     * Lets the listener classes advance through the parent's next, skipping this override's
     * checks.
     */
    internal fun callSuperNext(){
        super.next()
    }

    // Exposes the parent's protected request to the listeners of this screen.
    internal fun completeDataRequest(): CompleteDataRequest = completeRequest

    override fun next() {
        //未上传头像先弹出一个提醒弹窗
        if (noAvatar&&countUploadedPhotos()==0){
            CommonDialog.showWithCat(
                childFragmentManager,
                AvatarUploadDialogListener(this),
                "上传本人2张照片可以收获更多搭讪!",
                "稍后再说",
                "立即上传",
                CommonDialog.CAT_TYPE.TYPE_SELECT_SEX,
                false,
            )
        }else if(countUploadedPhotos()==0){
            ToastUtil.showToast("请上传清晰的照片")
        }else{
            // Only the URLs of filled slots are sent, in grid order. PhotoUploadCallback relies on
            // that order to match the returned ids.
            val request = AddRegisterUploadFileRequest()
            val urlList = arrayListOf<String>()
            mAdapter.data.forEach {
                if(!it.ossClipUrl.isNullOrEmpty()){
                    urlList.add(it.ossClipUrl!!)
                }
            }
            request.file_url = urlList
            request.height = 1500
            request.width = 1000
            startTask(request, PhotoUploadCallback(this))
        }
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode == Activity.RESULT_OK&&requestCode  == pickRequestCode&& data != null){
            // The picker returns its picks as a serializable list stored under "url".
            val images = data.getSerializableExtra("url")as MutableList<MultilImage>
            addImages(images)
        }

    }


    override fun eventName(): String {
        return "1263"
    }


    /**
     * i is a data index. Removing a photo from five filled slots leaves four, and one empty slot
     * is added to make five again.
     */
    internal fun removePhoto(i:Int){
        val images = mutableListOf<MultilImage>()
        val data = mAdapter.data
        data.removeAt(i)
        images.addAll(data)
        if(images.size<5){
            images.add(MultilImage())
        }
        mAdapter.setList(images)

    }

    /**
     * Doesn't write to the request. It records the avatar flags, keeps the previous avatarId when
     * the response has none, and returns uploaded.
     */
    override fun fillRequest(response: LoginResponse?, request: CompleteDataRequest?): Boolean {
        noAvatar = response?.data?.version?.no_avatar == 1
        avatarId = response?.data?.version?.sex1_avatar_id?:avatarId
        return uploaded
    }

    /**
     * Rebuilds the list from the filled slots followed by the new images, then pads it to five. If
     * the last slot is filled and there are fewer than 21, one empty slot is added. Example: 4
     * filled plus 2 new with URLs gives 6, and the filled last slot adds one more, making 7.
     */
    fun addImages(newImages:MutableList<MultilImage>){

        val adapterDate = mAdapter.data
        val currentImages = mutableListOf<MultilImage>()
        adapterDate.forEach{
            if(!it.ossClipUrl.isNullOrEmpty()){
                currentImages.add(it)
            }
        }
        currentImages.addAll(newImages)
        for(p in 1..5){
            if(currentImages.size<p){
                currentImages.add(MultilImage())
            }
        }

        val last = currentImages.last()
        if(!last.ossClipUrl.isNullOrEmpty()&&currentImages.size<21){
            currentImages.add(MultilImage())
        }
        mAdapter.setList(currentImages)
    }

    /**
     * Counts slots with a non-empty ossClipUrl. Because filled slots come first, this is also the
     * index of the first empty slot.
     */
    internal fun countUploadedPhotos():Int{
        var count = 0
        mAdapter.data.forEach {
            if(!it.ossClipUrl.isNullOrEmpty()){
                count++
            }
        }
        return count
    }

    override fun getStep() = 7


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
