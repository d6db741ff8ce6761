/*
 * Stand-in for the Mobile Ads SDK's banner view, an ad service that is not rebuilt: it keeps each
 * request it loads and shows a plain placeholder.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class AdView extends TextView {
    public final List<AdRequest> requests = new ArrayList<>();

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows a gray placeholder at once; the SDK loads asynchronously and reports through its
     * AdListener.
     */
    public void loadAd(AdRequest request) {
        requests.add(request);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
        setGravity(Gravity.CENTER);
        setText("Ad");
    }
}
