package ads.main;

import activity.CompatActivity;
import activity.ContextReadyListener;
import activity.StateSaver;

import adconfig.LoadRequest;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.D_2;

import checks.Checks;

import com.google.android.gms.ads.AdView;

import coroutines.DispatcherSet;
import coroutines.Launcher;

import state.StateRegistry;

/**
 * Base activity holding a banner AdView. Ads initialization is started from onCreate.
 */
public abstract class BaseAdActivity extends CompatActivity {
    public AdView adView;

    public BaseAdActivity() {
        super();
        ((StateRegistry) savedState.registry).register("androidx:appcompat", new StateSaver(this));
        addOnContextReady(new ContextReadyListener(this));
    }

    public final void initAdView() {
        // Call only after the content view containing the ad view is set; otherwise the check
        // throws.
        View foundView = findViewById(2131230790);
        Checks.checkNotNullValue(foundView, "findViewById(...)");
        AdView adView = (AdView) foundView;
        this.adView = adView;
        D_2 requestBuilder = new D_2(16);
        LoadRequest request = new LoadRequest(requestBuilder);
        adView.a(request);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Init runs on the background dispatcher. Repeated onCreate calls are absorbed by the
        // initializing and initialized checks.
        Launcher.launch(Launcher.scopeOf(DispatcherSet.background), new AdsInitContinuation(this, null));
    }
}
