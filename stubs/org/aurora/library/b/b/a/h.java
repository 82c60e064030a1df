// Stand-in for the image library's queue type enum (shrunken name): UIL's QueueProcessingType.
package org.aurora.library.b.b.a;

import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public enum h {
    FIFO(QueueProcessingType.FIFO);

    public final QueueProcessingType type;

    h(QueueProcessingType type) {
        this.type = type;
    }
}
