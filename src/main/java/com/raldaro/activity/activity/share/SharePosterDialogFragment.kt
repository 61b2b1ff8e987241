/*
 * Shows a bottom-sheet dialog that holds a pager of posters and six share buttons: WeChat chat,
 * WeChat timeline, QQ, Weibo, save to gallery and copy link. On creation it binds the buttons and
 * starts a poster-share request that is handled by PosterShareCallback. A click either reuses the
 * bitmap cached for the current pager page or inflates a poster view and hands the cover load to
 * PosterImageCallback. onHandleMessage renders and caches that view when the message is
 * MSG_SAVE_IMAGE, then acts on the button id carried in msg.obj. After the first resume, any later
 * resume closes the dialog, such as on returning from a share target.
 */
package com.raldaro.activity.activity.share

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Message
import android.provider.MediaStore
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.core.analytics.Analytics
import app.core.analytics.EventBuilder
import app.image.load.ImageLoader
import app.image.share.ShareHelper
import app.route.params.RouteParams
import app.lifecycle.AppContext
import app.util.BitmapUtils
import app.util.DensityUtil
import app.util.ToastUtils
import com.business.aop.annotation.TryCatchHandler
import com.business.base.RootDialogFragment
import com.business.navigation.Router
import com.raldaro.activity.R
import com.raldaro.activity.activity.BaseActivity
import com.raldaro.activity.activity.detail.ShareResultHandler
import com.raldaro.activity.network.ApiUrls.DocumentApi
import com.raldaro.activity.network.reqeust.EmptyRequest
import com.raldaro.activity.network.response.PosterShareResponse
import com.raldaro.activity.utils.AppHelper
import com.raldaro.activity.utils.QrCodeUtils
import com.raldaro.activity.widget.gallery.BannerViewPager
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError

/**
 * Implements IUiListener so that shareToQQ can report its result back to this fragment.
 */
class SharePosterDialogFragment : RootDialogFragment(), View.OnClickListener, IUiListener {


    private lateinit var llCircle: LinearLayout
    private lateinit var llWechat: LinearLayout
    private lateinit var llQq: LinearLayout
    private lateinit var llSina: LinearLayout
    private lateinit var llSave: LinearLayout
    private lateinit var llLink: LinearLayout
    /**
     * Bitmap that the next share action sends; it is set from the cache or by rendering shareView.
     */
    var posterBitmap: Bitmap? = null
    /**
     * Poster view inflated by createShareView; onHandleMessage renders it when the message is
     * MSG_SAVE_IMAGE.
     */
    var shareView: View? = null
    /**
     * Only the second show overload sets this; onComplete reports success only when it is true.
     */
    private var fromActivity: Boolean = false
    /**
     * Clicks are ignored while this is null, and the poster fields and the copied link are read
     * from it.
     */
    var posterShare: PosterShareResponse? = null

    // Message ids: render the poster view first, or share an already rendered poster
    val MSG_SAVE_IMAGE = 1
    val MSG_SHARE_DELAYED = 2

    // Rendered poster bitmaps keyed by pager position
    private val posterCache: MutableMap<Int, Bitmap?> = LinkedHashMap()


    /**
     * Its currentPosition indexes both posterCache and imagePaths.
     */
    lateinit var viewPager: BannerViewPager

    override fun layoutId(): Int {
        return R.layout.dialog_poster_share
    }

    /**
     * With a cached bitmap, the click posts MSG_SHARE_DELAYED with the button id after 100 ms.
     * Otherwise it only builds the view and passes the id on. The share then happens when a
     * message reaches onHandleMessage.
     */
    override fun onClick(v: View?) {
        if (posterShare == null) {
            return
        }
        val resId = v?.id
        if (posterCache[viewPager.currentPosition] != null) {
            posterBitmap = posterCache[viewPager.currentPosition]
            sendMessageDelay(MSG_SHARE_DELAYED, resId, 100)
        } else {
            shareView = createShareView(resId)

        }
    }

    override fun onDialogCreated(dialog: Dialog?) {
        super.onDialogCreated(dialog)
        // Makes the dialog full width and content height, and pins it to the bottom of the screen.
        dialog?.window?.let { window ->
            val params = window.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = params
            window.setGravity(Gravity.BOTTOM)
        }
        dialog?.let { dialog ->
            viewPager = dialog.findViewById(R.id.vp_poster)!!
            llCircle = dialog.findViewById(R.id.ll_circle)!!
            llWechat = dialog.findViewById(R.id.ll_wechat)!!
            llQq = dialog.findViewById(R.id.ll_qq)!!
            llSina = dialog.findViewById(R.id.ll_sina)!!
            llSave = dialog.findViewById(R.id.ll_save)!!
            llLink = dialog.findViewById(R.id.ll_link)!!
            llCircle.setOnClickListener(this)
            llWechat.setOnClickListener(this)
            llQq.setOnClickListener(this)
            llSina.setOnClickListener(this)
            llSave.setOnClickListener(this)
            llLink.setOnClickListener(this)

        }
        // Starts the request only after the views and listeners are in place.
        startTask(EmptyRequest(DocumentApi.documentPosterShare), PosterShareCallback(this))
        // Weibo is shown only when Router.openPath succeeds for the Weibo route. INVISIBLE keeps
        // the button's slot in the row, unlike GONE.
        llSina.visibility =
            if (Router.openPath(activity, "/RouterPathConstants/WeiboShareActivity")) {
                View.VISIBLE
            } else View.INVISIBLE

    }

    @SuppressLint("UseRequireInsteadOfGet")
    public override fun onHandleMessage(msg: Message?) {
        super.onHandleMessage(msg)
        if (msg?.what == MSG_SAVE_IMAGE) {
            posterBitmap = toBitmap(shareView!!)
            posterCache[viewPager.currentPosition] = posterBitmap
        }
        val positionEvent = EventBuilder.create()
        positionEvent.put("position", viewPager.currentPosition.toString())
        Analytics.getInstance().trackClick("4004", positionEvent)
        // msg.obj holds the clicked button id. An id that matches no branch is still tracked but
        // shares nothing.
        when (msg?.obj) {
            R.id.ll_link -> {
                // Copies the user's url from posterShare; a missing posterShare or url gives a
                // null clip text.
                copyToClipboard(posterShare?.data?.userInfo?.url, activity!!)
                Analytics.getInstance().trackClick("4009")
            }
            // Shares to a WeChat chat. The thumbnail is the poster resized to 198 by 272, and the
            // transaction id is made distinct by the current time.
            R.id.ll_wechat ->{
                //微信分享
                val imageObject = WXImageObject()
                imageObject.setImagePath(
                    ShareHelper.getShareUri(
                        activity!!,
                        posterBitmap
                    )
                )
                val mediaMessage = WXMediaMessage()
                mediaMessage.mediaObject = imageObject
                mediaMessage.setThumbImage(BitmapUtils.resize(posterBitmap, 198f, 272f))
                val req = SendMessageToWX.Req()
                req.message = mediaMessage
                req.transaction = "webpage" + System.currentTimeMillis()
                req.scene = SendMessageToWX.Req.WXSceneSession
                AppHelper.getWxApi().sendReq(req)
                val event = EventBuilder.create()
                event.put("position", "2")
                Analytics.getInstance().trackClick("4005", event)
            }
            // Same as the chat branch but uses the timeline scene, and the context comes from
            // context instead of activity.
            R.id.ll_circle ->{
                val imageObject = WXImageObject()
                imageObject.setImagePath(ShareHelper.getShareUri(context!!, posterBitmap))
                val mediaMessage = WXMediaMessage()
                mediaMessage.mediaObject = imageObject
                mediaMessage.setThumbImage(BitmapUtils.resize(posterBitmap, 198f, 272f))
                val req = SendMessageToWX.Req()
                req.message = mediaMessage
                req.transaction = "webpage" + System.currentTimeMillis()
                req.scene = SendMessageToWX.Req.WXSceneTimeline
                AppHelper.getWxApi().sendReq(req)
                val event = EventBuilder.create()
                event.put("position", "2")
                Analytics.getInstance().trackClick("4006", event)
            }
            R.id.ll_sina -> {
                // Scales the poster to 60 percent before saving it, so 1080 by 1920 becomes 648 by
                // 1152. The posterBitmap!! calls throw if no poster was rendered.
                val sharePath = ShareHelper.getSharePath(
                    AppContext.getApplication()!!,
                    BitmapUtils.resize(
                        posterBitmap,
                        posterBitmap!!.width * 0.6f,
                        posterBitmap!!.height * 0.6f
                    )
                )
                val bundle = Bundle()
                bundle.putString("sharePath", sharePath)
                // The saved path reaches the Weibo route through the "sharePath" bundle entry.
                val routeParams = RouteParams("/RouterPathConstants/WeiboShareActivity")
                routeParams.nameParam=bundle
                Router.navigate(
                    routeParams
                )
                val event = EventBuilder.create()
                event.put("position", "2")
                Analytics.getInstance().trackClick("4008", event)
            }

            R.id.ll_save -> {
                saveImageToGallery(context, posterBitmap)
            }
            R.id.ll_qq -> {
                val event = EventBuilder.create()
                event.put("position", "2")
                Analytics.getInstance().trackClick("4007", event)
                // QQ share: image type, QZone entry hidden
                val bundle = Bundle()
                bundle.putInt("req_type", 5)
                bundle.putString(
                    "imageLocalUrl",
                    ShareHelper.getSharePath(
                        context!!,
                        posterBitmap
                    )
                )
                bundle.putInt("cflag", 2)
                // The result arrives in onComplete, onCancel or onError of this fragment.
                AppHelper.getTencent().shareToQQ(activity, bundle, this)
            }
        }
    }


    /**
     * Marks the resume that comes from the dialog's own first show.
     */
    private var firstResume = true

    /**
     * The first resume only clears the flag. Every later resume dismisses the dialog, for example
     * after the user comes back from an external share app.
     */
    override fun onResume() {
        super.onResume()
        if (!firstResume) {
            dismiss()
        }
        firstResume = false
    }

    /**
     * Ignores its arguments and always applies STYLE_NORMAL with the bottom_dialog theme.
     */
    override fun setStyle(style: Int, theme: Int) {
        super.setStyle(STYLE_NORMAL, R.style.bottom_dialog)
    }

    /**
     * Needs one entry for each pager page, because createShareView indexes it by currentPosition
     * and a missing entry throws.
     */
    var imagePaths: MutableList<Any> = ArrayList()

    /**
     * Inflates the poster with no parent and fills in the nickname, avatar and a 200 dp QR code of
     * the user's url. The cover loads asynchronously: the view is returned before the image
     * arrives, and PosterImageCallback receives the views and the button id. If posterShare is
     * null, an unfilled layout is returned.
     */
    private fun createShareView(resId: Int?): View {
        val view =
            LayoutInflater.from(context).inflate(R.layout.share_image_layout, null)
        val ivCode: ImageView = view.findViewById(R.id.iv_code)!!
        val qrvCover: QMUIRadiusImageView = view.findViewById(R.id.rv_cover)!!
        val ivAvater: QMUIRadiusImageView = view.findViewById(R.id.iv_avatar)!!
        val tvName: TextView = view.findViewById(R.id.tv_name)!!
        posterShare?.let { poster ->
            tvName.text = poster.data.userInfo.nickname
            ImageLoader.load(
                ivAvater,
                poster.data.userInfo.avatar_url
            )
            ivCode.setImageBitmap(
                QrCodeUtils.createQrCode(
                    poster.data.userInfo.url,
                    DensityUtil.dp2px(200f),
                    DensityUtil.dp2px(200f),
                    null
                )
            )
            ImageLoader.loadBitmap<Bitmap>(
                context,
                imagePaths[viewPager.currentPosition],
                PosterImageCallback(
                    this,
                    tvName,
                    ivAvater,
                    ivCode,
                    qrvCover,
                    resId
                )
            )
        }
        return view
    }


    @TryCatchHandler
    fun saveImageToGallery(context: Context?, bmp: Bitmap?) {
        try {
            val fileName = System.currentTimeMillis().toString() + ".jpg"
            val values = ContentValues()
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
            } else {
                values.put(
                    MediaStore.MediaColumns.DATA,
                    Environment.getExternalStorageDirectory()
                        .path + "/" + Environment.DIRECTORY_DCIM + "/" + fileName
                )
            }
            val uri =
                context?.contentResolver?.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            uri?.let {
                val os = context!!.contentResolver.openOutputStream(uri)
                if (os != null) {
                    // A null bitmap writes nothing, yet the success toast still appears.
                    bmp?.compress(Bitmap.CompressFormat.JPEG, 100, os)
                    os.close()
                    ToastUtils.showToast("邀请海报已保存，可在相册中查看")
                } else {
                    ToastUtils.showToast("保存失败")
                }
            }
        } catch (ignored: Exception) {

        }
    }

    /**
     * Measures at exactly the screen width and up to the screen height, then lays the view out at
     * its measured size. The cache is copied into a new bitmap before the drawing cache is
     * destroyed.
     */
    fun toBitmap(view: View): Bitmap? {
        view.isDrawingCacheEnabled = true
        view.buildDrawingCache()
        view.layout(0, 0, DensityUtil.getScreenWidth(), DensityUtil.getScreenHeight())
        view.measure(
            View.MeasureSpec.makeMeasureSpec(
                DensityUtil.getScreenWidth(),
                View.MeasureSpec.EXACTLY
            ),
            View.MeasureSpec.makeMeasureSpec(
                DensityUtil.getScreenHeight(),
                View.MeasureSpec.AT_MOST
            )
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(view.drawingCache)
        view.isDrawingCacheEnabled = false
        view.destroyDrawingCache()
        return bitmap
    }

    /**
     * Any exception from the clipboard service shows the failure toast instead of the copied
     * toast.
     */
    fun copyToClipboard(url: String?, context: Context) {
        try {
            val clipboardManager =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val mClipData = ClipData.newPlainText("Label", url)
            clipboardManager.setPrimaryClip(mClipData)
            ToastUtils.showToast("邀请链接已复制，可粘贴发给好友")
        } catch (e: Exception) {
            ToastUtils.showToast("复制失败,请手动输入")
        }
    }

    /**
     * Forwards QQ success to ShareResultHandler only for dialogs opened with fromActivity true. It
     * casts the host activity to BaseActivity.
     */
    override fun onComplete(o: Any?) {
        if (fromActivity) {
            ShareResultHandler.getInstance().onShareSuccess(activity as BaseActivity?)
        }
    }

    /**
     * QQ cancel and error results are ignored.
     */
    override fun onCancel() {}
    override fun onError(uiError: UiError?) {}

    companion object {
        /**
         * Turns ShareResultHandler off before showing; the dialog is tagged with the
         * ShareDialogFragment class name.
         */
        fun show(fm: FragmentManager) {
            val instance = SharePosterDialogFragment()
            ShareResultHandler.enabled = false
            instance.show(fm, ShareDialogFragment::class.java.name)
        }

        /**
         * Sets ShareResultHandler's enabled flag and index before showing, so they hold by the
         * time a share completes.
         */
        fun show(fm: FragmentManager, fromActivity: Boolean, sharePosition: Int) {
            val instance = SharePosterDialogFragment()
            ShareResultHandler.enabled = fromActivity
            ShareResultHandler.index = sharePosition
            instance.fromActivity = fromActivity
            instance.show(fm, ShareDialogFragment::class.java.name)

        }

    }
}
