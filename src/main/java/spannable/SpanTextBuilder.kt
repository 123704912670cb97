// The shared span.SpanTextBuilder under the name this package's callers import.
package spannable

typealias SpanTextBuilder = span.SpanTextBuilder
