/*
 * Holds a geographic query in projected x/y form: an ID, sets of mobile object types and IDs, and
 * a float polygon. It is built either directly or by projecting a GeoQuery's lat/lng polygon.
 * writeExternal and readExternal share one fixed stream layout: ID, type count and strings, ID
 * count and strings, point count, then one x,y float pair per point. readExternal must consume the
 * fields in exactly the order writeExternal produces them.
 */
package eu.garmerel.spatialtools.common.datatypes;

import eu.garmerel.spatialtools.common.utils.SpatialMapProjections;

import java.io.Externalizable;
import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Class representing the geographical query.
 *
 */
public class GeoQueryXY implements Serializable, Externalizable {  

	private static final long serialVersionUID = 9110954035662034L; 
	private GeoQueryId geoQueryId;
	private HashSet<String> moTypes;
	private HashSet<String> moIds;
	private PolygonXY polygon;
	
	public GeoQueryXY() {  
		this.moTypes = new HashSet<String>();
		this.moIds = new HashSet<String>();
	}

	/**
	 * Takes the type and ID sets by reference from gq, so adding or removing entries on either
	 * query changes both. Only the polygon is new, returned by
	 * SpatialMapProjections.LatLonToMercator.
	 */
	public GeoQueryXY(GeoQuery gq) {  
		this.geoQueryId = gq.getId();
		this.moTypes = gq.getMobileObjectTypes();
		this.moIds = gq.getObjectIds();
		this.polygon = SpatialMapProjections.LatLonToMercator(gq.getPolygon());
	}
	
	

	public GeoQueryXY(GeoQueryId id, PolygonXY polygon) {
		this.geoQueryId = id;
		this.polygon = polygon;
		this.moTypes = new HashSet<String>();
		this.moIds = new HashSet<String>();
	}
	
	public GeoQueryXY(GeoQueryId id, HashSet<String> moTypes, HashSet<String> moIds, PolygonXY polygon) {
		this.geoQueryId = id;
		this.moTypes = moTypes;
		this.moIds = moIds;
		this.polygon = polygon;
	}

	public HashSet<String> getMobileObjectTypes() {
		return moTypes;
	}
	
	public void setMobileObjectTypes(HashSet<String> moTypes) {
		this.moTypes = moTypes;
	}

	public PolygonXY getPolygon() {
		return polygon;
	}

	public HashSet<String> getObjectIds() {
		return moIds;
	}

	public void setObjectIds(HashSet<String> moIds) {
		this.moIds = moIds;
	}

	public void addObjectType(String type) {
		moTypes.add(type);
	}
	
	public void removeObjectType(String type) {
		moTypes.remove(type);
	}

	public void addMobileObjectId(String moId) {
		moIds.add(moId);
	}
	
	public void removeMobileObjectId(String moId) {
		moIds.remove(moId);
	}
	
	public void setId(GeoQueryId id) {
		geoQueryId = id;
	}

	public GeoQueryId getId() {
		return geoQueryId;
	}
	
	/**
	 * Needs a non-null ID and polygon; a null type or ID set is read back by readExternal as an
	 * empty set, not null.
	 */
	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		// store the ID
		geoQueryId.writeExternal(out);

		// write the types (a null set, meaning all, is written as an empty one)
		out.writeInt(moTypes == null ? 0 : moTypes.size());
		Iterator<String> it = moTypes == null ? Collections.emptyIterator() : moTypes.iterator();
		while (it.hasNext()) {
			out.writeUTF(it.next());
		}

		// write the IDs
		out.writeInt(moIds == null ? 0 : moIds.size());
		it = moIds == null ? Collections.emptyIterator() : moIds.iterator();
		while (it.hasNext()) {
			out.writeUTF(it.next());
		}

		// write the polygon (coordinates in float - not double!)
		out.writeInt(polygon.getNPoints());
		for (int i=0; i < polygon.getNPoints(); i++) {
		  	out.writeFloat(polygon.getXPoint(i));
		  	out.writeFloat(polygon.getYPoint(i));
		}
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException,
			ClassNotFoundException {
		// parse the ID
		this.geoQueryId = new GeoQueryId();
		geoQueryId.readExternal(in);

		// parse the types
		int size = readCount(in);
		moTypes = new HashSet<String>();
		for (int i=0; i < size; i++) moTypes.add(in.readUTF());

		// parse the IDs
		size = readCount(in);
		moIds = new HashSet<String>();
		for (int i=0; i < size; i++) moIds.add(in.readUTF());

		// parse the polygon (coordinates in float - not double!)
		int npoints = readCount(in);
		// Arrays start at no more than 1024 slots and double when full, capped at npoints. A huge
		// declared count therefore ends with an end-of-stream error from readFloat before it can
		// force a huge allocation. For 3000 points the length goes 1024, 2048, 3000, always ending
		// exactly at npoints.
		float[] xpoints = new float[Math.min(npoints, 1024)];
		float[] ypoints = new float[xpoints.length];
		for (int i=0; i < npoints; i++) {
			if (i == xpoints.length) {
				xpoints = Arrays.copyOf(xpoints, (int) Math.min((long) npoints, 2L * i));
				ypoints = Arrays.copyOf(ypoints, xpoints.length);
			}
		  	xpoints[i] = in.readFloat();
		  	ypoints[i] = in.readFloat();
		}
		polygon = new PolygonXY(xpoints, ypoints, npoints);
	}

	/**
	 * Rejects a negative count with InvalidObjectException before it is used as a loop bound or an
	 * array size.
	 */
	private static int readCount(ObjectInput in) throws IOException {
		int count = in.readInt();
		if (count < 0) {
			throw new InvalidObjectException("Negative element count: " + count);
		}
		return count;
	}

	public String toString() {
		return "GeoQueryXY [geoQueryId=" + geoQueryId + ", moTypes=" + moTypes + ", moIds=" + moIds + ", polygon="+polygon+"]";
	}
}
