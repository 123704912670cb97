// The shared util.ViewLookup under the name this package's callers import.
package views

typealias ViewFinder = util.ViewLookup
