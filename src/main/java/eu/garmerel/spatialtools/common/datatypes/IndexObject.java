package eu.garmerel.spatialtools.common.datatypes;

import java.io.Serializable;

/** 
* Generic object with at least spatial properties that can be inserted in a Spatial Index.
* An IndexObject should have an ID and at least one spatial property. A spatial Object is always represented
* by the Minimum Bounding Rectangle (MBR). If a spatial object is a point, its MBR collapses to a single
* point, hence the top-right and bottom-left corners are the same.
*
*/
public class IndexObject implements Serializable {

	private static final long serialVersionUID = -5023852446661323976L;
	/**
	 * Stays null until set. GeoQueryResult uses this value as its map key.
	 */
	protected String id = null;
	
	/**
	 * Set the ID of the object
	 *
	 * @param id object ID
	 */
	public void setId(String id) {
		this.id = id;
	}
	
	/**
	 * Get the ID of the object
	 *
	 * @return String 
	 */
	public String getId() {
		return this.id;
	}
	
	protected SpatialObjectProperties spatialProperties = null;
	
	/**
	 * Get the spatial properties of the object
	 *
	 * @return spatialProperties returns a SpatialObjectProperties object
	 */
	public SpatialObjectProperties getSpatialProperties() {
		return spatialProperties;
	}
	
	/**
	 * Set the spatial properties of the object
	 *
	 * @param spatialProperties - a SpatialObjectProperties object
	 */
	public void setSpatialProperties(SpatialObjectProperties spatialProperties) {
		// Each overload replaces the whole properties object, so point and rectangle forms never
		// mix.
		this.spatialProperties = spatialProperties;
	}
	
	/**
	 * Set the spatial properties of the object
	 *
	 * @param latLng - PointLatLng object
	 */
	public void setSpatialProperties(PointLatLng latLng) {
		// Point form: only lat and lng are set, and the corner fields stay null.
		SpatialObjectProperties sp = new SpatialObjectProperties(latLng);
		this.setSpatialProperties(sp);
	}
	
	/**
	 * Set the spatial properties of the object
	 *
	 * @param ne - PointLatLng object
	 * @param sw - PointLatLng object
	 */
	public void setSpatialProperties(PointLatLng ne, PointLatLng sw) {
		// The order is north-east first, then south-west.
		SpatialObjectProperties sp = new SpatialObjectProperties(ne,sw);
		this.setSpatialProperties(sp);
	}
	
	/**
	 * Set the spatial properties of the object
	 *
	 * @param rect - RectangleLatLng object
	 */
	public void setSpatialProperties(RectangleLatLng rect) {
		// Only the corner values are taken, so later changes to rect are not seen here.
		SpatialObjectProperties sp = new SpatialObjectProperties(rect.getNe(),rect.getSw());
		this.setSpatialProperties(sp);
	}
	

}
