// Stand-in for the image library's display options (shrunken name): wraps UIL's DisplayImageOptions.
package org.aurora.library.b.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class d_2 {
    final DisplayImageOptions options;

    d_2(DisplayImageOptions options) {
        this.options = options;
    }
}
