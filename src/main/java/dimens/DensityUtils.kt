// The shared density.DensityUtils under the name this package's callers import.
package dimens

typealias DensityUtils = density.DensityUtils
