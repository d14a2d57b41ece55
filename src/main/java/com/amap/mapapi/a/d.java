/*
 * Handler for worker c. Message f passes the fix in the message's request to every queued
 * listener. Message h removes all requests of one listener and unregisters c's GPS listener s once
 * the queue is empty.
 */
package com.amap.mapapi.a;

import android.location.LocationListener;
import android.os.Handler;
import android.os.Message;

import java.util.Iterator;

class d extends Handler
{
  c a;

  public void handleMessage(Message message)
  {
    if (message.what == c.f)
    {
      Iterator iterator = this.a.i.iterator();
      while (iterator.hasNext())
      {
        e request = (e)iterator.next();
        request.c.onLocationChanged(((e)message.obj).f);
      }
    }
    else if (message.what == c.g)
    {
    }
    else if (message.what == c.h)
    {
      LocationListener listener = (LocationListener)message.obj;
      int count = this.a.i.size();
      int index = 0;
      while (index < count)
      {
        e request = (e)this.a.i.get(index);
        if (listener.equals(request.c))
        {
          this.a.i.remove(request);
          count--;
          // Stepping back keeps the element that shifted into this slot from being skipped; for
          // example, removing A from [A,B,A] then visits B and the last A.
          index--;
        }
        index++;
      }
      if ((this.a.l != null) && (this.a.i.size() == 0))
        this.a.l.removeUpdates(this.a.s);
    }
  }
}
