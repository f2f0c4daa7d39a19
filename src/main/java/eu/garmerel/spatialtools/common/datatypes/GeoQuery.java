package eu.garmerel.spatialtools.common.datatypes;

import java.io.Externalizable;
import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.Serializable;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Class representing the geographical query.
 *
 */
public class GeoQuery implements Serializable, Externalizable {

	private static final long serialVersionUID = 2520786642869718581L;
	private GeoQueryId geoQueryId;
	private HashSet<String> moTypes; // all mobile objects of these types (if empty then all types)
	private HashSet<String> moIds; // mobile objects matching these IDs (if empty then all objects)
	private PolygonLatLng polygon; // polygon representing the Geographical query


	public GeoQuery() {
		moIds = new HashSet<String>();
		moTypes = new HashSet<String>();
	}

	/**
	 * Creates a Geographical query with given query ID and using specified polygon.
	 * All mobile objects and types are assumed. No IDs specified, so all queries are results, if they fulfill all other
	 * conditions.
	 *
	 * @param id geographical query ID
	 * @param polygon representing the Geographical query
	 */
	public GeoQuery(GeoQueryId id, PolygonLatLng polygon) {
		// Starts with empty sets so the add and remove methods work. Empty sets mean all types and
		// all objects.
		this();
		this.geoQueryId = id;
		this.polygon = polygon;
	}
	
	/**
	 * Creates a Geographical query with given ID, types, IDs and using specified polygon.
	 *
	 * @param id geographical query ID
	 * @param moTypes types of mobile objects matching this query; if null or empty then all types.
	 * @param moIds IDs of mobile objects matching this query; if null or empty then all IDs.
	 * @param polygon representing the Geographical query
	 */
	public GeoQuery(GeoQueryId id, HashSet<String> moTypes, HashSet<String> moIds, PolygonLatLng polygon) {
		// Sets are kept by reference, not copied, so later changes by the caller show up here. A
		// null set stays null.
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

	public PolygonLatLng getPolygon() {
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
	 * Wire order is ID, type count and types, ID count and IDs, then polygon. readExternal reads
	 * the same order, so both methods must change together. writeUTF fails on strings over 65535
	 * encoded bytes.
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

		// write the polygon
		polygon.writeExternal(out);
	}

	/**
	 * Every field is replaced with a new object, so a reused instance keeps nothing from before.
	 */
	@Override
	public void readExternal(ObjectInput in) throws IOException,
			ClassNotFoundException {
		// parse the ID
		this.geoQueryId = new GeoQueryId();
		geoQueryId.readExternal(in);

		// parse the types
		int size = readCount(in);
		moTypes = new HashSet<String>();
		// The stream may repeat a string, so the set can end up smaller than the count read.
		for (int i=0; i < size; i++) moTypes.add(in.readUTF());

		// parse the IDs
		size = readCount(in);
		moIds = new HashSet<String>();
		for (int i=0; i < size; i++) moIds.add(in.readUTF());

		// parse the polygon
		polygon = new PolygonLatLng();
		polygon.readExternal(in);
	}

	/**
	 * A negative count would make the loops run zero times and quietly give empty sets. It is
	 * rejected as a stream error instead.
	 */
	static int readCount(ObjectInput in) throws IOException {
		int count = in.readInt();
		if (count < 0) {
			throw new InvalidObjectException("Negative element count: " + count);
		}
		return count;
	}

}
