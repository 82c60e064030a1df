// Stand-in for the image library's fade-in displayer (shrunken name): UIL's FadeInBitmapDisplayer.
package org.aurora.library.b.b.c;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

public class b extends FadeInBitmapDisplayer {
    public b(int durationMillis) {
        super(durationMillis);
    }
}
