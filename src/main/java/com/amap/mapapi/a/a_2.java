/*
 * Combines a virtual "lbs" provider with the platform LocationManager. Provider choice and
 * provider listings include "lbs" when a("lbs") reports it enabled. Update requests for "lbs" and
 * "gps" go to the worker c instead of the system service, and b caches one provider object per
 * name in a Hashtable. An update request starts thread g if it exists and is not running.
 */
package com.amap.mapapi.a;

import android.content.Context;
import android.location.Criteria;
import android.location.LocationListener;
import android.location.LocationManager;

import com.amap.mapapi.core.j;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class a_2
{
  private static a_2 b_3 = null;
  private LocationManager a;
  private c c;
  private Context d;
  private Hashtable e;
  private String f;
  private Thread g;

  /**
   * Null criteria return "lbs" unchanged. Otherwise the system's best provider replaces it when
   * the cached "lbs" provider rejects the criteria, or, with enabledOnly, when j.c(d) is false,
   * which is the same test a("lbs") uses.
   */
  public String a(Criteria criteria, boolean enabledOnly)
  {
    String provider = "lbs";
    if (criteria != null)
    {
      if (!b("lbs").a(criteria))
        provider = this.a.getBestProvider(criteria, enabledOnly);
      if ((enabledOnly) && (!j.c(this.d)))
        provider = this.a.getBestProvider(criteria, enabledOnly);
    }
    return provider;
  }

  /**
   * "lbs" is appended only when a("lbs") is true; a null or empty system list is first replaced by
   * a new ArrayList.
   */
  public List a(boolean enabledOnly)
  {
    List providers = this.a.getProviders(enabledOnly);
    if (a("lbs"))
    {
      if ((providers == null) || (providers.size() == 0))
        providers = new ArrayList();
      providers.add("lbs");
    }
    return providers;
  }

  /**
   * Both "lbs" and "gps" requests are queued on c instead of going to the LocationManager; f keeps
   * the last provider requested.
   */
  public void a(String provider, long minTime, float minDistance, LocationListener listener)
  {
    if ((this.g != null) && (!this.g.isAlive()))
      this.g.start();
    this.f = provider;
    if ("lbs".equals(provider))
      this.c.a(minTime, minDistance, listener);
    else if ("gps".equals(provider))
      this.c.a(minTime, minDistance, listener);
    else
      this.a.requestLocationUpdates(provider, minTime, minDistance, listener);
  }

  public boolean a(String provider)
  {
    boolean enabled;
    if ("lbs".equals(provider))
      enabled = j.c(this.d);
    else
      enabled = this.a.isProviderEnabled(provider);
    return enabled;
  }

  /**
   * The Hashtable memoizes b.a results, so each name is created once; a null name throws
   * IllegalArgumentException.
   */
  public b b(String name)
  {
    if (name == null)
      throw new IllegalArgumentException("name不能为空！");
    b provider;
    if (this.e.containsKey(name))
    {
      provider = (b)this.e.get(name);
    }
    else
    {
      provider = b.a(this.a, name);
      this.e.put(name, provider);
    }
    return provider;
  }
}
