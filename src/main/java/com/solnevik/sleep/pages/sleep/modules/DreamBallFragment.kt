package com.solnevik.sleep.pages.sleep.modules

/** The dream ball dialog under the name the home and sleep pages open it by. */
typealias DreamBallFragment = DreamBallDialog
