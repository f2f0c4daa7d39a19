/*
 * Axis-aligned lat/lng box stored as its north-east and south-west corners, with inclusive
 * containment and overlap tests. getNe and getSw return the stored corner objects, so changing
 * those objects changes the rectangle.
 */
package eu.garmerel.spatialtools.common.datatypes;

import java.io.Serializable;

public class RectangleLatLng implements Serializable {

	private static final long serialVersionUID = 531917839408265154L;

	private PointLatLng ne;
	private PointLatLng sw;

	public RectangleLatLng() {
		ne = new PointLatLng();
		sw = new PointLatLng();
	}

	public RectangleLatLng(float neLat, float neLng, float swLat, float swLng) {
		ne = new PointLatLng(neLat,neLng);
		sw = new PointLatLng(swLat,swLng);
	}

	public RectangleLatLng(PointLatLng ne, PointLatLng sw) {
		// Copies each corner into a new PointLatLng, so a later setNe or setSw does not alter the
		// caller's points.
		this.ne = new PointLatLng(ne);
		this.sw = new PointLatLng(sw);
	}
	
	public boolean isPoint() {
		return (ne.getLat()==sw.getLat() && ne.getLng()==sw.getLng());
	}
	
	public void setNe(float lat, float lon) {
		this.ne.setLat(lat);
		this.ne.setLng(lon);
	}
	
	public void setSw(float lat, float lon) {
		this.sw.setLat(lat);
		this.sw.setLng(lon);
	}
	
	public boolean contains(RectangleLatLng r) {
		// Edges are inclusive: a box from (0,0) to (10,10) contains one from (2,2) to (10,5),
		// because shared edges pass the <= tests.
		return (this.sw.getLat()<=r.sw.getLat() && this.sw.getLng()<=r.sw.getLng() && r.ne.getLat()<=this.ne.getLat() && r.ne.getLng()<=this.ne.getLng());
	}

	public boolean intersects(RectangleLatLng r) {
		// Boxes that only touch also count, e.g. (0,0)-(10,10) and (10,10)-(20,20).
		return (this.sw.getLat()<=r.ne.getLat() && this.sw.getLng()<=r.ne.getLng() && this.ne.getLat()>=r.sw.getLat() && this.ne.getLng()>=r.sw.getLng());
	}
	
	public void setNeLat(float nelat) {
		this.ne.setLat(nelat);
	}
	
	public void setNeLng(float nelng) {
		this.ne.setLng(nelng);
	}
	
	public void setSwLat(float swlat) {
		this.sw.setLat(swlat);
	}
	
	public void setSwLng(float swlng) {
		this.sw.setLng(swlng);
	}
	
	public PointLatLng getNe() {
		return ne;
	}

	public PointLatLng getSw() {
		return sw;
	}

	@Override
	public String toString() {
		return "["+"("+ne.getLat()+","+ne.getLng()+"),("+sw.getLat()+","+sw.getLng()+")]";
	}

}
