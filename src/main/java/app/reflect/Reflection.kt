/*
 * Builds type objects for Java classes through one ReflectionFactory chosen when the object is
 * initialized. The init block tries to instantiate ReflectionFactoryImpl by name and falls back to
 * the local ReflectionFactory on any of the four caught failures. Classes are wrapped as
 * ReferencedClass, and the three type helpers differ only in nullability and in passing one type
 * argument.
 */
package app.reflect

import kotlin.jvm.internal.TypeReference
import app.callable.b_2
import app.callable.i_2
import app.callable.j_2

object Reflection {

    val reflectionFactory: ReflectionFactory

    init {
        reflectionFactory = try {
            Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance() as ReflectionFactory
        } catch (e: ClassCastException) {
            ReflectionFactory()
        } catch (e: ClassNotFoundException) {
            ReflectionFactory()
        } catch (e: InstantiationException) {
            ReflectionFactory()
        } catch (e: IllegalAccessException) {
            ReflectionFactory()
        }
    }

    val emptyKClasses = arrayOf<b_2>()
    /**
     * Creates a new wrapper on every call; nothing is cached.
     */
    fun getOrCreateKotlinClass(jClass: Class<*>): b_2 {
        return ReferencedClass(jClass)
    }

    // Copies the type reference with flag 2 added.
    fun withMutableFlag(type: i_2): i_2 {
        val reference = type as TypeReference
        // The OR keeps the other bits of the fourth value, so a value of 1 becomes 3.
        return TypeReference(reference.a, reference.b, reference.c, reference.d or 2)
    }

    fun nullableTypeOf(jClass: Class<*>): i_2 {
        return reflectionFactory.createType(getOrCreateKotlinClass(jClass), emptyList(), true)
    }

    fun nonNullTypeOf(jClass: Class<*>): i_2 {
        return reflectionFactory.createType(getOrCreateKotlinClass(jClass), emptyList(), false)
    }

    fun typeOfWithArgument(jClass: Class<*>, argument: j_2): i_2 {
        return reflectionFactory.createType(getOrCreateKotlinClass(jClass), listOf(argument), false)
    }

}
