/*
 * Keeps a growing list of rows and hands them out pageSize at a time while rows are fetched from a
 * ListDataSource. loadFirst and loadNext set loading and queue a TaskQueue callback chosen by
 * mode: 0 fetches by key range, 1 by page index. The callback merges or replaces rows through
 * applyResult. It then posts a Runnable to the Activity's UI thread that passes a page to the
 * source and clears loading. setMode and setSource must be called first, and context must be an
 * Activity.
 */
package com.pellevel.honeycomb.utils;

import android.content.Context;

import app.logging.DefaultLogger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * 分页数据加载器
 * 
 */
public class PagedDataLoader implements Serializable {
	private Collection items = null;
	private String keyField = null;
	private int count = 0;
	int pageIndex = 0;
	/**
	 * lastIndex is the index of the last item handed out by takePage; -1 means none yet.
	 */
	private int pageSize = 10, lastIndex = -1;
	/**
	 * maxKey and minKey hold the keyField values of the last and first item and are updated only
	 * in mode 0.
	 */
	long maxKey = 0;
	private long minKey = 0;
	private boolean enabled = true;
	boolean loading = false;
	private int mode = -1;
	int fetchSize = 10;
	Context context = null;
	ListDataSource source;

	/**
	 * 构造函数
	 * 
	 * @param tCollection
	 *            列表数据
	 * @param keyField
	 *            关键字段
	 * @param context
	 *            上下文
	 */
	public PagedDataLoader(Collection tCollection, String keyField,
			Context context) {
		this.items = tCollection;
		this.keyField = keyField;
		count = this.items.size();
		this.context = context;
	}

	/**
	 * i = 0 merges fetched rows onto the end and i = 1 replaces the list; a null result undoes the
	 * pageIndex increment and changes nothing else.
	 */
	final void applyResult(Collection tCollection, int i) {
		if (tCollection == null) {
			this.pageIndex--;
			return;
		}
		int size = tCollection.size();
		switch (i) {
		default:
			break;
		case 0:
			// If the list is empty or the loader is disabled, every fetched row is appended with
			// no overlap check.
			if (items.size() == 0 || !enabled) {
				items.addAll(tCollection);
				count = items.size();
			} else {
				if (tCollection != null) {
					if (tCollection.size() != 0) {
						List innerHeadItems = ReflectionUtils.listToMaps((List) tCollection);
						List innerTailItems = ReflectionUtils.listToMaps((List) items);
						// Drops fetched rows up to and including the first whose key equals the
						// current last item's key. E.g. with last key 7, fetched keys 5,6,7,8,9
						// leave 8,9; with no match every row is appended.
						for (int j = 0; j < size; j++) {
							HashMap item = (HashMap) innerHeadItems.get(j);
							HashMap other = (HashMap) innerTailItems.get(count - 1);
							if (!item.get(keyField).equals(other.get(keyField)))
								continue;
							for (int l = 0; l <= j; l++)
								((List) tCollection).remove(0);
							break;
						}
						items.addAll(tCollection);
						count = items.size();
					}
				}
			}
			break;
		case 1:
			// The passed list is adopted as items, so later appends change the caller's list.
			pageIndex = 0;
			items = tCollection;
			count = items.size();
			DefaultLogger.createLogger(getClass()).log("tCollection.size={0}", tCollection.size());
			break;
		}
		List headItems = ReflectionUtils.listToMaps((List) this.items);
		if (mode == 0 && count != 0)
		{
			// Keys are cast to Long, so keyField values must be Long in mode 0.
			maxKey = (Long) ((HashMap) headItems.get(count - 1)).get(keyField);
			minKey = (Long) ((HashMap) headItems.get(0)).get(keyField);
		}
	}

	public List refresh() {
		lastIndex = -1;
		return takePage(pageIndex);
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setSource(ListDataSource source) {
		this.source = source;
	}

	/**
	 * 启用或者关闭数据源
	 * 
	 * @param enabled
	 *            启用或关闭
	 */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * 获取当前页数据
	 * 
	 * @return 当前页数据
	 */

	public List currentPage() {
		return takePage(this.pageIndex);
	}

	/**
	 * 获取目标页数据
	 * 
	 * @param pageIndex
	 *            目标页索引
	 * @return 数据列表
	 */

	public List takePage(int pageIndex) {
		// pageIndex is not used; reading continues after lastIndex. Example: lastIndex -1,
		// pageSize 10, count 25 returns items 0-9 and sets lastIndex to 9.
		Collection tmp = new ArrayList();
		int startIdx = lastIndex + 1;
		int endIdx = startIdx + pageSize - 1;
		// Once every item is handed out, startIdx equals count and an empty list is returned. Null
		// comes only when lastIndex lies past the end, e.g. after items was replaced by a shorter
		// list.
		if (startIdx <= count) {
			if (endIdx > count - 1)
				endIdx = count - 1;
			for (; startIdx <= endIdx; startIdx++)
				tmp.add(((List) items).get(startIdx));
			lastIndex = endIdx;
			return (List) tmp;
		} else {
			return null;
		}
	}

	/**
	 * 加载首页
	 */
	public void loadFirst() {
		// With mode left at -1 no callback is queued, so loading stays true.
		loading = true;
		pageIndex = 0;
		switch (mode) {
		case 0:
			TaskQueue.getInstance().enqueue(
					Boolean.valueOf(true), new ResetCallback(this),
					null);
			break;
		case 1:
			TaskQueue.getInstance().enqueue(
					Boolean.valueOf(true), new IndexResetCallback(this),
					null);
			break;
		}
	}

	/**
	 * 加载下一页
	 */
	public void loadNext() {
		loading = true;
		pageIndex++;
		switch (mode) {
		case 0:
			TaskQueue.getInstance().enqueue(Boolean.valueOf(true),
					new AppendNewerCallback(this), null);
			break;
		case 1:
			TaskQueue.getInstance().enqueue(Boolean.valueOf(true),
					new LoadOlderCallback(this), null);
			break;
		}
	}

	/**
	 * 是否为加载状态
	 * 
	 * @return 加载状态
	 */
	public boolean isLoading() {
		return loading;
	}

	/**
	 * 列表总数量
	 * 
	 * @return 列表总数量
	 */
	public int totalCount() {
		return items.size();
	}

}
