package view

/** The update dialog, under the name UpdateChecker imports. */
typealias UpdateView = com.solnevik.updater.base.YDialog
