package app.callable

import tf.c_2

/**
 * 既有名称 又可以执行调用的 方法
 */
interface NamedResultCallable<R>: NamedCallable<R>,c_2<R>
