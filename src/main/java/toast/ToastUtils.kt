// The shared util.ToastUtil under the name this package's callers import.
package toast

typealias ToastUtils = util.ToastUtil
