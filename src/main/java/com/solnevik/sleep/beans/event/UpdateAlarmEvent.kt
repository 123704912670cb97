/*
 * Has no fields or constructor parameters, so only its type carries meaning.
 */
package com.solnevik.sleep.beans.event

class UpdateAlarmEvent
