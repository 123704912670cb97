// The shared span.SpanTextBuilder under the name this package's callers import.
package spans

typealias SpanBuilder = span.SpanTextBuilder
