// The view-type binder under the name the speech record page imports for its titles.
package titlebinder

typealias TypedTitleBinder<T> = app.adapter.ViewTypeAdapter<T>
