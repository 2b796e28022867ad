/*
 * Holds one shared boolean flag, false until setEnabled is called; isDisabled returns its
 * negation.
 */
package unnamed

import kotlin.jvm.JvmStatic

object SwitchState {
    @JvmField
    var enabled = false

    @JvmStatic
    fun setEnabled(value: Boolean) {
        enabled = value
    }

    @JvmStatic
    fun isDisabled(): Boolean = !enabled
}
