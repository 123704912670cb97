// The shared density.DensityUtils under the name this package's callers import.
package dimen

typealias DensityUtils = density.DensityUtils
