package ads.main

import com.drabeza.discodisco.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Syncs the time first, then updates the UI on the main thread.
suspend fun startupMainActivity(activity: MainActivity) {
    // If this throws, the sync button stays visible.
    MainActivity.syncNtpTime(activity)
    // View changes must run on the main thread.
    withContext(Dispatchers.Main) {
        HideSyncButtonContinuation(activity, null).invoke(this, null)
    }
}
