/*
 * Splits loading into fetching a LoadResult for a text key and delivering it.
 */
package app.data2;

import app.data.LoadResult;

public interface ContentLoader {

    abstract LoadResult fetch(String text);

    abstract void deliver(String text, LoadResult result);
}
