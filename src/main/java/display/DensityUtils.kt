// The shared density.DensityUtils under the name this package's callers import.
package display

typealias DensityUtils = density.DensityUtils
