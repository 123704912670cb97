package app.binding

/** The add-alarm dialog's binding under the name the alarm list casts it to. */
typealias DialogAddAlarmClockBinding = AddAlarmClockDialogBinding
