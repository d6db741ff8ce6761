/*
 * Runs NtpSyncContinuation's body with a null scope and completion, then returns whatever flag it
 * left in the shared BoolHolder.
 */
package ads.main

import checks.BoolHolder
import com.drabeza.discodisco.MainActivity
import ntp.NtpClient

// Syncs against one host and says whether any of its addresses gave an offset.
fun ntpSync(host: String, ntpClient: NtpClient, activity: MainActivity): Boolean {
    val syncState = BoolHolder()
    NtpSyncContinuation(host, ntpClient, activity, syncState, null).invoke(null, null)
    return syncState.value
}
