// The shared span.SpanTextBuilder under the name this package's callers import.
package span

typealias SpanBuilder = span.SpanTextBuilder
