// The shared util.ViewLookup under the name this package's callers import.
package common

typealias ViewFinder = util.ViewLookup
