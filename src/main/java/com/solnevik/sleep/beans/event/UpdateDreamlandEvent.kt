/*
 * Field-less class whose instances are interchangeable apart from identity.
 */
package com.solnevik.sleep.beans.event

class UpdateDreamlandEvent
