/*
 * Relays location callbacks from a_2 to a single downstream listener b. Both overloads of a
 * register this object with a_2 and replace b, so only the most recent caller receives events.
 * Each callback is forwarded to b only when b is set.
 */
package com.amap.mapapi.a;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import java.util.Iterator;

public class f
  implements LocationListener
{
  private a_2 a;
  private LocationListener b;

  /**
   * Registers for each enabled provider named "gps" or "network", skipping "lbs" and any other
   * name; returns false when none match.
   */
  public boolean a(LocationListener listener, long minTime, float minDistance)
  {
    boolean requested = false;
    this.b = listener;
    Iterator iterator = this.a.a(true).iterator();
    while (iterator.hasNext())
    {
      String provider = (String)iterator.next();
      if (("gps".equals(provider)) || ("network".equals(provider)))
      {
        this.a.a(provider, minTime, minDistance, this);
        requested = true;
      }
    }
    return requested;
  }

  /**
   * Accepts only "lbs"; any other provider returns false, but b has already been replaced.
   */
  public boolean a(LocationListener listener, long minTime, float minDistance, String provider)
  {
    boolean requested = false;
    this.b = listener;
    if ("lbs".equals(provider))
    {
      this.a.a(provider, minTime, minDistance, this);
      requested = true;
    }
    return requested;
  }

  public void onLocationChanged(Location location)
  {
    if (this.b != null)
      this.b.onLocationChanged(location);
  }

  public void onProviderDisabled(String provider)
  {
    if (this.b != null)
      this.b.onProviderDisabled(provider);
  }

  public void onProviderEnabled(String provider)
  {
    if (this.b != null)
      this.b.onProviderEnabled(provider);
  }

  public void onStatusChanged(String provider, int status, Bundle extras)
  {
    if (this.b != null)
      this.b.onStatusChanged(provider, status, extras);
  }
}
