/*
 * Abstract activity base that registers its saved-state and context-ready hooks in the constructor
 * and starts ads initialization on a background coroutine in onCreate. Subclasses call initAdView
 * to load a banner once their layout contains R.id.adView.
 */
package ads.main;

import activity.CompatActivity;
import activity.ContextReadyListener;
import activity.StateSaver;

import android.os.Bundle;
import android.view.View;

import checks.Checks;

import com.drabeza.discodisco.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import coroutines.DispatcherSet;
import coroutines.Launcher;

import state.StateRegistry;

public abstract class BaseAdActivity extends CompatActivity {
    public AdView adView;

    public BaseAdActivity() {
        super();
        ((StateRegistry) savedState.registry).register("androidx:appcompat", new StateSaver(this));
        // Both hooks are registered in the constructor, before any lifecycle callback runs.
        addOnContextReady(new ContextReadyListener(this));
    }

    /**
     * Call only after the content view holding R.id.adView is set; if that view is missing, the
     * null check throws instead of loading an ad.
     */
    public final void initAdView() {
        View foundView = findViewById(R.id.adView);
        Checks.checkNotNullValue(foundView, "findViewById(...)");
        AdView adView = (AdView) foundView;
        this.adView = adView;
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        AdRequest request = new AdRequest(requestBuilder);
        adView.loadAd(request);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No completion is passed; the continuation receives one through create when the launcher
        // invokes it.
        Launcher.launch(Launcher.scopeOf(DispatcherSet.background), new AdsInitContinuation(this, null));
    }
}
