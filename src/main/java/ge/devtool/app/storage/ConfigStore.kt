/*
 * Keeps a value in a StateFlow, fills it from a JSON file in load, and writes it back on a
 * background thread in saveAsync. Callers see the new state at once, before the file is written.
 */
package ge.devtool.app.storage

import java.io.File
import kotlin.concurrent.thread
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

class ConfigStore<T>(
    fileName: String,
    private val serializer: KSerializer<T>,
    defaultValue: T,
    directory: File,
) {
    private val file = File(directory, fileName)
    private val _state = MutableStateFlow(defaultValue)
    val state: StateFlow<T> = _state
    val value get() = _state.value

    fun load() {
        // Any read or decode failure is dropped, so the current value stays in place.
        runCatching { _state.value = Json.decodeFromString(serializer, file.readText()) }
    }

    fun saveAsync(value: T) {
        _state.value = value
        thread {
            synchronized(file) {
                file.parentFile.mkdirs()
                // Writes the latest state rather than the argument, so the newest value wins.
                file.writeText(Json.encodeToString(serializer, _state.value))
            }
        }
    }
}
