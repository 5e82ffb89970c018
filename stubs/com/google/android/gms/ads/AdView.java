/* Stand-in for the ads SDK: a banner place in a layout that shows no ad. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Only the layout constructor exists here, whereas the SDK's AdView also takes an ad size and a
 * unit id and loads ads through loadAd.
 */
public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
