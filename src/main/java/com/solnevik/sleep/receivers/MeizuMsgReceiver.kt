/*
 * Adds no behaviour of its own; every callback comes from MeizuPushReceiver.
 */
package com.solnevik.sleep.receivers

import org.android.agoo.mezu.MeizuPushReceiver

class MeizuMsgReceiver : MeizuPushReceiver()
