package dialog

/** The white list's VIP top-cat dialog, under the name the add-white-list page uses. */
typealias VipDialog = com.solnevik.sleep.pages.whitelist.MWTopCatDialog
