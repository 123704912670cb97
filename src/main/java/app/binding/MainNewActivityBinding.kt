package app.binding

// The home's binding under the name the home uses: the first commit's class for its layout.
typealias MainNewActivityBinding = com.solnevik.sleep.databinding.ActivityMainNewBinding
