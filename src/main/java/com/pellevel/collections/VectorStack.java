/*
 * Backs the element stack with a Vector where push appends at the end, but pop and peek both work
 * on index 0, the oldest element.
 */
package com.pellevel.collections;

import java.util.EmptyStackException;
import java.util.Vector;

public class VectorStack implements ElementStack {

  final Vector elements = new Vector();

  public int size() {
    return elements.size();
  }

  public Object get(int position) {
    return elements.get(position);
  }

  public void push(Object element) {
    elements.addElement(element);
  }

  public Object pop() {
    Object obj = peek();
    elements.removeElementAt(0);
    return obj;
  }
  
  public void removeAt(int location) {
    elements.remove(location);
  }
  
  /**
   * Throws EmptyStackException when empty, so pop fails before removing anything.
   */
  public synchronized Object peek() {
    int len = size();
    if (len == 0) {
      throw new EmptyStackException();
    }
    return elements.elementAt(0);
  }
}
