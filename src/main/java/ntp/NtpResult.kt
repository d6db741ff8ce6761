/*
 * Call compute before reading offset. It copies TimeInfo's offset after computeDetails has worked
 * it out.
 */
package ntp

import org.apache.commons.net.ntp.TimeInfo

/**
 * A server's reply. offset, the local clock's error in ms, stays null until compute() works it
 * out.
 */
class NtpResult(private val info: TimeInfo) {
    @JvmField
    var offset: Long? = null

    fun compute() {
        info.computeDetails()
        offset = info.offset
    }
}
