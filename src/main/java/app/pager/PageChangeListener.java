/*
 * Callbacks for pager scroll state, scroll offset, page selection, and page transition start and
 * end.
 */
package app.pager;

public interface PageChangeListener {
    void onPageScrollStateChanged(int i);

    void onPageScrolled(int i, float f, int i2);

    void onPageSelected(int i);

    void onPageTransitionEnd();

    void onPageTransitionStart();
}
