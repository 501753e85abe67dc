// Stand-in: no class behind this name can be had; only the members its callers use.
package crashjson

import crashreport.CrashReport
import org.json.JSONObject

/** Encodes a crash report as a JSON object of its fields. */
object ReportJsonEncoder {
    fun encode(report: CrashReport): String = JSONObject(report.fields).toString()
}
