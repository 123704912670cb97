/*
 * Combines PairedWrapper and Wrapper over value type V, adding no members.
 */
package app.callable

interface PairedCallable<T,V> : PairedWrapper<T,V>, Wrapper<V>
