/*
 * Two integer payment-type constants, CAT as 1 and COIN as 2, exposed through a companion object.
 */
package com.solnevik.sleep.beans.resp

class PayType {

    companion object {
        const val CAT = 1
        const val COIN = 2
    }
}
