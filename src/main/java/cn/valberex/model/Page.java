/*
 * Immutable value that PageLoader builds from each entry of the pages answer; both fields are set
 * once in the constructor.
 */
package cn.valberex.model;

/**
 * One page image of a chapter (section).
 */
public class Page {
    private final String url;
    private final int sectionId;

    public Page(String url, int sectionId) {
        this.url = url;
        this.sectionId = sectionId;
    }

    public String getUrl() {
        return url;
    }

    public int getSectionId() {
        return sectionId;
    }
}
