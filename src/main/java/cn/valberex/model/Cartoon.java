/*
 * Holds a cartoon as parsed by AdLoader's reflective parser, which fills these public fields by
 * name. chapters is filled through its generic element type, and adDetail as a nested object.
 */
package cn.valberex.model;

import com.lostip.sdk.custom.LostipCustomDetail;

import java.io.Serializable;
import java.util.List;

/**
 * A cartoon as listed and as detailed. In rank lists, a viewType other than 0 marks an ad row
 * that carries adDetail; in the recommendation page viewType 0 goes to the upper grid.
 */
public class Cartoon implements Serializable {
    public int id;
    public String name;
    public String author;
    public String type;
    public String time;
    public String desc;
    public String updateTime;
    public int popularity;
    public String thumbnail;
    public String cover;
    public List<ChapterItem> chapters;
    public int viewType;
    public LostipCustomDetail adDetail;
}
