/*
 * Pairs registration and unregistration with the default EventBus. Each is guarded by
 * isRegistered, so calling it twice does nothing more.
 */
package common.hoangdz.lib.extensions

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Registers the receiver with the default EventBus only if it has @Subscribe methods, since
 * EventBus refuses subscribers without any. With inherited false only the receiver's own class is
 * looked at; with true its superclasses too.
 */
fun Any.registerEventBusBy(inherited: Boolean) {
    val classes = if (inherited) generateSequence<Class<*>>(javaClass) { it.superclass } else sequenceOf(javaClass)
    // declaredMethods covers a class's own methods, private ones included, but not inherited ones.
    // That is why superclasses are walked when inherited is true.
    val hasSubscriber = classes.any { c -> c.declaredMethods.any { it.isAnnotationPresent(Subscribe::class.java) } }
    EventBus.getDefault().takeIf { hasSubscriber && !it.isRegistered(this) }?.register(this)
}

fun Any.unRegisterEventBus() {
    EventBus.getDefault().takeIf { it.isRegistered(this) }?.unregister(this)
}
