/*
 * Serializable response whose single mutable integer status starts at 0.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
class CheckTokenResult {
    var status =0
}
