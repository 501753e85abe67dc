/*
 * Writes measurement log lines under the tag "FA". All four log methods go through write, and
 * logOne takes its argument before the message.
 */
package channel

import android.util.Log

/** One channel of the measurement log: a log priority and a scope (empty, "service" or "client"). */
class LogChannel(@JvmField val priority: Int, @JvmField val scope: String) {
    fun logOne(arg: Any?, message: String) = write(message, arg)

    fun logTwo(message: String, arg1: Any?, arg2: Any?) = write(message, arg1, arg2)

    fun logThree(message: String, arg1: Any?, arg2: Any?, arg3: Any?) = write(message, arg1, arg2, arg3)

    fun logMessage(message: String) = write(message)

    private fun write(message: String, vararg args: Any?) {
        val text = StringBuilder(if (scope.isEmpty()) message else "[$scope] $message")
        // e.g. scope "service", message "Upload", args 5 and null give "[service] Upload: 5,
        // null".
        if (args.isNotEmpty()) text.append(": ").append(args.joinToString(", "))
        Log.println(priority, "FA", text.toString())
    }
}
