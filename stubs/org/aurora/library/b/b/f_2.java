// Stand-in for the image library's display options builder (shrunken name): UIL's DisplayImageOptions.Builder.
package org.aurora.library.b.b;

import android.graphics.drawable.Drawable;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;

public class f_2 {
    private final DisplayImageOptions.Builder b = new DisplayImageOptions.Builder();

    public f_2 a(boolean inMemory) { b.cacheInMemory(inMemory); return this; }
    public f_2 b(boolean reset) { b.resetViewBeforeLoading(reset); return this; }
    public f_2 c(boolean onDisk) { b.cacheOnDisk(onDisk); return this; }
    public f_2 b(int loading) { b.showImageOnLoading(loading); return this; }
    public f_2 b(Drawable loading) { b.showImageOnLoading(loading); return this; }
    public f_2 c(int emptyUri) { b.showImageForEmptyUri(emptyUri); return this; }
    public f_2 c(Drawable emptyUri) { b.showImageForEmptyUri(emptyUri); return this; }
    public f_2 a(int fail) { b.showImageOnFail(fail); return this; }
    public f_2 a(Drawable fail) { b.showImageOnFail(fail); return this; }
    public f_2 a(BitmapDisplayer displayer) { b.displayer(displayer); return this; }
    public f_2 a(org.aurora.library.b.b.a.e scaleType) { b.imageScaleType(scaleType.type); return this; }

    public d_2 a() {
        return new d_2(b.build());
    }
}
