/*
 * Shows a user's detail card as a vertical RecyclerView list and keeps the host's chat and gift
 * icons and the adapter's thumbnail in step with scrolling. initData must run first: it creates
 * mAdapter, which the scroll listener and other users of the fragment rely on. Card data is
 * requested through requestCardNext, requestAlumList and requestDynamicList; each starts a task
 * with a callback that keeps the earlier results, so the dynamic-list callback holds the card
 * data, the album and the dynamic list together. buildItems turns those three results into the
 * typed DataEntity rows the adapter renders.
 */
package com.raldaro.activity.activity.detailcard.homerecommend

import android.text.TextUtils
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.DensityUtil
import com.business.adapter.DataEntity
import com.business.base.RootFragment
import com.raldaro.activity.R
import com.raldaro.activity.activity.MainActivity
import com.raldaro.activity.network.reqeust.AlumListRequest
import com.raldaro.activity.network.reqeust.CardNextRequest
import com.raldaro.activity.network.reqeust.DynamicListRequest
import com.raldaro.activity.network.response.AlumListResponse
import com.raldaro.activity.network.response.AlumListResponse.ItemData
import com.raldaro.activity.network.response.CardNextResponse
import com.raldaro.activity.network.response.DynamicListResponse
import com.raldaro.activity.utils.RvScrollHideHelper
import kotlinx.android.synthetic.main.fragment_user_male_card.*

class UserMaleCardFragment : RootFragment {


    // Both icons stay null when the no-argument constructor is used, and the scroll listener then
    // skips the icon swaps through its ?. calls.
    internal var giftView: ImageView? = null
    internal var chatView: ImageView? = null

    constructor()

    constructor(
        chatView: ImageView,
        giftView: ImageView
    ) : this() {
        this.chatView = chatView;
        this.giftView = giftView

    }



    // Set only in initData; reading it earlier throws UninitializedPropertyAccessException.
    internal lateinit var mAdapter: UserMaleCardRvAdapter

    override fun initData() {
        super.initData()

        // The host activity must be an AppCompatActivity, or this cast throws.
        mAdapter = UserMaleCardRvAdapter(childFragmentManager, activity as AppCompatActivity)

        val recyclerView = rv_list

        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = mAdapter
        // Only a MainActivity host gets its tab layout and invite image hidden on scroll; other
        // hosts skip the helper.
        if (activity is MainActivity) {
            val instance = RvScrollHideHelper.instance;
            instance.hideOnScroll(
                recyclerView,
                (activity as MainActivity).tabLayout,
                (activity as MainActivity).iv_invite
            )
        }

        rv_list
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)


                    //判断第几个item，第0个item才显示图片
                    val mlinearlayoutManager = rv_list.layoutManager as LinearLayoutManager
                    // Returns NO_POSITION (-1) when nothing is laid out, which falls into the
                    // collapsed branch below.
                    val i = mlinearlayoutManager.findFirstVisibleItemPosition();


                    // Any first item other than 0 means the header has scrolled off, so the icons
                    // turn black and the thumbnail is fixed at 40dp; the return skips the offset
                    // math.
                    if (i != 0) {

                        chatView?.setImageResource(R.drawable.card_chat_black)
                        giftView?.setImageResource(R.drawable.card_chat_gift_black)
                        val view1 = mAdapter.thumbnail
                        view1?.let {
                            val updateParams = it.layoutParams
                            it.layoutParams =
                                updateParams.apply { this.height = DensityUtil.dp2px(40f) }
                        }
                        return


                    }


                    val view = mlinearlayoutManager.findViewByPosition(i);
                    view?.let {


                        // The first child's top goes negative as it scrolls up, so negating it
                        // gives the scrolled distance in pixels.
                        val top = -it.top

                        // The two branches meet at the threshold: 110dp minus 70dp of scroll is
                        // the same 40dp the collapsed branch sets. For example, at 30dp scrolled
                        // the thumbnail is 80dp with white icons.
                        if (top > DensityUtil.dp2px(70f)) {
                            chatView?.setImageResource(R.drawable.card_chat_black)
                            giftView?.setImageResource(R.drawable.card_chat_gift_black)
                            val view = mAdapter.thumbnail
                            view?.let {
                                val updateParams = it.layoutParams
                                it.layoutParams =
                                    updateParams.apply { this.height = DensityUtil.dp2px(40f) }
                            }
                        } else {

                            // Set the height is getting the smaller_
                            chatView?.setImageResource(R.drawable.card_chat_white)
                            giftView?.setImageResource(R.drawable.card_chat_gift_white)
                            val view = mAdapter.thumbnail
                            view?.let {
                                val updateParams = it.layoutParams
                                it.layoutParams =
                                    updateParams.apply { this.height = DensityUtil.dp2px(110f) - top }
                            }
                        }
                    }

                }
            })
    }

    override fun layoutId(): Int {
        return R.layout.fragment_user_male_card
    }

    // The ?. call makes this a no-op while the synthetic view is not available.
    fun scrollToTop() {
        rv_list?.scrollToPosition(0)
    }

    fun requestCardNext(
        result: (CardNextResponse.Data?) -> Unit,
        pre_uid: Int,
        type: Int
    ) {
        // pre_uid and type go both into the request and into the callback, so the callback knows
        // which request produced the response.
        val request = CardNextRequest();
        request.pre_uid = pre_uid
        request.type = type
        startTask(
            request,
            CardNextCallback(
                this,
                pre_uid,
                type,
                result
            )
        )
    }

    /**
     * 获取相册列表
     */
    internal fun requestAlumList(
        data: CardNextResponse.Data,
        result: (CardNextResponse.Data?) -> Unit
    ) {
        // The target is the card's user; from_type and visit_from are fixed at 1.
        val request = AlumListRequest()
        request.from_type = 1
        request.visit_from = 1
        request.target_uid = data.user_info.id
        startTask(
            request,
            AlumListCallback(
                this, data,
                result
            )
        )
    }

    /**
     * 获取最新动态列表
     */
    internal fun requestDynamicList(
        data: CardNextResponse.Data,
        response: AlumListResponse,
        result: (CardNextResponse.Data?) -> Unit
    ) {
        val request = DynamicListRequest()
        // Page 1 with size 1 asks for at most the single newest dynamic.
        request.pageIndex = 1
        request.pageSize = 1
        request.from_type = "4"
        request.target_uid = data.user_info.id
        startTask(
            request,
            UserCardRefreshCallback(
                this,
                data,
                response,
                result
            )
        )
    }

    // Row order is always pictures (type 1), user info (2), optional signature (3), interests (5),
    // videos (4), dynamics (6), with type 7 rows carrying an empty payload as separators and
    // trailing filler.
    internal fun buildItems(
        data: CardNextResponse.Data,
        photos: AlumListResponse,
        dynamicResponse: DynamicListResponse
    ): Collection<DataEntity> {
        val dataItems: MutableList<DataEntity> = ArrayList()
        val pictures = ArrayList<ItemData>()
        val videos = ArrayList<ItemData>()
        val list = photos.data.list
        // file_type 1 goes to pictures and 2 to videos, and other types are dropped; kept items
        // are stamped with the card user's id in place.
        list.forEach {
            when (it.file_type) {
                1 -> {
                    it.userId = data.user_info.id
                    pictures.add(it)
                }
                2 -> {
                    it.userId = data.user_info.id
                    videos.add(it)
                }

            }
        }


        // The pictures and user-info rows are added even when the album is empty.
        dataItems.add(
            DataEntity(
                1,
                pictures
            )
        )
        dataItems.add(
            DataEntity(
                2,
                data.user_info
            )
        )
        // TextUtils.isEmpty treats null as empty, so a missing signature adds no row.
        if (!TextUtils.isEmpty(data.user_info.signature)) {

            dataItems.add(
                DataEntity(
                    3,
                    data.user_info.signature
                )
            )
        }

        // Each optional section is preceded by one type 7 separator.
        if (!data.user_info.information.interest.isEmpty()) {

            dataItems.add(DataEntity(7, ""))
            dataItems.add(DataEntity(5, data.user_info.information))
        }
        if (!videos.isEmpty()) {
            dataItems.add(DataEntity(7, ""))
            dataItems.add(DataEntity(4, videos))
        }


        // 最新动态历史数据
        val dynamicList = dynamicResponse.data.list
        // A non-empty dynamic list adds its row followed by six more type 7 rows.
        if (!dynamicList.isEmpty()) {
            dataItems.add(DataEntity(7, ""))
            dataItems.add(DataEntity(6, dynamicList))
            dataItems.add(DataEntity(7, ""))
            dataItems.add(DataEntity(7, ""))
            dataItems.add(DataEntity(7, ""))
            dataItems.add(DataEntity(7, ""))
            dataItems.add(DataEntity(7, ""))
            dataItems.add(DataEntity(7, ""))
        }
        // These six type 7 rows are always appended. For example, with no signature, interests,
        // videos or dynamics, the list has 2 + 6 = 8 rows.
        dataItems.add(DataEntity(7, ""))
        dataItems.add(DataEntity(7, ""))
        dataItems.add(DataEntity(7, ""))
        dataItems.add(DataEntity(7, ""))
        dataItems.add(DataEntity(7, ""))
        dataItems.add(DataEntity(7, ""))
        return dataItems

    }


    // Builds a picture-type item (file_type 1, status 0) from the user's avatar URL; it always
    // returns a new item.
    fun createAvatarItem(userDetailResponse: CardNextResponse.Data): ItemData? {
        val item = ItemData()
        item.file_type = 1
        item.url = userDetailResponse.user_info.avatar_url
        item.status = 0
        return item
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
