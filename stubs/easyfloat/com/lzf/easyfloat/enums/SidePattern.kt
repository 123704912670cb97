// Stand-in for EasyFloat (not served): which side a float window sticks to.
package com.lzf.easyfloat.enums

enum class SidePattern { DEFAULT, RESULT_SIDE }
