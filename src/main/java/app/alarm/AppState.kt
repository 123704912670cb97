package app.alarm

/**
 * Process-wide mutable state; values return to these defaults whenever the process restarts.
 */
object AppState {
  @JvmField var text = ""
  @JvmField var timestamp = 0L
  @JvmField var enabled = false

  // the nap's start time (text) and its length in minutes (timestamp) under the names other pages use
  var startTime: String
    get() = text
    set(value) { text = value }
  var durationMinutes: Long
    get() = timestamp
    set(value) { timestamp = value }
  var alarmClockTime: Long = 0L
}
