/*
 * Declares the single iOS driver mode value, AUTO.
 */
package app.driversettings

enum class IosDriverMode { AUTO }
