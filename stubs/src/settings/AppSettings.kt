// Stand-in: the app settings fetched at startup (null when none could be had).
package settings

open class AppSettings {
    /** When these settings expire (storage.JsonStore sets it from the settings JSON). */
    @JvmField var expiresAtMillis: Long = 0L
}
