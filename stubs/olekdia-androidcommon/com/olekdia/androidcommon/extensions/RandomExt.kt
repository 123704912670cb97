// Stand-in for olekdia's android-common (not served): a random int from [from] up to [until].
package com.olekdia.androidcommon.extensions

import java.util.Random

fun Random.nextInt(from: Int, until: Int): Int = from + nextInt(until - from)
