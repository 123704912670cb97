package com.solnevik.sleep.pages.hostel

import com.solnevik.sleep.beans.resp.DecorResult
import com.solnevik.sleep.beans.resp.RoomStyleDetailResult

// Counts one more use for every decor item that the chosen style contains.
internal fun RoomFragment.applyOneKeyDressUp(data: RoomStyleDetailResult.DetailsData) {
    // Does nothing when no decor dialog exists.
    val dialog = decorDialog ?: return
    val ids = data.itemData.map { it.itmesId }
    val allDetails = ArrayList<DecorResult.DetailsData>()
    for (category in dialog.categories) {
        allDetails.addAll(category.detailsData)
    }
    // A duplicated id in the style counts once, but an item listed in several categories counts in
    // each.
    allDetails.forEach { details ->
        if (ids.contains(details.id)) {
            details.addUseNum()
        }
    }
    dialog.refreshItems()
}
