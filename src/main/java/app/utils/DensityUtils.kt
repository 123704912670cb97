// The shared density.DensityUtils under the name this package's callers import.
package app.utils

typealias DensityUtils = density.DensityUtils
