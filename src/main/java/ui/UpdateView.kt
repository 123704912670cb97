package ui

/** The update dialog and the check's interceptor, under the names the updater's classes import. */
typealias UpdateView = com.solnevik.updater.base.YDialog
typealias UpdateInterceptor2 = com.solnevik.updater.base.YInterceptor
