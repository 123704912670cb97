// The shared density.DensityUtils under the name this package's callers import.
package units

typealias DensityUtils = density.DensityUtils
