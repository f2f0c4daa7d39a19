/*
 * Describes an object's location either as a single point (lat, lng) or as a box (ne and sw
 * corners), leaving the unused fields null. getRectangle turns either form into a RectangleLatLng.
 */
package eu.garmerel.spatialtools.common.datatypes;

import java.io.Serializable;

public class SpatialObjectProperties implements Serializable {

	private static final long serialVersionUID = 2165352729354433202L;
	private Float lat;
	private Float lng;
	private Float neLat;
	private Float neLng;
	private Float swLat;
	private Float swLng;
	
	public SpatialObjectProperties() {
		this.lat = null;
		this.lng = null;	
		this.neLat = null;
		this.neLng = null;
		this.swLat = null;
		this.swLng = null;
	}
	
	public SpatialObjectProperties(PointLatLng latLng) {
		this.lat = latLng.getLat();
		this.lng = latLng.getLng();
	}
	
	public SpatialObjectProperties(PointLatLng nePoint, PointLatLng swPoint) {
		this.neLat = nePoint.getLat();
		this.neLng = nePoint.getLng();
		this.swLat = swPoint.getLat();
		this.swLng = swPoint.getLng();
	}
	
	/**
	 * Valid only for point-built objects; otherwise unboxing a null lat throws
	 * NullPointerException.
	 */
	public PointLatLng getLatLng() {
		return new PointLatLng(this.lat.floatValue(),this.lng.floatValue());
	}
	
	public boolean isPoint() {
		// Tests only the sw fields, so an object from the no-argument constructor also counts as a
		// point.
		return (this.swLat==null && this.swLng==null);
	}
	
	public RectangleLatLng getRectangle() {
		if ( (this.lat!=null) && (this.lng!=null) ) {
			// A point gives a rectangle whose two corners are equal.
			return new RectangleLatLng(this.lat, this.lng, this.lat, this.lng);
		}
		else {
			return new RectangleLatLng(this.neLat, this.neLng, this.swLat, this.swLng);
		}
	}

}
