package dialog

/** The binding dialog base under the name some dialogs import. */
typealias BaseBindingDialog<T> = app.ui.base.BaseBindingDialog<T>
