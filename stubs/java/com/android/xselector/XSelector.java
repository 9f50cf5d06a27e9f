// Stand-in for XSelector (com.android.xselector): entry point of the shadow background builder.
package com.android.xselector;

import com.android.xselector.selector.ShadowHelper;

public class XSelector {

    public static ShadowHelper shadowHelper() {
        return new ShadowHelper();
    }
}
