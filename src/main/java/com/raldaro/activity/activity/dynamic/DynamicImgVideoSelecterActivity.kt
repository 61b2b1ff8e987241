/*
 * Runs the screen for picking images or videos for a dynamic post. ARouter fills the four extras,
 * and initData then builds the tab titles and a matching fragment list for the pager. uploadImages
 * gives each selected image a UUID file name with its detected extension, shows the loading dialog
 * and passes the list to FileUploader. dispatchCheckFiles sends the images' ossUrl values in a
 * CheckFileRequest, or closes the screen when the list yields none.
 */
package com.raldaro.activity.activity.dynamic

import android.graphics.BitmapFactory
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.raldaro.activity.R
import com.raldaro.activity.activity.BaseActivity
import com.raldaro.activity.activity.upload.MultilImage
import com.raldaro.activity.network.reqeust.CheckFileRequest
import com.raldaro.activity.utils.FileUploader
import app.util.AppUtils
import app.util.Logger
import kotlinx.android.synthetic.main.activity_dynamic_img_video_selector.*
import java.io.File
import kotlin.jvm.JvmField

@Route(path = "/RouterPathConstants/DynamicImgVideoSelecterActivity")
class DynamicImgVideoSelecterActivity : BaseActivity() {
    /**
     * Chooses the tab set in initData: 0 builds photo and video tabs, 1 builds only photos, 2
     * builds only videos, and any other value binds no pager.
     */
    @JvmField
    @Autowired(name = "name")
    var mediaType:Int = 0
    @JvmField
    @Autowired(name = "check")
    var jumpToVideo:Boolean = false
    @JvmField
    @Autowired(name = "data")
    var dataMode:Int = 0
    @JvmField
    @Autowired(name = "from")
    var fromSource = ""

    /**
     * Requires fromSource to hold a decimal integer string, because toInt throws
     * NumberFormatException otherwise, including for the empty default.
     */
    fun getFromSourceId() : Int {
        return fromSource.toInt()
    }

    private val allTabTitles = arrayOf(" 照片  ", " 视频  ")
    private val imageTabTitles = arrayOf(" 照片  ")
    private val videoTabTitles = arrayOf(" 视频  ")
    override fun getLayoutId(): Int {
        return R.layout.activity_dynamic_img_video_selector
    }

    override fun shouldInitModuleTwo() : Boolean {
        return true
    }

    override fun initData() {
        super.initData()
        // In each branch the titles array and the fragment list have the same order and length, so
        // the adapter pairs title i with fragment i.
        when(mediaType){
            0->{
                tab_layout.setTabTitles(allTabTitles)
                arrayListOf<Fragment>(DynamicUploadImgFragment(), DynamicUploadVideoFragment()).run {
                    tab_layout.bindViewPager(view_pager, DynamicMediaSelectorVpAdapter(supportFragmentManager,
                            allTabTitles, this))
                }

            }
            1->{
                tab_layout.setTabTitles(imageTabTitles)
                arrayListOf<Fragment>(DynamicUploadImgFragment()).run {
                    tab_layout.bindViewPager(view_pager, DynamicMediaSelectorVpAdapter(supportFragmentManager, imageTabTitles, this))
                }

            }
            2->{
                tab_layout.setTabTitles(videoTabTitles)
                arrayListOf<Fragment>(DynamicUploadVideoFragment()).run {
                    tab_layout.bindViewPager(view_pager, DynamicMediaSelectorVpAdapter(supportFragmentManager, videoTabTitles, this))
                }
            }
        }
        // Index 1 is the video fragment only in the two-tab layout, so jumpToVideo is ignored for
        // the single-tab modes.
        if (jumpToVideo && mediaType == 0) {
            view_pager.currentItem = 1
        }
    }


    override fun loadingMessage(): String {
        return "上传检测中"
    }

    override fun onBackPressed() {
        super.onBackPressed()
        postEvent(DismissEvent(true))
    }

    /**
     * 选中图片
     */
    fun uploadImages(images:ArrayList<MultilImage>)
    {
        // Assigns names before the upload starts, so every uploaded file gets a new unique name
        // rather than its local file name.
        for (data in images) {
            val file = File(data.path)
            data.name = AppUtils.generateUuid() + getImageExtension(file.getPath())
        }
        Logger.log("begin upload start ")


        showLoading(false, false)

        FileUploader.getInstance().uploadFiles(this, FileUploadCallback(this, images), images)
    }

    // 根据图片的 MIME 类型得出扩展名，无法识别时默认 .jpg
    private fun getImageExtension(path: String) : String {
        // Setting inJustDecodeBounds reads only the image header, which fills outMimeType without
        // allocating pixels.
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        val type = options.outMimeType
        // For example, "image/png" drops its six-character prefix and becomes ".png", while an
        // unreadable file gives a null type and falls back to ".jpg".
        return if (TextUtils.isEmpty(type)) {
            ".jpg"
        } else {
            // 去掉 "image/" 前缀
            ".${type.substring(6)}"
        }
    }

    fun dispatchCheckFiles(list: ArrayList<MultilImage>) {
        val urls = ArrayList<String>()
        for (sizeOfImage in list) {
            urls.add(sizeOfImage.ossUrl)
        }
        // With no URLs to check, the dialog from uploadImages is hidden and the activity finishes
        // with result 0, which is Activity.RESULT_CANCELED.
        if (urls.isEmpty()) {
            hideLoadingDialog()
            setResult(0)
            finish()
            return
        }
        val checkFileRequest = CheckFileRequest()
        checkFileRequest.file_url = urls
        sendRequest(checkFileRequest, SelectedImageCheckCallback(this, list))

    }
}
