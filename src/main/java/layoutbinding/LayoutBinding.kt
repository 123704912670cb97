// The view binding type under the name the clock and list binders import.
package layoutbinding

typealias LayoutBinding = androidx.viewbinding.ViewBinding
