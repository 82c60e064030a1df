/*
 * Serializable so item lists can go into fragment argument bundles; selected is the album grid's
 * check state.
 */
package cn.valberex.ui.around;

import java.io.Serializable;

/**
 * A picture of the album or the camera; an item without file is the grid's add slot.
 */
public class ImageItem implements Serializable {
	public String imagePath;
	public String thumbnailPath;
	public String path;
	public String file;
	public String originalPath;
	public boolean selected;
}
