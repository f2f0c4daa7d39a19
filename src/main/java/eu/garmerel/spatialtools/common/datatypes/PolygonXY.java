/*
 * Wraps a batik Polygon2D of float coordinates, exposing its point count, coordinate arrays, point
 * containment test and bounding rectangle.
 */
package eu.garmerel.spatialtools.common.datatypes;

import java.awt.geom.Point2D;

import org.apache.batik.ext.awt.geom.Polygon2D;

public class PolygonXY {

	protected Polygon2D polygon;

	public PolygonXY(float[] xpoints, float[] ypoints, int npoints) {
		this.polygon = new Polygon2D(xpoints, ypoints, npoints);
	}

	public int getNPoints() {
		return polygon.npoints;
	}
	
	public float[] getXPoints() {
		return polygon.xpoints;
	}

	public float getXPoint(int i) {
		return polygon.xpoints[i];
	}	

	public float[] getYPoints() {
		return polygon.ypoints;
	}

	public float getYPoint(int i) {
		return polygon.ypoints[i];
	}

	public boolean contains(Point2D p) {
		return polygon.contains(p);
	}
	
	/**
	 * Builds the minimum bounding rectangle from Polygon2D.getBounds2D, the smallest box around
	 * all vertices.
	 */
	public RectangleXY getMBR() {
		return new RectangleXY(this.polygon.getBounds2D());
	}

}
