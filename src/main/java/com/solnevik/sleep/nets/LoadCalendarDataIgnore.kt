/*
 * No-op calendar callback, used where a freshly fetched calendar must not be handed on.
 */
package com.solnevik.sleep.nets

fun loadCalendarDataIgnore(map: Map<String, String>) = Unit
