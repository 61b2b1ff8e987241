/*
 * A list item entity whose item type is always 0.
 */
package com.raldaro.activity.activity.dynamic

import com.chad.library.adapter.base.entity.MultiItemEntity

class DefaultMultiItemEntity : MultiItemEntity {
	override val itemType: Int get() {
		return 0
	}
}
