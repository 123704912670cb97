/*
 * An empty event; receivers match on its class only.
 */
package com.solnevik.sleep.beans.event

class NapCancelEvent
