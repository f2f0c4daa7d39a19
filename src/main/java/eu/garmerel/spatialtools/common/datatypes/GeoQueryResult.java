/*
 * Collects the objects a query returned in a map keyed by object ID, along with an accumulated
 * query time. numberOfResults is refreshed on every set or add, but getNumberOfResults reads the
 * map size directly.
 */
package eu.garmerel.spatialtools.common.datatypes;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GeoQueryResult implements Serializable {

	private static final long serialVersionUID = 2247425312574784187L;
	protected int numberOfResults;
	protected Map<String,IndexObject> resultObjects; //The objects returned by the query, keyed by ID


	public GeoQueryResult() {
		resultObjects = new HashMap<String,IndexObject>();
		this.numberOfResults = 0;
	}

	protected double queryDuration = 0.0;
	
	public void setQueryDuration(double duration) {
		this.queryDuration = duration;
	}
	
	/**
	 * Adds to the running total, so calls with 1.5 and then 2.0, starting from 0, give 3.5; this
	 * is the only synchronized method.
	 */
	public synchronized void addQueryDuration(double duration) {
		this.queryDuration += duration;
	}
	
	public double getQueryDuration() {
		return this.queryDuration;
	}
	
	public int getNumberOfResults() {
		return this.resultObjects.size();
	}
	
	public Map<String,IndexObject> getResultObjects() {
		return this.resultObjects;
	}
	
	public void setResultObjects(Map<String,IndexObject> objects) {
		this.resultObjects = objects;
		this.numberOfResults = this.resultObjects.size();
	}
	
	/**
	 * An object whose ID is already present replaces the earlier one, so duplicates do not raise
	 * the count.
	 */
	public void addResultObject(IndexObject object) {
		this.resultObjects.put(object.getId(),object);
		this.numberOfResults = this.resultObjects.size();
	}
	
	public Set<String> getResultObjectIds() {
		return this.resultObjects.keySet();
	}

	/**
	 * Copies the keys, so unlike getResultObjectIds the list does not follow later changes to the
	 * map.
	 */
	public List<String> getResultObjectIdsList() {
		return new ArrayList<String>(this.resultObjects.keySet());
	}

}
