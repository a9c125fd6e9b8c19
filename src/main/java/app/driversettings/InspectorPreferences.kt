/*
 * Holds the inspector settings as one immutable value that kotlinx.serialization can encode, with
 * every field defaulted so that a key missing from the stored data falls back to its default.
 */
package app.driversettings

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ge.devtool.app.driversettings.InspectorPreferences")
data class InspectorPreferences(
    val captureIntervalMs: Long = 3_000L,
    val keepWdaRunningOnClose: Boolean = true,
    val pauseDuringFlowRuns: Boolean = true,
    val showSyntheticIosSegments: Boolean = true,
    val androidDriverMode: AndroidDriverMode = AndroidDriverMode.AUTO,
    val androidAutoFallback: Boolean = true,
    val iosDriverMode: IosDriverMode = IosDriverMode.AUTO,
    val iosAutoFallback: Boolean = true,
    val disableAndroidAnimations: Boolean = true,
)
