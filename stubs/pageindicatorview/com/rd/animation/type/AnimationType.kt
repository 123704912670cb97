// Stand-in for PageIndicatorView (romandanylyk, not served): how the selected dot is drawn.
package com.rd.animation.type

enum class AnimationType { NONE, FILL, SCALE, SCALE_DOWN }
