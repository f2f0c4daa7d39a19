/*
 * Serializable holder of four strings describing an indexer, set once by the constructor and only
 * read afterwards; the fields are protected so subclasses can reach them.
 */
package eu.garmerel.spatialtools.common.datatypes;

import java.io.Serializable;

/**
 * Describes an indexer: its ID, name, version and the type of its core.
 *
 */
public class IndexerInfo implements Serializable {

	/**
	 * Kept fixed so that streams written earlier still match when they are read.
	 */
	private static final long serialVersionUID = -1727467031981384120L;
	protected String id;
	protected String name;
	protected String version;
	protected String coreType;

	public IndexerInfo(String id, String name, String version, String coreType) {
		this.id = id;
		this.name = name;
		this.version = version;
		this.coreType = coreType;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getVersion() {
		return version;
	}

	public String getCoreType() {
		return coreType;
	}

}
