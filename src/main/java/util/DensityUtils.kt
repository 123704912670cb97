// The shared density.DensityUtils under the name this package's callers import.
package util

typealias DensityUtils = density.DensityUtils
