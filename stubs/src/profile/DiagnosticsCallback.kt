// Stand-in: profile installer diagnostics that MultiHolder's profile role logs.
package profile

interface DiagnosticsCallback {
    fun logInstallResult(i: Int, o: Any?)
    fun logCompressedProfile()
}
