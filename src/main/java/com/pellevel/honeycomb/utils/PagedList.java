/*
 * Holds a list and serves fixed-size pages by index. It also appends fetched rows after dropping
 * those up to the one whose keyField matches the current last item.
 */
package com.pellevel.honeycomb.utils;

import app.logging.DefaultLogger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 *  @Description: 
 *          数据分组逻辑
 */
public class PagedList implements Serializable{
	private Collection items =null;
	private int count=0;
	private String keyField=null;

	public PagedList(Collection tCollection,String keyField){
		this.items = tCollection;
		this.keyField=keyField;
		count=this.items.size();
	}

	public Collection getPage(int pageIndex,int pageSize){
		Collection tmp=new ArrayList();
		// Page p spans indices p*pageSize to (p+1)*pageSize-1, cut at the end of the list; e.g.
		// with count 25 and pageSize 10, page 2 gives items 20-24 and page 3 gives null.
		int startIdx=0+(pageIndex)*pageSize;
		int endIdx=(pageIndex+1)*pageSize-1;
		if(startIdx<=count){
			if(endIdx>count-1){
				endIdx=count-1;
			}
			while(startIdx<=endIdx){
				tmp.add(((List)items).get(startIdx));
				startIdx++;
			}
			return tmp;
		}
		return null;
	}

	public void mergeItems(Collection tCollection,int mode){
		int foundCount=tCollection.size();
		// Only mode 0 changes anything; any other mode leaves items as they are.
		switch(mode){
			case 0:
				List headItems=ReflectionUtils.listToMaps((List)tCollection);
				List tailItems=ReflectionUtils.listToMaps((List)items);
				// 去掉与现有末项重合的部分
				for(int i=0;i<foundCount;i++){
					HashMap item=(HashMap)headItems.get(i);
					HashMap other=(HashMap)tailItems.get(count-1);
					if(item.get(keyField).equals(other.get(keyField))){
						for(int j=0;j<=i;j++){
							((List)tCollection).remove(0);
						}
						break;
					}
				}
				items.addAll(tCollection);
				count=items.size();
				DefaultLogger.createLogger(this.getClass()).log("tCollection.size={0}",tCollection.size());
				break;
		}
	}
}
