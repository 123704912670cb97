// The shared span.SpanTextBuilder under the name this package's callers import.
package app.text

typealias SpanTextBuilder = span.SpanTextBuilder
