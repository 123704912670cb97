// The shared span.SpanTextBuilder under the name this package's callers import.
package spantext

typealias SpanTextBuilder = span.SpanTextBuilder
