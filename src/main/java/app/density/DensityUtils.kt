// The shared density.DensityUtils under the name this package's callers import.
package app.density

typealias DensityUtils = density.DensityUtils
