// Stand-in for the map SDK (com.amap.mapapi), which no registry serves: members the app calls only.
package com.amap.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.amap.mapapi.core.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the map SDK's map view. A map is a renderer, so this is a plain view: it keeps the
 * centre and zoom that its controller sets (Beijing at zoom 12 at first) and its overlays, and
 * draws the overlays on a plain ground.
 */
public class MapView extends View {
	GeoPoint center = new GeoPoint(39915000, 116404000);
	int zoom = 12;
	private boolean moveEnable;
	private final List<a_2> overlays = new ArrayList<a_2>();
	private final MapController controller = new MapController(this);
	private final Projection projection = new Projection(this);

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MapController getController() {
		return controller;
	}

	public List<a_2> getOverlays() {
		return overlays;
	}

	public Projection getProjection() {
		return projection;
	}

	public void setMapMoveEnable(boolean moveEnable) {
		this.moveEnable = moveEnable;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(0xffe8e4d8);
		for (a_2 overlay : new ArrayList<a_2>(overlays)) {
			overlay.a(canvas, this, false);
		}
	}
}
