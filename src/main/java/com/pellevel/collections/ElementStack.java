/*
 * Minimal indexed stack contract with push, pop, positional read and removal.
 */
package com.pellevel.collections;

public interface ElementStack {

  public int size();
  
  public Object get(int position);
  
  public void push(Object element);
  
  public Object pop();
  
  public void removeAt(int location);
}
