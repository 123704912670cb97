package app.binding

// The dormitory building page's binding under the name the page uses: the first commit's class.
typealias DormitoryViewBinding = com.solnevik.sleep.databinding.ActivityDormitoryBinding
