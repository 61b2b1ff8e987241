/*
 * Runs once card data comes back: it hands the data, which may be null, to the home fragment, then
 * scrolls the card fragment back to the top.
 */
package com.raldaro.activity.activity.detailcard.homerecommend

import com.raldaro.activity.network.response.CardNextResponse

// 重新获取卡片数据后的回调
internal class HomeCardFragmentRegetCardDataInlinedLetLambda1(
    private val fragment: UserMaleCardFragment,
    private
    val homeFragment: HomeCardFragment
) : (CardNextResponse.Data?) -> Unit {
    override fun invoke(data: CardNextResponse.Data?) {
        homeFragment.updateCardView(data)
        fragment.scrollToTop()

    }

 }
