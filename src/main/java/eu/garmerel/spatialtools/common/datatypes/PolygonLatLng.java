package eu.garmerel.spatialtools.common.datatypes;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Polygon with vertices in latitude and longitude (degrees), the geographical form of PolygonXY.
 *
 */
public class PolygonLatLng {

	protected float[] lats;
	protected float[] lngs;
	protected int npoints;

	public PolygonLatLng() {
		this(new float[0], new float[0], 0);
	}

	public PolygonLatLng(float[] lats, float[] lngs, int npoints) {
		this.lats = lats;
		this.lngs = lngs;
		this.npoints = npoints;
	}

	public int getNPoints() {
		return npoints;
	}

	public float getLatPoint(int i) {
		return lats[i];
	}

	public float getLngPoint(int i) {
		return lngs[i];
	}

	/**
	 * Written as a point count, then lat and lng float pairs, the same shape as GeoQueryXY writes
	 * its polygon.
	 */
	public void writeExternal(ObjectOutput out) throws IOException {
		out.writeInt(npoints);
		for (int i=0; i < npoints; i++) {
			out.writeFloat(lats[i]);
			out.writeFloat(lngs[i]);
		}
	}

	public void readExternal(ObjectInput in) throws IOException,
			ClassNotFoundException {
		npoints = GeoQuery.readCount(in);
		lats = new float[npoints];
		lngs = new float[npoints];
		for (int i=0; i < npoints; i++) {
			lats[i] = in.readFloat();
			lngs[i] = in.readFloat();
		}
	}

}
