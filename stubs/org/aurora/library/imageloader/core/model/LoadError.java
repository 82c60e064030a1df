// Stand-in for the image library's load failure: carries UIL's FailReason.
package org.aurora.library.imageloader.core.model;

import com.nostra13.universalimageloader.core.assist.FailReason;

public class LoadError {
    public final FailReason reason;

    public LoadError(FailReason reason) {
        this.reason = reason;
    }
}
