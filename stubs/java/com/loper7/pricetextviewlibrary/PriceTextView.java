// Stand-in for PriceTextView (com.loper7.pricetextviewlibrary): a plain TextView; the library's
// price styling is cosmetic and the app only sets text.
package com.loper7.pricetextviewlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class PriceTextView extends TextView {

    public PriceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
