// The shared util.ViewLookup under the name this package's callers import.
package support

typealias ViewLookup = util.ViewLookup
