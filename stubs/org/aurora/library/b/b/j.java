// Stand-in for the image library's configuration (shrunken name): wraps UIL's ImageLoaderConfiguration.
package org.aurora.library.b.b;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class j {
    final ImageLoaderConfiguration config;

    j(ImageLoaderConfiguration config) {
        this.config = config;
    }
}
