/*
 * Prints the preferences, sets the capture interval from args[0] as a Long, then prints them
 * again.
 */
package app.driversettings

fun main(args: Array<String>) {
    println(PreferencesStore.state.value)
    PreferencesStore.setCaptureIntervalMs(args[0].toLong())
    println(PreferencesStore.state.value)
}
