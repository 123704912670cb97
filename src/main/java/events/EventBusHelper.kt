/*
 * Gives the greenrobot default EventBus more entry points: aliases, static getters, a register
 * that skips subscribers already registered, and posting. Every getter and post here goes to
 * EventBus.getDefault(), while the register helpers act on whatever bus they are given.
 */
package events

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import org.greenrobot.eventbus.EventBus

// The served greenrobot EventBus under the other names its callers use.
typealias EventHub = EventBus
typealias EventCenter = EventBus

object EventDispatcher {
    @JvmStatic
    fun getDefault(): EventBus = EventBus.getDefault()

    @JvmStatic
    fun getInstance(): EventBus = EventBus.getDefault()
}

fun postEvent(event: Any) = EventBus.getDefault().post(event)

/** Registers the subscriber unless it is registered already, so a second call does not throw. */
fun EventBus.registerSafely(subscriber: Any) {
    // Greenrobot throws when the same subscriber is registered twice. A subscriber with no
    // @Subscribe method still throws here.
    if (!isRegistered(subscriber)) register(subscriber)
}

fun EventBus.safeRegister(subscriber: Any) = registerSafely(subscriber)

fun EventBus.registerSafe(subscriber: Any) = registerSafely(subscriber)

fun EventBus.registerSubscriber(subscriber: Any) = registerSafely(subscriber)

fun EventBus.registerIfNeeded(subscriber: Any) = registerSafely(subscriber)

object EventBusHelper {
    @JvmStatic
    fun register(bus: EventBus, subscriber: Any) = bus.registerSafely(subscriber)

    @JvmStatic
    fun registerSafely(bus: EventBus, subscriber: Any) = bus.registerSafely(subscriber)

    @JvmStatic
    fun safeRegister(bus: EventBus, subscriber: Any) = bus.registerSafely(subscriber)

    // Posts on the default bus, whichever bus the register calls used.
    @JvmStatic
    fun post(event: Any) = EventBus.getDefault().post(event)

    @JvmStatic
    fun postEvent(event: Any) = EventBus.getDefault().post(event)

    // Passes no tag, so the tag is left to ViewUtils.showDialog.
    @JvmStatic
    fun showDialog(dialog: DialogFragment, fragmentManager: FragmentManager) =
        app.util.ViewUtils.showDialog(dialog, fragmentManager)

    @JvmStatic
    fun show(dialog: DialogFragment, fragmentManager: FragmentManager) = showDialog(dialog, fragmentManager)
}
