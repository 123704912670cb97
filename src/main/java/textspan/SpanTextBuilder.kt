// The shared span.SpanTextBuilder under the name this package's callers import.
package textspan

typealias SpanTextBuilder = span.SpanTextBuilder
