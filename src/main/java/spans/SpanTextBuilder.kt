// The shared span.SpanTextBuilder under the name this package's callers import.
package spans

typealias SpanTextBuilder = span.SpanTextBuilder
