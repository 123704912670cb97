// The shared util.ToastUtil under the name this package's callers import.
package utils

typealias ToastUtils = util.ToastUtil
