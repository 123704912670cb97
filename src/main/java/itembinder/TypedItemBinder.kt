// The one-view-type item binder under the name the speech record page imports.
package itembinder

typealias TypedItemBinder = app.sleep.adapters.MultiItemBinder
