/*
 * Stand-in for the platform's AdServices topics service, which does not run under Robolectric:
 * getTopics keeps the request and answers with the topics held here, none until a caller sets
 * some.
 */
package shadows;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.GetTopicsResponse;
import android.adservices.topics.Topic;
import android.adservices.topics.TopicsManager;
import android.os.OutcomeReceiver;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(value = TopicsManager.class, minSdk = 33)
public class ShadowTopicsManager {
    public static final List<Topic> topics = new ArrayList<>();
    public static GetTopicsRequest lastRequest;

    @Implementation
    protected void getTopics(GetTopicsRequest request, Executor executor,
            OutcomeReceiver<GetTopicsResponse, Exception> callback) {
        lastRequest = request;
        // Answers only the held topics; the platform answers topics the device computed from app
        // use.
        GetTopicsResponse response = new GetTopicsResponse.Builder(new ArrayList<>(topics)).build();
        executor.execute(() -> callback.onResult(response));
    }

    @Resetter
    public static void reset() {
        topics.clear();
        lastRequest = null;
    }
}
