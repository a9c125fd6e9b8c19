/*
 * Keeps one process-wide copy of InspectorPreferences in a ConfigStore file under the AppPaths
 * preferences location and exposes it as a StateFlow. Setting up the object loads that file, then
 * passes the saved animation flag to AnimationSettings. Each setter copies the current value with
 * one field changed and passes the copy to saveAsync.
 */
package app.driversettings

import ge.devtool.app.storage.AppPaths
import ge.devtool.app.storage.ConfigStore
import kotlinx.coroutines.flow.StateFlow

object PreferencesStore {
    private val store = ConfigStore(
        fileName = AppPaths.preferencesFile().name,
        serializer = InspectorPreferences.serializer(),
        defaultValue = InspectorPreferences(),
        directory = AppPaths.preferencesFile().parentFile,
    )

    /**
     * Property initializers run in declaration order, so load() runs here before the init block
     * reads store.value.
     */
    val state: StateFlow<InspectorPreferences> = store.also { it.load() }.state

    init {
        AnimationSettings.setAnimationsDisabled(store.value.disableAndroidAnimations)
    }

    fun setCaptureIntervalMs(value: Long) {
        // Input outside the range is clamped: 500 becomes 1,000 and 60,000 becomes 30,000.
        store.saveAsync(store.value.copy(captureIntervalMs = value.coerceIn(1_000L, 30_000L)))
    }

    fun setKeepWdaRunningOnClose(value: Boolean) {
        store.saveAsync(store.value.copy(keepWdaRunningOnClose = value))
    }

    fun setPauseDuringFlowRuns(value: Boolean) {
        store.saveAsync(store.value.copy(pauseDuringFlowRuns = value))
    }

    fun setShowSyntheticIosSegments(value: Boolean) {
        store.saveAsync(store.value.copy(showSyntheticIosSegments = value))
    }

    fun setAndroidDriverMode(mode: AndroidDriverMode) {
        store.saveAsync(store.value.copy(androidDriverMode = mode))
    }

    fun setAndroidAutoFallback(value: Boolean) {
        store.saveAsync(store.value.copy(androidAutoFallback = value))
    }

    fun setIosDriverMode(mode: IosDriverMode) {
        store.saveAsync(store.value.copy(iosDriverMode = mode))
    }

    fun setIosAutoFallback(value: Boolean) {
        store.saveAsync(store.value.copy(iosAutoFallback = value))
    }

    fun setDisableAndroidAnimations(value: Boolean) {
        AnimationSettings.setAnimationsDisabled(value)
        store.saveAsync(store.value.copy(disableAndroidAnimations = value))
    }
}
