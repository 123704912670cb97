package app.binding

// The personal details page's binding under the name the page uses: the first commit's class.
typealias PersonalDetailsBinding = com.solnevik.sleep.databinding.ActivityPersonalDetailsBinding
