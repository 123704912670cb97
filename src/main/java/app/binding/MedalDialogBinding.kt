package app.binding

/** The medal dialog's binding under the name the medal page casts it to. */
typealias MedalDialogBinding = com.solnevik.sleep.databinding.DialogMedalBinding
