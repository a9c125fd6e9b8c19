/*
 * Declares the single Android driver mode value, AUTO.
 */
package app.driversettings

enum class AndroidDriverMode { AUTO }
