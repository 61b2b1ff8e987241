package com.raldaro.activity.activity.detail;

/**
 * Missing from the sources: the owner of ActionCallback and BlockCallback, which read only its blockType, the
 * BlockAction they post once a block request succeeds. Nothing in the tree creates it; the page blocks through
 * CommonDetailActivity.onBlock.
 */
class UserActionHelper {
    static int blockType = BlockAction.TYPE_FIRST;
}
