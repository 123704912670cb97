/*
 * No-op lambda usable wherever a ()->Unit callback is required.
 */
package com.solnevik.sleep.pages.hostel

val EmptyCallback = fun() {}
