// Stand-in for the image library's disk cache file-name generator (shrunken name): UIL's Md5FileNameGenerator.
package org.aurora.library.b.a.a.b;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

public class c extends Md5FileNameGenerator {
}
