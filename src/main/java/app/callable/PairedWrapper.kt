/*
 * A Wrapper of V that exposes a PairedHolder, a named callable returning V.
 */
package app.callable

import eg.l_2

interface PairedWrapper<T,V>:Wrapper<V>,l_2<T,V>{
    interface PairedHolder<T,V>:NamedResultCallable<V>,l_2<T,V>
    val wrapper:PairedHolder<T,V>
}
