// The shared binding under the name the background preview page imports.
package binding

typealias DynamicBackgroundPreviewBinding = app.binding.DynamicBackgroundPreviewBinding
