package com.solnevik.sleep.nets

/**
 * 配置加载空回调
 */
internal val getConfigEmptyCallback: () -> Unit = {}
