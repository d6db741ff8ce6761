/*
 * request performs one blocking exchange. It sends a packet carrying mode and version to NTP_PORT
 * at the address, waits for a single reply datagram, and wraps that reply with its arrival time in
 * an NtpResult.
 */
package ntp

import java.net.DatagramSocket
import java.net.InetAddress
import org.apache.commons.net.ntp.NtpV3Impl
import org.apache.commons.net.ntp.NtpV3Packet
import org.apache.commons.net.ntp.TimeInfo
import org.apache.commons.net.ntp.TimeStamp

/**
 * NTP client over UDP. The socket is opened on the first request and stays open until the caller
 * closes it.
 */
class NtpClient(
    var socket: DatagramSocket?,
    var connected: Boolean,
    val mode: Int,
    val version: Int,
    val timeoutMs: Int
) {
    // One exchange with the server at address, on NTP's port.
    fun request(address: InetAddress): NtpResult {
        // An open socket is reused; only the first call creates one, sets its timeout and marks
        // the client connected.
        val socket = socket ?: DatagramSocket().also {
            // receive throws SocketTimeoutException after timeoutMs with no reply. A timeout of 0
            // waits forever.
            it.soTimeout = timeoutMs
            socket = it
            connected = true
        }
        val message = NtpV3Impl()
        message.mode = mode
        message.version = version
        val sendPacket = message.datagramPacket
        sendPacket.address = address
        sendPacket.port = NtpV3Packet.NTP_PORT
        val reply = NtpV3Impl()
        message.setTransmitTime(TimeStamp.getCurrentTime())
        socket.send(sendPacket)
        socket.receive(reply.datagramPacket)
        // false leaves TimeInfo's offset and delay uncomputed until NtpResult.compute runs.
        return NtpResult(TimeInfo(reply, System.currentTimeMillis(), false))
    }
}
