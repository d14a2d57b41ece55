/*
 * Contract for a paged list store: fetch a page by first index and count, add or remove items, and
 * fetch a range by two long offsets and a count.
 */
package com.pellevel.honeycomb.utils;

import java.util.List;

public interface ListDataSource {
    List getPageList(int first, int count);

    void addItems(List items);

    void removeItems(List items);

    List getRangeList(long indexOffset, long offset, int count);
}
