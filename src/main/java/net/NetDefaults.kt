/*
 * The constant MainActivityTest passes as NtpClient's mode.
 */
package net

import org.apache.commons.net.ntp.NtpV3Packet

object NetDefaults {
    // NTP's client mode, the mode of a request.
    const val DEFAULT_MODE = NtpV3Packet.MODE_CLIENT
}
