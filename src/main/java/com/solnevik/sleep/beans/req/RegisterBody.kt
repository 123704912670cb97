/*
 * Serializable, open registration request whose fields all default to null, so callers set only
 * what they have.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
open class RegisterBody(
    var loginType:Int?=null,
    var nickName: String?=null,
    var openId: String?=null,
    var sex: Int?=null,
    var province: String?=null,
    var city: String?=null,
    var country: String?=null,
    var headimgurl: String?=null,
    var unionId: String?=null,
    var oaid:String?=null,
) {
    /**
     * Candidate values for loginType.
     */
    companion object{
        const val TYPE_WX=1
        const val TYPE_QQ=2
    }
}
