/*
 * One folder: its name, its pictures newest first, and a count raised with each added picture.
 */
package cn.valberex.ui.around;

import java.util.ArrayList;
import java.util.List;

//相册中的一个文件夹
public class ImageBucket {
	public int count;
	public String bucketName;
	public List<ImageItem> images = new ArrayList<ImageItem>();
}
