/*
 * fromValue returns the constant at that ordinal, so the declaration order must match the
 * attribute values.
 */
package cn.valberex.views.title;

// The mode attribute's values (attrs.xml): FIRST user centre + search, SECONDARY back + search, NONE back, TITLE_ONLY none.
public enum TitleMode {
    FIRST, SECONDARY, NONE, TITLE_ONLY;

    public static TitleMode fromValue(int value) {
        return values()[value];
    }
}
