package app.text

/** The character order a rolling price runs through: the ten digits. */
class RandomSource : Iterable<Char> by "0123456789".toList()
