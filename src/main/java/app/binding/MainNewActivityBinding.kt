package app.binding

// The home's binding under the name the home uses.
typealias MainNewActivityBinding = com.solnevik.sleep.databinding.ActivityMainNewBinding
