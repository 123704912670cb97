package picker

/** The picker item styler under the name FocusModeActivity imports. */
typealias PickerFillListener = app.ui.helpers2.PickerFontListener
