package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

/** A request body with no fields: it is sent as {}. */
@Serializable
class NullBody
