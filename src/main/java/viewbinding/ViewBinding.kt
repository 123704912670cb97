package viewbinding

/** androidx's ViewBinding under the name some pages import. */
typealias ViewBinding = androidx.viewbinding.ViewBinding
