// The shared app.touch.AppUtils under the name this package's callers import.
package permissions

typealias AppUtils = app.touch.AppUtils
