/*
 * The status argument is ignored, so this listener cannot tell a successful initialization from a
 * failed one.
 */
package compat;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * The app's listener for the end of ads initialization. The app needs nothing done then.
 */
public final class InitCompleteListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(Object status) {
    }
}
