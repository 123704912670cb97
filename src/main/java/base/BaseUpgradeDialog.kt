package base

import androidx.viewbinding.ViewBinding

/** The binding dialog base, under the name the upgrade dialog extends; its binding is read as a ViewBinding. */
typealias BaseUpgradeDialog = app.ui.base.BaseBindingDialog<ViewBinding>
