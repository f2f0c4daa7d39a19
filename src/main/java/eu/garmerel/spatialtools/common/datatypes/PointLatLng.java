/*
 * Mutable, serializable latitude/longitude pair in degrees, with an empty constructor, a value
 * constructor and a copy constructor.
 */
package eu.garmerel.spatialtools.common.datatypes;

import java.io.Serializable;

/**
 * A geographical point given by its latitude and longitude in degrees.
 *
 */
public class PointLatLng implements Serializable {

	private static final long serialVersionUID = 3861502271409756193L;
	private float lat;
	private float lng;

	/**
	 * Leaves both coordinates at 0.
	 */
	public PointLatLng() {}

	public PointLatLng(float lat, float lng) {
		this.lat = lat;
		this.lng = lng;
	}

	/**
	 * Copies the two floats, so setters on either point never affect the other.
	 */
	public PointLatLng(PointLatLng p) {
		this(p.lat, p.lng);
	}

	public float getLat() {
		return lat;
	}

	public void setLat(float lat) {
		this.lat = lat;
	}

	public float getLng() {
		return lng;
	}

	public void setLng(float lng) {
		this.lng = lng;
	}

}
