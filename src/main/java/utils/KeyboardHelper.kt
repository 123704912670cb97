// The shared keyboard.KeyboardHelper under the name this package's callers import.
package utils

typealias KeyboardHelper = keyboard.KeyboardHelper
