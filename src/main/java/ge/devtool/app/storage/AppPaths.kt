/*
 * Resolves the preferences JSON path from user.home, reading that property on each call.
 */
package ge.devtool.app.storage

import java.io.File

object AppPaths {
    fun preferencesFile(): File = File(System.getProperty("user.home"), ".devtool/preferences.json")
}
