package strings

/** The hex digits (HEX_DIGITS), under the name the APK download imports. */
typealias StringHelper = app.util.ViewUtils
