package com.solnevik.sleep.pages.main

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.pages.sleep.modules.DreamBallFragment
import events.EventBusHelper

internal class BallSceneClick(private val activity: MainNew2Activity) : Function1<View, Unit> {
    override fun invoke(it: View) {
        val dialog = DreamBallFragment()
       // The fragment manager comes from ActivityUtils.getTopActivity(), not the constructor's activity, and the cast
       // throws if that is not a FragmentActivity.
       val activity= ActivityUtils.getTopActivity() as FragmentActivity
        EventBusHelper.showDialog(dialog, activity .supportFragmentManager )
        TrackHelper.track("FS.Ball.click")
    }
}
