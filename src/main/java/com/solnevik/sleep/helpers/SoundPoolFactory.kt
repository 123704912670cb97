/*
 * Builds a new SoundPoolPlayer on every invoke from App's held context, usable as a factory.
 */
package com.solnevik.sleep.helpers

import audio.SoundPoolPlayer
import com.solnevik.sleep.App

object SoundPoolFactory : Function0<SoundPoolPlayer>{
        override fun invoke(): SoundPoolPlayer {
            return SoundPoolPlayer(
                App.contextHolder.getContext(), 1000
            )
        }
}
