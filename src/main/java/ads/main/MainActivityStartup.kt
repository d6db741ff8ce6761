package ads.main

import android.view.View
import com.drabeza.discodisco.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Syncs the time first, then updates the UI on the main thread.
suspend fun startup(activity: MainActivity) {
    // If this throws, the sync button stays visible.
    activity.syncNtpTimeManually()
    // View changes must run on the main thread.
    withContext(Dispatchers.Main) {
        with(activity.binding) { syncButton.visibility = View.GONE }
    }
}
