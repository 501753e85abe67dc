// Stand-in: the listener MultiHolder hands a client, pointing back at the holder.
package listener

class ResultListener(val holder: Any?, val kind: Int)
