// The shared density.DensityUtils under the name this package's callers import.
package screen

typealias DensityUtils = density.DensityUtils
