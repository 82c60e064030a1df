// Stand-in for the image library's size-limited memory cache (shrunken name): UIL's LruMemoryCache.
package org.aurora.library.b.a.b.a;

import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;

public class b extends LruMemoryCache {
    public b(int maxBytes) {
        super(maxBytes);
    }
}
