/*
 * Tests that preferences load from a seeded file, that the capture interval is clamped to
 * 1,000–30,000 ms, and that changes are saved to disk asynchronously.
 */
package app.driversettings

import app.driversettings.PreferencesStore.state
import ge.devtool.app.storage.AppPaths
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue
import kotlinx.serialization.json.Json

class PreferencesStoreTest {
    companion object {
        init {
            // Runs before any test so that AppPaths resolves under target/home. The seeded false
            // values are what loadsSavedPreferences and animationsFollowPreference expect.
            System.setProperty("user.home", "target/home")
            AppPaths.preferencesFile().apply { parentFile.mkdirs() }
                .writeText("""{"keepWdaRunningOnClose":false,"disableAndroidAnimations":false}""")
        }
    }

    private fun assertSaved() {
        val saved = { runCatching { Json.decodeFromString<InspectorPreferences>(AppPaths.preferencesFile().readText()) }.getOrNull() }
        // Saving happens on another thread, so this polls up to 500 times at 10 ms each, about 5 s
        // in all. A partly written file decodes to null, and polling goes on.
        repeat(500) { if (saved() != state.value) Thread.sleep(10) }
        assertEquals(state.value, saved())
    }

    @Test
    fun loadsSavedPreferences() {
        assertFalse(state.value.keepWdaRunningOnClose)
    }

    @Test
    fun savesClampedCaptureInterval() {
        PreferencesStore.setCaptureIntervalMs(999)
        assertEquals(1_000L, state.value.captureIntervalMs)
        PreferencesStore.setCaptureIntervalMs(30_001)
        assertEquals(30_000L, state.value.captureIntervalMs)
        assertSaved()
    }

    @Test
    fun driverFallbacksSaved() {
        PreferencesStore.setAndroidAutoFallback(false)
        PreferencesStore.setIosAutoFallback(false)
        assertFalse(state.value.androidAutoFallback || state.value.iosAutoFallback)
        assertSaved()
    }

    @Test
    fun animationsFollowPreference() {
        // AnimationSettings defaults to true, so false here means the store applied the loaded
        // preference.
        assertFalse(state.value.disableAndroidAnimations || AnimationSettings.animationsDisabled)
        PreferencesStore.setDisableAndroidAnimations(true)
        assertTrue(AnimationSettings.animationsDisabled)
        assertSaved()
    }
}
