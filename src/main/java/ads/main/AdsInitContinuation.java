/*
 * A coroutine body, launched from BaseAdActivity.onCreate, that starts mobile-ads initialization
 * through the shared AdsInitManager from getInstance. create copies the activity into a new
 * instance bound to the given completion, and invoke builds that instance and runs invokeSuspend
 * at once. invokeSuspend never suspends and returns Empty.INSTANCE. The manager's lock guards the
 * initializing and initialized flags and the listener list, while initLock wraps the service setup
 * and the choice of thread for the initialization itself.
 */
package ads.main;

import adconfig.RequestSettings;

import adsinit.AdsInitManager;
import adsinit.AdsService;
import adsinit.FlagRegistry;
import adsinit.InitRunnable;

import adsutil.AdsExecutors;
import adsutil.AdsLog;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.a8;
import com.google.android.gms.internal.ads.bn;
import com.google.android.gms.internal.ads.db;
import com.google.android.gms.internal.ads.x8;

import compat.InitCompleteListener;

import continuations.Resumable;

import failures.ResultChecks;

import functions.TwoArgFunction;

import java.util.ArrayList;

import results.Empty;

import suspending.SuspendBody;

public final class AdsInitContinuation extends SuspendBody implements TwoArgFunction {
    public final BaseAdActivity activity;

    public AdsInitContinuation(BaseAdActivity mainActivity, Resumable completion) {
        super(completion);
        this.activity = mainActivity;
    }

    @Override
    public final Resumable create(Resumable completion) {
        return new AdsInitContinuation(this.activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AdsInitContinuation) create((Resumable) completion)).invokeSuspend(Empty.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here before any manager state is touched.
        ResultChecks.throwOnFailure(result);
        BaseAdActivity mainActivity = this.activity;
        InitCompleteListener listener = new InitCompleteListener();
        AdsInitManager manager = AdsInitManager.getInstance();
        // Only the first caller starts initialization; later ones just queue or return.
        synchronized (manager.lock) {
            if (manager.initializing) {
                ((ArrayList) manager.listeners).add(listener);
                return Empty.INSTANCE;
            } else if (manager.initialized) {
                // When initialization has already finished, the getInitStatus result is discarded
                // and the new listener is not added to the list.
                manager.getInitStatus();
                return Empty.INSTANCE;
            }
            // The flag is set before the lock is released, so a concurrent caller sees
            // initializing and only queues its listener.
            manager.initializing = true;
            ((ArrayList) manager.listeners).add(listener);
        }
        if (mainActivity == null) {
            throw new IllegalArgumentException("Context cannot be null.");
        }
        synchronized (manager.initLock) {
            try {
                // ensureService must run before the two setters below use manager.service; a
                // RemoteException from any of these steps is only logged, and the thread dispatch
                // below still runs.
                manager.ensureService(mainActivity);
                ((AdsService) manager.service).setInitListener(new bn(manager, 1));
                ((AdsService) manager.service).setAdapterCreator(new db());
                RequestSettings requestConfiguration = (RequestSettings) manager.requestConfig;
                requestConfiguration.getClass();
                requestConfiguration.getClass();
            } catch (RemoteException e) {
                AdsLog.error("MobileAdsSettingManager initialization failed", e);
            }
            a8.a(mainActivity);
            // The first branch whose two flag checks are both true picks the executor, with
            // InitRunnable given mode 0 for background and 1 for worker; if neither pair is true,
            // initialization runs inline.
            if (((Boolean) x8.a.r()).booleanValue()
                    && ((Boolean) FlagRegistry.instance.values.get(a8.ja)).booleanValue()) {
                AdsLog.debug("Initializing on bg thread");
                AdsExecutors.background.execute(new InitRunnable(manager, mainActivity, 0));
            } else if (((Boolean) x8.b.r()).booleanValue()
                    && ((Boolean) FlagRegistry.instance.values.get(a8.ja)).booleanValue()) {
                AdsExecutors.worker.execute(new InitRunnable(manager, mainActivity, 1));
            } else {
                AdsLog.debug("Initializing on calling thread");
                // On this path initialization finishes before invokeSuspend returns, while on the
                // executor paths it may still be running when this method returns.
                manager.initializeSync(mainActivity);
            }
        }
        return Empty.INSTANCE;
    }
}
