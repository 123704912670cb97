package app.binding

// The personal details page's binding under the name the page uses.
typealias PersonalDetailsBinding = com.solnevik.sleep.databinding.ActivityPersonalDetailsBinding
