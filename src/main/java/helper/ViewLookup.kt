// The shared util.ViewLookup under the name this package's callers import.
package helper

typealias ViewLookup = util.ViewLookup
