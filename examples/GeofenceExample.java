/*
 * Builds a four-vertex latitude/longitude polygon around central Paris, wraps it in a GeoQuery for
 * "taxi" objects, and passes it through Java serialization into bytes and back. The received query
 * becomes a GeoQueryXY in projected x/y, and the example prints it, its bounding rectangle and two
 * containment checks.
 */
import java.awt.geom.Point2D;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import eu.garmerel.spatialtools.common.datatypes.GeoQuery;
import eu.garmerel.spatialtools.common.datatypes.GeoQueryId;
import eu.garmerel.spatialtools.common.datatypes.GeoQueryXY;
import eu.garmerel.spatialtools.common.datatypes.PolygonLatLng;
import eu.garmerel.spatialtools.common.datatypes.RectangleXY;

/**
 * A geofence around central Paris: sent as bytes, read back, projected to Mercator and queried.
 */
public class GeofenceExample {

	public static void main(String[] args) throws Exception {
		// Parallel arrays, with vertex i at (lats[i], lngs[i]); the count 4 bounds the loops that
		// read them.
		PolygonLatLng area = new PolygonLatLng(
				new float[] {48.83f, 48.83f, 48.89f, 48.88f},
				new float[] {2.28f, 2.40f, 2.40f, 2.29f}, 4);
		GeoQuery query = new GeoQuery(new GeoQueryId("paris-centre"), area);
		query.addObjectType("taxi");

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Closing the stream flushes its buffer, so toByteArray below sees the whole object.
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(query);
		}
		GeoQuery received;
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
			received = (GeoQuery) in.readObject();
		}

		GeoQueryXY projected = new GeoQueryXY(received);
		System.out.println(projected);
		RectangleXY mbr = projected.getPolygon().getMBR();
		System.out.println("MBR x " + mbr.getMinX() + " .. " + mbr.getMaxX() + ", y " + mbr.getMinY() + " .. " + mbr.getMaxY());
		Point2D centre = new Point2D.Double(mbr.getCenterX(), mbr.getCenterY());
		// This point lies 1000 units past the rectangle's east edge, so it cannot be inside the
		// polygon.
		Point2D outside = new Point2D.Double(mbr.getMaxX() + 1000, mbr.getCenterY());
		System.out.println("contains MBR centre: " + projected.getPolygon().contains(centre));
		System.out.println("contains point east of the MBR: " + projected.getPolygon().contains(outside));
	}

}
