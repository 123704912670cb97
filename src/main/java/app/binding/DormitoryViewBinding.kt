package app.binding

// The dormitory building page's binding under the name the page uses.
typealias DormitoryViewBinding = com.solnevik.sleep.databinding.ActivityDormitoryBinding
