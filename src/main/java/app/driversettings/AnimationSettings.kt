/*
 * Holds one process-wide animations flag, which stays true until the setter is called.
 */
package app.driversettings

object AnimationSettings {
    var animationsDisabled = true
        private set

    fun setAnimationsDisabled(value: Boolean) {
        animationsDisabled = value
    }
}
