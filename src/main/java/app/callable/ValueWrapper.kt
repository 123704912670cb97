/*
 * A Wrapper of V that exposes a named callable holder and a direct get.
 */
package app.callable

import eg.a_2

interface ValueWrapper<V>:Wrapper<V>,a_2<V>{
    interface WrapperHolder<V>:NamedResultCallable<V>,a_2<V>

    val wrapper: WrapperHolder<V>

    fun get():V
}
