/*
 * Background worker that serves location requests queued in i and posts fixes through its handler
 * d. Calling a(long, float, listener) queues a request, and the first request registers listener s
 * for system GPS updates. run repeatedly takes the newest request, chooses between the cached fix
 * n and an LBS lookup through d(), adjusts coordinates with a(Location) or builds them with a(b),
 * and sends message f. Handler d later delivers those fixes, and on message h it removes queued
 * requests.
 */
package com.amap.mapapi.a;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Message;

import com.amap.mapapi.core.j;
import com.amap.mapapi.core.n;

import java.util.ArrayList;

public class c
  implements Runnable
{
  /**
   * Compared with System.currentTimeMillis() in run: m is true while no more than 10 × p ms have
   * passed since r.
   */
  private static long r;
  private static c b = null;
  /**
   * Message codes: f carries a new fix, h removes a listener's requests, and handler d ignores g.
   */
  static int f = 100;
  static int g = 102;
  static int h = 103;
  private com.b.a.a.a_2 a;
  private d c;
  /**
   * Loop flag for run; it is volatile so that a change from another thread ends the loop.
   */
  private volatile boolean d;
  private Thread e_3;
  /**
   * Queue of e requests; additions and run's reads synchronize on it, and run serves only the last
   * element.
   */
  ArrayList i;
  /**
   * Last location posted; a new one is sent only when it is not equal to this one.
   */
  private Location j_2;
  private Context k;
  LocationManager l;
  /**
   * True while the cached fix n is recent enough to be used instead of an LBS lookup.
   */
  private boolean m;
  private Location n;
  /**
   * o and p are passed to the GPS registration; run keeps the smaller of each and the served
   * request's distance and interval.
   */
  private float o;
  private long p;
  /**
   * Sleep between passes of run: the request interval, but at least 5000 ms.
   */
  private long q;
  LocationListener s;

  /**
   * Rewrites the given Location in place with the point returned by n(...).a(); when that is null,
   * the coordinates stay unchanged.
   */
  private Location a(Location location)
  {
    com.amap.mapapi.core.d point = new com.amap.mapapi.core.d(location.getLongitude(), location.getLatitude());
    com.amap.mapapi.core.d corrected = new n(point, null, null, null).a();
    if (corrected != null)
    {
      location.setLatitude(corrected.b);
      location.setLongitude(corrected.a);
    }
    return location;
  }

  /**
   * Wraps an LBS result as a Location with provider "lbs", stamped with the current time, with the
   * result's city code and description in its extras.
   */
  private Location a(com.b.a.a.b lbsResult)
  {
    Location location = new Location("");
    location.setProvider("lbs");
    location.setLatitude(lbsResult.d());
    location.setLongitude(lbsResult.c());
    location.setAccuracy((float)lbsResult.e());
    location.setTime(System.currentTimeMillis());
    Bundle bundle = new Bundle();
    bundle.putString("citycode", lbsResult.a());
    bundle.putString("desc", lbsResult.b());
    location.setExtras(bundle);
    return location;
  }

  /**
   * Queries the LBS source only when flag e.a is 1, or when it is -1 and e.a(k) passes; any other
   * case returns null. Each query is counted by e().
   */
  private com.b.a.a.b d()
    throws com.amap.mapapi.core.a_2
  {
    com.b.a.a.b lbsResult = null;
    if (com.amap.mapapi.core.e.a == -1)
    {
      if (com.amap.mapapi.core.e.a(this.k))
      {
        lbsResult = this.a.a(null);
        e();
      }
    }
    else if (com.amap.mapapi.core.e.a == 1)
    {
      lbsResult = this.a.a(null);
      e();
    }
    return lbsResult;
  }

  // Counts LBS requests and resets the mode flag after every 1000 of them.
  private void e()
  {
    com.amap.mapapi.core.e.c++;
    if (com.amap.mapapi.core.e.c == 1000)
    {
      // For example, the 1000th counted query sets e.a back to -1, so the next d() checks e.a(k)
      // again before querying.
      com.amap.mapapi.core.e.a = -1;
      com.amap.mapapi.core.e.c = 0;
    }
  }

  /**
   * Only the request that brings the queue size to 1 registers s for GPS with the current p and o,
   * and sets m; a failing requestLocationUpdates is ignored and leaves m unchanged.
   */
  public void a(long minTime, float minDistance, LocationListener listener)
  {
    e request = new e(minTime, minDistance, listener);
    synchronized (this.i)
    {
      this.i.add(request);
    }
    if ((this.l != null) && (this.i.size() == 1))
    {
      try
      {
        this.l.requestLocationUpdates("gps", this.p, this.o, this.s);
        this.m = true;
      }
      catch (Exception ex)
      {
      }
    }
  }

  // Serves the most recent request: once its interval has passed, a new fix
  // (LBS or recent GPS) is posted to the handler if it differs from the last one.
  public void run()
  {
    while (this.d)
    {
      this.e_3 = Thread.currentThread();
      // Unlocked quick check: while the queue is empty, the loop sleeps 100 ms and polls again.
      if (this.i.size() == 0)
      {
        try
        {
          Thread.sleep(100L);
          continue;
        }
        catch (Exception ex)
        {
          Thread.currentThread().interrupt();
          continue;
        }
      }
      synchronized (this.i)
      {
        // Checked again under the lock, because the queue may have emptied after the first check.
        if (this.i.size() == 0)
        {
          try
          {
            Thread.sleep(100L);
          }
          catch (Exception ex)
          {
            Thread.currentThread().interrupt();
          }
          continue;
        }
        // Only the newest request is served; the other requests get fixes only through the
        // handler's broadcast to every queued listener.
        e request = (e)this.i.get(this.i.size() - 1);
        long now = j.a();
        this.o = this.o > request.b ? request.b : this.o;
        this.p = this.p > request.a ? request.a : this.p;
        if (request != null)
        {
          // For example, a 1000 ms request still sleeps 5000 ms per pass, while an 8000 ms request
          // sleeps 8000 ms.
          this.q = request.a < 5000L ? 5000L : request.a;
          // A request is due once its interval a has passed since it was last served at d; the
          // flag also stays set after a failed lookup.
          if (now - request.d >= request.a)
            request.e = true;
          if (request.e)
          {
            if (this.c == null)
              continue;
            Message message = this.c.obtainMessage();
            com.b.a.a.b lbsResult = null;
            // For example, with p = 1000 the cached fix counts as recent for 10000 ms after r.
            if (System.currentTimeMillis() - r > this.p * 10L)
              this.m = false;
            else
              this.m = true;
            try
            {
              // LBS is queried only when there is no cached fix or the cached fix is stale; an
              // exception leaves the request due on the next pass.
              if ((this.n == null) || (!this.m))
                lbsResult = d();
            }
            catch (Exception ex)
            {
              if (request != null)
                request.e = true;
            }
            if ((lbsResult != null) || ((this.n != null) && (this.m)))
            {
              request.e = false;
              request.d = now;
              Location location;
              // Preference order: a fresh LBS result, then the cached fix converted when j.a
              // accepts its coordinates, otherwise the cached fix as it is.
              if (lbsResult != null)
                location = a(lbsResult);
              else if (j.a(this.n.getLatitude(), this.n.getLongitude()))
                location = a(this.n);
              else
                location = this.n;
              // An unchanged fix is not posted again, although the request is still marked as
              // served.
              if (!location.equals(this.j_2))
              {
                this.j_2 = location;
                request.f = location;
                // Handler d delivers request.f to every queued listener when it receives code f.
                message.what = f;
                message.obj = request;
                if (this.c == null)
                  continue;
                this.c.sendMessage(message);
                j.a(this.k, location);
              }
            }
          }
        }
        try
        {
          // Sleeping q ms per pass limits fixes to at most one per q.
          Thread.sleep(this.q);
        }
        catch (Exception ex)
        {
          Thread.currentThread().interrupt();
        }
      }
    }
  }
}
