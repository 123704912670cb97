package com.solnevik.sleep.pages.main

import android.view.View
import app.binding.MainNewBinding

/** The scene's sleep-plan card (added to the scene under the tag "sleepTask"), or the scene. */
val MainNewBinding.taskCard: View
    get() = sceneView.findViewWithTag<View>("sleepTask") ?: sceneView
