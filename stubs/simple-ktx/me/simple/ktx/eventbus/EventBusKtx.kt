// Stand-in for simplepeng's ktx library (not served): EventBus helpers.
package me.simple.ktx.eventbus

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import org.greenrobot.eventbus.EventBus

fun postEvent(event: Any) = EventBus.getDefault().post(event)

/** Registers [owner] now and unregisters it when the owner is destroyed. */
fun EventBus.registerOnCreate(owner: LifecycleOwner) {
    if (!isRegistered(owner)) register(owner)
    owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(lifecycleOwner: LifecycleOwner) {
            if (isRegistered(owner)) unregister(owner)
        }
    })
}
