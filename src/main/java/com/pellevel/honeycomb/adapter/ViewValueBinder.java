package com.pellevel.honeycomb.adapter;

import android.view.View;

/**
 * 值绑定
 */
public interface ViewValueBinder {

    /**
     * 返回自定义数据，返回null则使用默认值
     */

    public Object bindValue(View view, Object data);

}
