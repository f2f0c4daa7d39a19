/*
 * Wraps a string query ID; equality, hashing and the int form all come from that string. GeoQuery
 * and GeoQueryXY call its writeExternal and readExternal directly to embed it in their own
 * streams.
 */
package eu.garmerel.spatialtools.common.datatypes;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.Serializable;

/**
 * Class that represents the ID of the Geographical Query.
 *
 */
public class GeoQueryId implements Serializable {
	 
	private static final long serialVersionUID = 6133554708653922031L;
	private String id;

	public GeoQueryId() {}

	public GeoQueryId(String id) {
		this.id = id;
	}
	
	public String toString() {
		return asString();
	}
	
	public String asString() {
		return id;
	}
	
	/**
	 * Uses String.hashCode, so distinct IDs can share a value; for "abc" this is 96354, and
	 * asIntBytes then returns the bytes of the text "96354".
	 */
	public int asInt() {
		return id.hashCode();
	}
	
	public byte[] asStringBytes() {
		return id.getBytes();
	}
	
	public byte[] asIntBytes() {
		return Integer.toString(id.hashCode()).getBytes();
	}

	@Override
	public boolean equals(Object id) {
		return id instanceof GeoQueryId && this.id.equals(((GeoQueryId) id).id);
	}

	@Override
	public int hashCode() {
		return id.hashCode();
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		out.writeUTF(id);
	}

	public void readExternal(ObjectInput in) throws IOException,
			ClassNotFoundException {
		id = in.readUTF();
	}
}
