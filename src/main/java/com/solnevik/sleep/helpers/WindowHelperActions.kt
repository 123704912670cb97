package com.solnevik.sleep.helpers

// The sleep windows' handlers under the names WindowHelper gives them.

/** Strict mode shows the give-up control of the full-screen window. */
typealias FullSleepCallback = StrictGiveUpClick

/** The full-screen window's back button opens the sleep page. */
typealias FullSleepClickListener = FullSleepOpenClick

/** The full-screen window's give-up control cancels the sleep. */
typealias FullSleepListener = FullSleepCancelClick

/** With the white list on, the full-screen window lets the user out to the listed apps. */
typealias FullSleepStopListener = WhiteListClick

/** The force view's white-list button. */
typealias ForceUseWhiteListener = WhiteListClick

/** The force view's back button returns to the focus page. */
typealias ForceBackListener = ForceViewFocusClick

/** The force view's give-up button opens the focus page, where focus is given up. */
typealias ForceGiveUpListener = ForceViewFocusClickTwo

/** Holding the nap window's cancel bar stops the nap. */
typealias NapCancelListener = NapAlarmStopAction

/** Leaving the finished-nap window. */
typealias NapDoneExitListener = NapDoneAction

/** Leaving the new nap alarm: ticking resumes. */
typealias NewNapExitListener = NapAlarmExitAction

/** The nap helmet image as the new nap window's blurred background. */
typealias NewNapImageListener = NapAlarmBlurCallback
