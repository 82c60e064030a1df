// Stand-in for the image library's configuration builder (shrunken name): UIL's ImageLoaderConfiguration.Builder.
package org.aurora.library.b.b;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class l {
    private final ImageLoaderConfiguration.Builder b;

    public l(Context context) {
        b = new ImageLoaderConfiguration.Builder(context);
    }

    public l a(FileNameGenerator generator) { b.diskCacheFileNameGenerator(generator); return this; }
    public l a(org.aurora.library.b.b.a.h order) { b.tasksProcessingOrder(order.type); return this; }
    public l a(MemoryCache cache) { b.memoryCache(cache); return this; }
    public l e(int diskBytes) { b.diskCacheSize(diskBytes); return this; }
    public l a(int width, int height) { b.memoryCacheExtraOptions(width, height); return this; }
    public l a() { b.denyCacheImageMultipleSizesInMemory(); return this; }
    public l c(int memoryBytes) { b.memoryCacheSize(memoryBytes); return this; }
    public l d(int percent) { b.memoryCacheSizePercentage(percent); return this; }
    public l b(int priority) { b.threadPriority(priority); return this; }
    public l a(int poolSize) { b.threadPoolSize(poolSize); return this; }
    public l a(d_2 options) { b.defaultDisplayImageOptions(options.options); return this; }

    public j b() {
        return new j(b.build());
    }
}
