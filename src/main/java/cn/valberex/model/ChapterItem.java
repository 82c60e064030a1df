/*
 * One chapter entry: its title and the sectionId used to load its pages.
 */
package cn.valberex.model;

import java.io.Serializable;

public class ChapterItem implements Serializable {
    public String title;
    public int sectionId;
}
