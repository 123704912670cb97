// The shared density.DensityUtils under the name this package's callers import.
package utils

typealias DensityUtils = density.DensityUtils
