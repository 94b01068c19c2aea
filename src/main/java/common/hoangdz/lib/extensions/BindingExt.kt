/*
 * Lets a base screen inflate its own ViewBinding without being told which one. It reads the
 * screen's generic type argument by reflection and calls the binding class's static inflate.
 */
package common.hoangdz.lib.extensions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Inflates the ViewBinding that the receiver's class gives as a type argument to its generic
 * superclass, through the binding's static inflate. A binding of a <merge> layout only has
 * inflate(inflater, parent), which always attaches to the parent.
 */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> Any.inflateViewBinding(
    inflater: LayoutInflater,
    parent: ViewGroup? = null,
    attachToParent: Boolean = false
): VB {
    // Walks from the runtime class up through its superclasses and takes the first type argument
    // that is a ViewBinding class. For a class extending Base<DialogSettingGunDetailBinding>, that
    // is DialogSettingGunDetailBinding. If there is none, first throws NoSuchElementException.
    val bindingClass = generateSequence<Class<*>>(javaClass) { it.superclass }
        .mapNotNull { it.genericSuperclass as? ParameterizedType }
        .flatMap { it.actualTypeArguments.asSequence() }
        .filterIsInstance<Class<*>>()
        .first { ViewBinding::class.java.isAssignableFrom(it) }
    return try {
        // The static method is invoked with a null receiver. Boolean::class.javaPrimitiveType
        // matches the primitive boolean parameter.
        bindingClass.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        ).invoke(null, inflater, parent, attachToParent)
    } catch (e: NoSuchMethodException) {
        bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
            .invoke(null, inflater, parent)
    } as VB
}
