/*
 * Models a response decoded with kotlinx.serialization: lists of detail and icon entries, plus a
 * color entry type; every field has a default, so absent keys decode to it.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class FocusTitleResult(
	val detailsData: List<DetailsData> = listOf(),
	val iconData: List<IconData> = listOf()
) {
	@Serializable
	data class IconData(
		val id: Int = 0,
		val value: String = ""
	) {
		/**
		 * Declared in the body rather than the constructor, so the data-class equals, hashCode and
		 * copy ignore this flag.
		 */
		var isSelect = false
	}

	@Serializable
	data class ColorData(
		val id: Int = 0,
		val isUse: Boolean = false,
		val value: String = ""
	)

	@Serializable
	data class DetailsData(
		val id: Long = 0,
		val name: String = "",
		val colorId: Int = 0,
		val colorValue: String = "",
		val iconId: Int = 0,
		val iconValue: String = "",
		val planSeconds: Int = 0,
	)

}
