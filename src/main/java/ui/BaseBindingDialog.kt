package ui

/** The binding dialog base under the package the life-stage dialog imports it from. */
typealias BaseBindingDialog<T> = app.ui.base.BaseBindingDialog<T>
