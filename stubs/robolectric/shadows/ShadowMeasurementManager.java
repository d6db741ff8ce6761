/*
 * Stand-in for the platform's AdServices measurement service, which does not run under
 * Robolectric: the API answers enabled, and each registration it gets is kept.
 */
package shadows;

import android.adservices.measurement.MeasurementManager;
import android.adservices.measurement.WebSourceRegistrationRequest;
import android.net.Uri;
import android.os.OutcomeReceiver;
import android.view.InputEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(value = MeasurementManager.class, minSdk = 33)
public class ShadowMeasurementManager {
    // A source with its input event is kept as [uri, event], a web source as its request.
    public static final List<Object> registrations = new ArrayList<>();

    @Implementation
    protected void getMeasurementApiStatus(Executor executor, OutcomeReceiver<Integer, Exception> callback) {
        // Always enabled in this stub; the platform answers disabled when its measurement service
        // is off.
        executor.execute(() -> callback.onResult(MeasurementManager.MEASUREMENT_API_STATE_ENABLED));
    }

    @Implementation
    protected void registerSource(Uri attributionSource, InputEvent inputEvent, Executor executor,
            OutcomeReceiver<Object, Exception> callback) {
        registrations.add(Arrays.asList(attributionSource, inputEvent));
        executor.execute(() -> callback.onResult(new Object()));
    }

    @Implementation
    protected void registerWebSource(WebSourceRegistrationRequest request, Executor executor,
            OutcomeReceiver<Object, Exception> callback) {
        registrations.add(request);
        executor.execute(() -> callback.onResult(new Object()));
    }

    @Resetter
    public static void reset() {
        registrations.clear();
    }
}
