/*
 * Stand-in for the Mobile Ads SDK's initialization manager, an ad service that is not rebuilt:
 * initialization reaches no ad network and completes at once, telling the queued listeners.
 */
package adsinit;

import adconfig.RequestSettings;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

public final class AdsInitManager {
    public static AdsInitManager instance;

    public final Object lock = new Object();
    public final Object initLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public final ArrayList<OnInitializationCompleteListener> listeners = new ArrayList<>();
    public AdsService service;
    public final RequestSettings requestConfig = new RequestSettings();

    public static synchronized AdsInitManager getInstance() {
        if (instance == null) {
            instance = new AdsInitManager();
        }
        return instance;
    }

    /**
     * Answers a Boolean even before initialization; the SDK answers an InitializationStatus and
     * throws IllegalStateException until initialize was called.
     */
    public Object getInitStatus() {
        synchronized (lock) {
            return initialized;
        }
    }

    public void ensureService(Context context) {
        if (service == null) {
            service = new AdsService();
        }
    }

    public void initializeSync(Context context) {
        List<OnInitializationCompleteListener> told;
        synchronized (lock) {
            initializing = false;
            initialized = true;
            told = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (OnInitializationCompleteListener listener : told) {
            listener.onInitializationComplete(getInitStatus());
        }
    }
}
