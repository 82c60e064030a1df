// Stand-in for the image library's scale type enum (shrunken name): UIL's ImageScaleType.
package org.aurora.library.b.b.a;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public enum e {
    EXACTLY(ImageScaleType.EXACTLY);

    public final ImageScaleType type;

    e(ImageScaleType type) {
        this.type = type;
    }
}
