/*
 * Checks GeoQuery, GeoQueryXY and GeoQueryId through their wire formats. The stream helper writes
 * whatever a lambda emits into a byte array and reopens it for reading, and roundTrip uses it to
 * serialize and rebuild whole objects. Hand-written streams feed negative counts to readExternal
 * to check that they are rejected.
 */
package eu.garmerel.spatialtools.common.datatypes;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

/**
 * The queries, their IDs and their wire formats.
 */
public class GeoQueryTest {

	/**
	 * Lets a lambda throw IOException, which the standard java.util.function interfaces do not
	 * allow.
	 */
	interface Writer {
		void write(ObjectOutputStream out) throws IOException;
	}

	static ObjectInputStream stream(Writer writer) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			writer.write(out);
		}
		return new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
	}

	static Object roundTrip(Object o) throws Exception {
		return stream(out -> out.writeObject(o)).readObject();
	}

	/**
	 * Three vertices; vertex 1, at lat 45 and lng 180, has known Mercator values that are checked
	 * below.
	 */
	static GeoQuery query() {
		PolygonLatLng polygon = new PolygonLatLng(new float[] {0f, 45f, 10f}, new float[] {0f, 180f, -20f}, 3);
		GeoQuery gq = new GeoQuery(new GeoQueryId("q1"), polygon);
		gq.addObjectType("taxi");
		gq.addMobileObjectId("car-7");
		return gq;
	}

	@Test
	public void geoQueryRoundTrip() throws Exception {
		GeoQuery back = (GeoQuery) roundTrip(query());
		assertEquals("q1", back.getId().asString());
		assertEquals(new HashSet<>(Arrays.asList("taxi")), back.getMobileObjectTypes());
		assertEquals(new HashSet<>(Arrays.asList("car-7")), back.getObjectIds());
		PolygonLatLng p = back.getPolygon();
		assertEquals(3, p.getNPoints());
		assertEquals(45f, p.getLatPoint(1), 0f);
		assertEquals(-20f, p.getLngPoint(2), 0f);
	}

	@Test
	public void nullSetsAreWrittenAsEmptyMeaningAll() throws Exception {
		PolygonLatLng polygon = new PolygonLatLng(new float[] {1f}, new float[] {2f}, 1);
		// Both sets are passed as null; after the round trip each one reads back as an empty set.
		GeoQuery back = (GeoQuery) roundTrip(new GeoQuery(new GeoQueryId("q"), null, null, polygon));
		assertTrue(back.getMobileObjectTypes().isEmpty() && back.getObjectIds().isEmpty());
		GeoQueryXY xy = new GeoQueryXY(new GeoQueryId("q"), null, null, new PolygonXY(new float[] {1f}, new float[] {2f}, 1));
		GeoQueryXY backXY = (GeoQueryXY) roundTrip(xy);
		assertTrue(backXY.getMobileObjectTypes().isEmpty() && backXY.getObjectIds().isEmpty());
	}

	@Test
	public void geoQueryRejectsNegativeTypeCount() throws Exception {
		// The stream holds only the id and a type count of -1, which readExternal must turn into
		// InvalidObjectException.
		ObjectInputStream in = stream(out -> {
			out.writeUTF("q1");
			out.writeInt(-1);
		});
		assertThrows(InvalidObjectException.class, () -> new GeoQuery().readExternal(in));
	}

	@Test
	public void geoQueryXYProjectsToMercatorAndSharesTheSets() {
		GeoQuery gq = query();
		GeoQueryXY xy = new GeoQueryXY(gq);
		PolygonXY p = xy.getPolygon();
		assertEquals(0f, p.getXPoint(0), 1e-3f);
		assertEquals(0f, p.getYPoint(0), 1e-3f);
		// Worked value: x = 6378137 × π ≈ 20037508.34; floats near 2e7 are spaced 2 apart, hence
		// the tolerance.
		assertEquals(20037508.34f, p.getXPoint(1), 2f);
		// Worked value: y = 6378137 × ln(tan(45° + 22.5°)) = 6378137 × 0.88137 ≈ 5621521.49.
		assertEquals(5621521.49f, p.getYPoint(1), 2f);
		// Anything added through either query shows up in the other, so the two share the same set
		// objects.
		gq.addObjectType("bus");
		xy.addMobileObjectId("car-8");
		assertTrue(xy.getMobileObjectTypes().contains("bus"));
		assertTrue(gq.getObjectIds().contains("car-8"));
	}

	@Test
	public void geoQueryXYRoundTripGrowsToExactlyNPoints() throws Exception {
		int n = 3000;
		float[] xs = new float[n];
		float[] ys = new float[n];
		for (int i = 0; i < n; i++) {
			xs[i] = i;
			ys[i] = -i / 2f;
		}
		GeoQueryXY xy = new GeoQueryXY(new GeoQueryId("big"), new PolygonXY(xs, ys, n));
		xy.addObjectType("taxi");
		GeoQueryXY back = (GeoQueryXY) roundTrip(xy);
		assertEquals("big", back.getId().asString());
		assertEquals(xy.getMobileObjectTypes(), back.getMobileObjectTypes());
		assertTrue(back.getObjectIds().isEmpty());
		assertEquals(n, back.getPolygon().getNPoints());
		// assertArrayEquals also compares lengths, so the read-back arrays must hold exactly n
		// entries.
		assertArrayEquals(xs, back.getPolygon().getXPoints(), 0f);
		assertArrayEquals(ys, back.getPolygon().getYPoints(), 0f);
	}

	@Test
	public void geoQueryXYRejectsNegativePointCount() throws Exception {
		ObjectInputStream in = stream(out -> {
			// Fields are in wire order: id, type count 0, object id count 0, then a point count of
			// -5.
			out.writeUTF("q1");
			out.writeInt(0);
			out.writeInt(0);
			out.writeInt(-5);
		});
		assertThrows(InvalidObjectException.class, () -> new GeoQueryXY().readExternal(in));
	}

	@Test
	public void geoQueryIdForms() throws Exception {
		GeoQueryId id = new GeoQueryId("a");
		assertEquals("a", id.asString());
		assertEquals("a".hashCode(), id.asInt());
		// asInt is the id string's hashCode, which is 97 for "a", and asIntBytes gives the bytes
		// of that number written in decimal.
		assertArrayEquals("97".getBytes(), id.asIntBytes());
		GeoQueryId back = new GeoQueryId();
		// A fresh id filled by readExternal must equal the original and hash alike.
		back.readExternal(stream(out -> id.writeExternal(out)));
		assertEquals("a", back.asString());
		assertEquals(id, back);
		assertEquals(id.hashCode(), back.hashCode());
		assertNotEquals(id, new GeoQueryId("b"));
	}

}
