/*
 * Shape of a switchable config holding a labelled value and arguments.
 */
package app.callable

import app.callable.j_2

interface ArgumentedConfig{
    val isEnabled:Boolean
    val config:Labelled<Any?>
    val arguments:List<j_2>
}
