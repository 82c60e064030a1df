/*
 * Callbacks a ReadPager makes for taps in its centre and for swipes beyond its first or last page.
 */
package cn.valberex.views.read;

/**
 * Taps and page turns past either end of a ReadPager.
 */
public interface ReadPageListener {
    void onCenterClick();

    void onNextPage(int position);

    void onPrevPage(int position);
}
