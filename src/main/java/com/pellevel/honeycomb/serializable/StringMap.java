package com.pellevel.honeycomb.serializable;

import app.logging.DataConverter;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 字符串键值对集合, 实现Serializable接口
 */
public class StringMap implements Serializable {

  //////////////////////////////////////////////////////
  // 私有字段部分
  //////////////////////////////////////////////////////

  private Map map = new HashMap(); /** 用于保存KeyValuePair */

  //////////////////////////////////////////////////////
  // 存取函数部分
  //////////////////////////////////////////////////////

  /**
   * 根据给定的字段名，查询StringMap中的对应字段的值
   *
   * @param name 字段名
   * @return 字段名所对应的字段
   * @see java.util.Map#get(Object)
   */
  public String get(String name) {
    // Values are cast to String, so a non-String entry put in through getMap makes this throw
    // ClassCastException.
    return (String) map.get(name);
  }

  /**
   * 获取底层的Map对象
   *
   * @return Map对象
   */
  public Map getMap() {
    // Returns the backing map itself, so changes made through it show up in this StringMap.
    return map;
  }

  /**
   * 设置字段名称和值
   *
   * @param key   名称
   * @param value 值
   * @see java.util.Map#put(Object, Object)
   */
  public void put(String key, int value) {
      // Stores the decimal text, so 42 becomes "42" and getInt reads it back as 42.
      this.put(key, value + "");
  }

  /**
   * 设置字段名称和值
   *
   * @param key   名称
   * @param value 值
   * @see java.util.Map#put(Object, Object)
   */
  public void put(String key, String value) {
    map.put(key, value);
  }

  /**
   * 获取int类型值
   *
   * @param key   名称
   * @return value 值
   */
  public int getInt(String key) {
    // 0 is the fallback handed to DataConverter for this key.
    return DataConverter.parseInt(get(key), 0);
  }

  /**
   * 获取double类型值
   *
   * @param key   名称
   * @return value 值
   */
  public double getDouble(String key) {
    return DataConverter.parseDouble(get(key), 0.0);
  }

}
