package com.solnevik.sleep.pages.nap

/**
 * Run when the user leaves the nap alarm overlay shown at the end of a timed nap: the nap is
 * ended on the server, as the page's cancel does.
 */
class RefreshTimingCallback(private val activity: NapIngActivity) : () -> Unit {
  override fun invoke() {
    NapIngActivity.postEnd(activity)
  }
}
