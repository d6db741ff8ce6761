/*
 * Stand-in for the Mobile Ads SDK's ad request, made from its builder.
 */
package adconfig;

import androidx.lifecycle.D_2;

public final class LoadRequest {
    public final D_2 builder;

    public LoadRequest(D_2 builder) {
        this.builder = builder;
    }
}
