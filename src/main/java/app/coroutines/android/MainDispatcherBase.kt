/*
 * Sealed base class extending p0 and implementing v_2, so its subclasses must sit in its package
 * and module.
 */
package app.coroutines.android

import og.p0
import og.v_2

sealed class MainDispatcherBase : p0(), v_2
