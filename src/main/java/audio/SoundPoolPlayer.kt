package audio

/** The sound pool under the name SoundPoolFactory builds. */
typealias SoundPoolPlayer = SoundCompat
