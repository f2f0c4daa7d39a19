/*
 * Exercises GeoQueryResult, the spatial properties of IndexObject, RectangleLatLng, PolygonXY and
 * SpatialIndexerInfo. The object helper builds an IndexObject with only its id set, and each test
 * checks one type's rules through its public methods.
 */
package eu.garmerel.spatialtools.common.datatypes;

import static org.junit.Assert.*;

import java.awt.geom.Point2D;
import java.util.List;

import org.junit.Test;

/**
 * Results, index objects with their spatial properties, rectangles, polygons and indexer info.
 */
public class SpatialTypesTest {

	static IndexObject object(String id) {
		IndexObject o = new IndexObject();
		o.setId(id);
		return o;
	}

	@Test
	public void geoQueryResultIsKeyedById() {
		GeoQueryResult r = new GeoQueryResult();
		IndexObject second = object("a");
		r.addResultObject(object("a"));
		// The id "a" is added twice; results are keyed by id, so the later object replaces the
		// first and the count is 2.
		r.addResultObject(second);
		r.addResultObject(object("b"));
		assertEquals(2, r.getNumberOfResults());
		assertSame(second, r.getResultObjects().get("a"));

		r.addQueryDuration(1.5);
		// Durations accumulate: 1.5 + 2.0 = 3.5.
		r.addQueryDuration(2.0);
		assertEquals(3.5, r.getQueryDuration(), 0.0);

		List<String> copy = r.getResultObjectIdsList();
		// The id list is a copy, so removing "b" from it still leaves two results.
		copy.remove("b");
		assertEquals(2, r.getNumberOfResults());
		// The id set is live: removing "a" from it also drops its object.
		r.getResultObjectIds().remove("a");
		assertEquals(1, r.getNumberOfResults());
		assertFalse(r.getResultObjects().containsKey("a"));
	}

	@Test
	public void pointPropertiesCollapseToARectangle() {
		IndexObject o = object("p");
		// A single point makes a degenerate rectangle with NE and SW both at (1, 2).
		o.setSpatialProperties(new PointLatLng(1f, 2f));
		SpatialObjectProperties sp = o.getSpatialProperties();
		assertTrue(sp.isPoint());
		assertEquals(1f, sp.getLatLng().getLat(), 0f);
		assertEquals(2f, sp.getLatLng().getLng(), 0f);
		RectangleLatLng r = sp.getRectangle();
		assertTrue(r.isPoint());
		assertEquals(1f, r.getNe().getLat(), 0f);
		assertEquals(2f, r.getSw().getLng(), 0f);
	}

	@Test
	public void rectanglePropertiesKeepTheirCorners() {
		IndexObject o = object("r");
		// The first point is the NE corner and the second is the SW corner.
		o.setSpatialProperties(new PointLatLng(5f, 6f), new PointLatLng(1f, 2f));
		assertFalse(o.getSpatialProperties().isPoint());
		assertEquals(6f, o.getSpatialProperties().getRectangle().getNe().getLng(), 0f);

		// The arguments are NE lat, NE lng, SW lat and SW lng, as the asserts below show.
		RectangleLatLng rect = new RectangleLatLng(10f, 20f, 3f, 4f);
		o.setSpatialProperties(rect);
		// rect is changed after being stored, yet the stored corners stay at 10,20 and 3,4, so
		// later changes to rect do not reach the properties.
		rect.setNe(50f, 60f);
		SpatialObjectProperties sp = o.getSpatialProperties();
		assertFalse(sp.isPoint());
		RectangleLatLng r = sp.getRectangle();
		assertEquals(10f, r.getNe().getLat(), 0f);
		assertEquals(20f, r.getNe().getLng(), 0f);
		assertEquals(3f, r.getSw().getLat(), 0f);
		assertEquals(4f, r.getSw().getLng(), 0f);
	}

	@Test
	public void rectangleContainsAndIntersects() {
		// Covers lat 0..10 and lng 0..10.
		RectangleLatLng r = new RectangleLatLng(10f, 10f, 0f, 0f);
		// An equal rectangle counts as contained, so the edges are inclusive.
		assertTrue(r.contains(new RectangleLatLng(10f, 10f, 0f, 0f)));
		assertTrue(r.contains(new RectangleLatLng(5f, 10f, 2f, 3f)));
		assertFalse(r.contains(new RectangleLatLng(11f, 5f, 2f, 3f)));
		// This rectangle shares only the corner (10, 10) with r, which counts as intersecting.
		assertTrue(r.intersects(new RectangleLatLng(20f, 20f, 10f, 10f)));
		assertTrue(r.intersects(new RectangleLatLng(5f, 20f, 2f, 10f)));
		// This rectangle starts at lat 11, above r's top, so the two do not overlap.
		assertFalse(r.intersects(new RectangleLatLng(20f, 20f, 11f, 0f)));
		assertFalse(r.isPoint());
		assertTrue(new RectangleLatLng(1f, 2f, 1f, 2f).isPoint());
	}

	@Test
	public void polygonContainsAndBounds() {
		// An axis-aligned 10 by 20 rectangle; the point (15, 5) lies to the right of x = 10.
		PolygonXY p = new PolygonXY(new float[] {0f, 10f, 10f, 0f}, new float[] {0f, 0f, 20f, 20f}, 4);
		assertTrue(p.contains(new Point2D.Double(5, 5)));
		assertFalse(p.contains(new Point2D.Double(15, 5)));
		RectangleXY mbr = p.getMBR();
		assertEquals(0.0, mbr.getMinX(), 0.0);
		assertEquals(10.0, mbr.getMaxX(), 0.0);
		assertEquals(0.0, mbr.getMinY(), 0.0);
		assertEquals(20.0, mbr.getMaxY(), 0.0);
	}

	@Test
	public void spatialIndexerInfoReportsTheSpatialCore() {
		IndexerInfo given = new SpatialIndexerInfo("idx", "Grid", "2.1");
		assertEquals("spatial", given.getCoreType());
		assertEquals("idx", given.getId());
		assertEquals("Grid", given.getName());
		assertEquals("2.1", given.getVersion());
		// The no-arg constructor fills in placeholder values and still reports the core type
		// "spatial".
		IndexerInfo placeholder = new SpatialIndexerInfo();
		assertEquals("spatial", placeholder.getCoreType());
		assertEquals("none", placeholder.getId());
		assertEquals("None", placeholder.getName());
		assertEquals("0", placeholder.getVersion());
	}

}
