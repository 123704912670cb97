/*
 * Gives the create-dormitory page's generated binding fields the shorter names its page reads them
 * by, each getter returning the same view; the last two instead look their view up by id under the
 * root on every read.
 */
package com.solnevik.sleep.pages.dormitory

import android.view.View
import com.solnevik.sleep.R
import databinding.ActivityCreateDormitoryBinding

// The create page's views under the names CreateDormitoryActivity reads them by.

val ActivityCreateDormitoryBinding.cbCommand get() = checkBoxCommand
val ActivityCreateDormitoryBinding.etCommand get() = etSetCommand
val ActivityCreateDormitoryBinding.etName get() = etDormitoryName
val ActivityCreateDormitoryBinding.rvPeopleNum get() = rvPeople
val ActivityCreateDormitoryBinding.rvTags get() = rvTag
val ActivityCreateDormitoryBinding.tvGoldNum get() = tvGoldPrice
val ActivityCreateDormitoryBinding.tvTipNum get() = tvTipPrice
val ActivityCreateDormitoryBinding.tvNoticeCount get() = tvRemainCount
/**
 * The view is typed only as View, and a layout without this id makes the read fail at runtime.
 */
val ActivityCreateDormitoryBinding.ivVip: View get() = root.findViewById(R.id.ivVip)
val ActivityCreateDormitoryBinding.viewOpenCmdLine: View get() = root.findViewById(R.id.viewOpenCmdLine)
