package app.binding

// The names that some callers use for the bindings above; each is the same class.
typealias ImageXlTextBinding = ImageXLTextBinding
typealias XlTextItemBinding = XLTextItemBinding
typealias XlTextOnlyBinding = XLTextOnlyBinding
