/*
 * These Json builder settings make decoding skip keys that the target class does not declare.
 */
package com.solnevik.sleep.pages.hostel

import kotlinx.serialization.json.JsonBuilder

internal val ktJsonSettings: JsonBuilder.() -> Unit = {
    ignoreUnknownKeys = true
}
