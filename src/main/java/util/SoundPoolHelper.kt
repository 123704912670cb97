package util

/** The button-sound pool under the package NapDoneAction imports it from. */
typealias SoundPoolHelper = com.solnevik.sleep.helpers.SoundPoolHelper
