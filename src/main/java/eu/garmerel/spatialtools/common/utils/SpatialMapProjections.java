package eu.garmerel.spatialtools.common.utils;

import eu.garmerel.spatialtools.common.datatypes.PolygonLatLng;
import eu.garmerel.spatialtools.common.datatypes.PolygonXY;

/**
 * Map projections of the spatial data types.
 *
 */
public class SpatialMapProjections {

	/**
	 * Earth radius in metres of the spherical Mercator projection (EPSG:3857).
	 */
	private static final double EARTH_RADIUS = 6378137.0;

	/**
	 * Projects each vertex to spherical Mercator in metres: longitude gives x, latitude gives y.
	 */
	public static PolygonXY LatLonToMercator(PolygonLatLng polygon) {
		int npoints = polygon.getNPoints();
		float[] xpoints = new float[npoints];
		float[] ypoints = new float[npoints];
		for (int i=0; i < npoints; i++) {
			double lat = Math.toRadians(polygon.getLatPoint(i));
			xpoints[i] = (float) (EARTH_RADIUS * Math.toRadians(polygon.getLngPoint(i)));
			ypoints[i] = (float) (EARTH_RADIUS * Math.log(Math.tan(Math.PI / 4 + lat / 2)));
		}
		return new PolygonXY(xpoints, ypoints, npoints);
	}

}
