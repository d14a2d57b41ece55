/*
 * Implements the element stack by delegating every call to a java.util.Stack, so pop returns the
 * most recently pushed element and throws on empty.
 */
package com.pellevel.collections;

import java.util.Stack;

public class JavaUtilStack implements ElementStack {

  final Stack elements = new Stack();

  public int size() {
    return elements.size();
  }

  public Object get(int position) {
    return elements.get(position);
  }

  public void push(Object element) {
    elements.push(element);
  }

  public Object pop() {
    return elements.pop();
  }
  
  public void removeAt(int location) {
    elements.remove(location);
  }
}
