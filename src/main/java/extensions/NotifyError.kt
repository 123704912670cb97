package extensions

import app.util.ViewUtils

/** Shows a failure message to the user. */
fun String?.notifyError() = ViewUtils.showToast(this)
