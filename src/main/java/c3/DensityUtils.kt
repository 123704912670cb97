// The shared density.DensityUtils under the name this package's callers import.
package c3

typealias DensityUtils = density.DensityUtils
