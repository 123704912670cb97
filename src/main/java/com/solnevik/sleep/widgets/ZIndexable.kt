package com.solnevik.sleep.widgets

/** The scene stacking order, under the name some of the scene's children import. */
typealias ZIndexable = zindex.ZIndexable
