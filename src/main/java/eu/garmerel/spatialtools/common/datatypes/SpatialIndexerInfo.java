/*
 * IndexerInfo whose core type is always "spatial", with an optional lat/lng bounds rectangle. The
 * no-argument form uses ID "none", name "None" and version "0", and bounds stay null until
 * setBounds is called.
 */
package eu.garmerel.spatialtools.common.datatypes;

public class SpatialIndexerInfo extends IndexerInfo {

	private static final long serialVersionUID = 676355161580684515L;
	private static final String coreType = "spatial";
	protected RectangleLatLng bounds;
	
	public SpatialIndexerInfo() {
		super("none","None","0",SpatialIndexerInfo.coreType);
	}
	
	public SpatialIndexerInfo(String id, String name, String version) {
		super(id,name,version,SpatialIndexerInfo.coreType);
	}
	
	public void setBounds(RectangleLatLng bounds) {
		this.bounds = bounds;
	}

	public RectangleLatLng getBounds() {
		return bounds;
	}
	
}
