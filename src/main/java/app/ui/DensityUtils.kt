// The shared density.DensityUtils under the name this package's callers import.
package app.ui

typealias DensityUtils = density.DensityUtils
