// The shared density.DensityUtils under the name this package's callers import.
package common

typealias DensityUtils = density.DensityUtils
