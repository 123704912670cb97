package base


/** The binding dialog base under the package two dialogs import it from. */
typealias BaseBindingDialog<T> = app.ui.base.BaseBindingDialog<T>
