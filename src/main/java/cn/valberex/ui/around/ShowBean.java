/*
 * Serializable holder for one show's id, text, picture URLs, and the first picture's width and
 * height.
 */
package cn.valberex.ui.around;

import java.io.Serializable;

/**
 * A published show: its text and pictures; width and height are the first picture's size.
 */
public class ShowBean implements Serializable {
	public Integer id;
	public String content;
	public String[] urls;
	public Integer width;
	public Integer height;
}
