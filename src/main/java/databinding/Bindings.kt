package databinding

// The bindings some callers import from this package; each is the class named on the right.
typealias ActivityChumCircleBinding = com.solnevik.sleep.databinding.ActivityChumCircleBinding
typealias ActivityCreateDormitoryBinding = com.solnevik.sleep.databinding.ActivityCreateDormitoryBinding
typealias ActivityDelUserBinding = com.solnevik.sleep.databinding.ActivityDelUserBinding
typealias ActivityLocalSoundBinding = com.solnevik.sleep.databinding.ActivityLocalSoundBinding
typealias ActivityLoginBinding = com.solnevik.sleep.databinding.ActivityLoginBinding
typealias ActivityMainNewBinding = com.solnevik.sleep.databinding.ActivityMainNewBinding
typealias ActivityMineBinding = com.solnevik.sleep.databinding.ActivityMineBinding
typealias ActivitySettingNewBinding = com.solnevik.sleep.databinding.ActivitySettingNewBinding
typealias ActivitySleepIngBinding = com.solnevik.sleep.databinding.ActivitySleepIngBinding
typealias ActivityWebBinding = com.solnevik.sleep.databinding.ActivityWebBinding
typealias DialogInputCommandBinding = com.solnevik.sleep.databinding.DialogInputCommandBinding
typealias DialogJoinDormitoryBinding = com.solnevik.sleep.databinding.DialogJoinDormitoryBinding
typealias DialogSetAlarmClockBinding = com.solnevik.sleep.databinding.DialogSetAlarmClockBinding
typealias ActivityTargetBinding = app.binding.ActivityTargetBinding
typealias ActivityWhiteNoiseNewBinding = app.binding.ActivityWhiteNoiseNewBinding
typealias DecorDialogBinding = app.binding.DecorDialogBinding
typealias FlipClockBinding = app.binding.FlipClockBinding
typealias FragmentTomatoFocusBinding = app.binding.FragmentTomatoFocusBinding
typealias RecyclerOnlyBinding = app.binding.RecyclerOnlyBinding
typealias ShapeTextBinding = app.binding.ShapeTextBinding
typealias VerifyCodeBinding = app.binding.VerifyCodeBinding
