/*
 * Loads geofencer cluster settings from a Properties object: the cluster list, each cluster's
 * server addresses, and an optional geofence file and load limit per cluster. It also reads the
 * batch size, proxy thread pool size, cluster selection and forward caching. Fields keep their
 * defaults (batch 0, pool 1, caching false, selection null) until fromProperties runs, and the map
 * getters return the live maps.
 */
package eu.garmerel.spatialtools.common.datatypes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class GeofencerConfiguration {

	private Map<String, List<String>> clusterMembers = null;
	private Map<String, String> clusterGeofencesFiles = null;
	private Map<String, Integer> clusterGeofencesFilesLimit = null;
	private String serverIpAddrPrefix;
	private int batchSize = 0;
	private boolean forwardCaching = false;
	private String clusterSelection = null;
	private int proxyThreadPoolSize = 1;

	public GeofencerConfiguration() {
		this.clusterMembers = new HashMap<String, List<String>>();
		this.clusterGeofencesFiles = new HashMap<String, String>();
		this.clusterGeofencesFilesLimit = new HashMap<String, Integer>();
	}

	public String getServerIpAddrPrefix() {
		return this.serverIpAddrPrefix;
	}

	public Map<String, List<String>> getClusterMembers() {
		return this.clusterMembers;
	}

	public Map<String, String> getClusterGeofencesFiles() {
		return this.clusterGeofencesFiles;
	}

	public Map<String, Integer> getClusterGeofencesFilesLimit() {
		return this.clusterGeofencesFilesLimit;
	}

	public int getBatchSize() {
		return this.batchSize;
	}

	public String getClusterSelection() {
		return clusterSelection;
	}

	public int getProxyThreadPoolSize() {
		return proxyThreadPoolSize;
	}

	public boolean isForwardCaching() {
		return forwardCaching;
	}

	/**
	 * "eu.garmerel.geofencer.clusters" must be present, or split throws NullPointerException. Fields
	 * set before a later exception keep their new values.
	 */
	public void fromProperties(Properties p) throws Exception {
		this.serverIpAddrPrefix = p.getProperty("eu.garmerel.geofencer.ip_prefix");
		String[] clusterNames = p.getProperty("eu.garmerel.geofencer.clusters").split(",");

		// Proxy thread pool configuration
		String tps = p.getProperty("eu.garmerel.geofencer.proxy.thread_pool_size");
		if (tps != null) {
			// Parsed without trimming, so a value such as " 4" throws NumberFormatException,
			// unlike the load-file limit, which is trimmed first.
			this.proxyThreadPoolSize = Integer.parseInt(tps);
		}

		// Batch size
		String bSize = null;
		if ((bSize = p.getProperty("eu.garmerel.geofencer.batch_size")) != null)
			this.batchSize = Integer.parseInt(bSize);

		// Cluster selection
		this.clusterSelection = p.getProperty("eu.garmerel.geofencer.cluster_selection", "hashing").trim();

		// Forward caching
		String forwardCachingStr = p.getProperty("eu.garmerel.geofencer.forward_caching");
		if (forwardCachingStr != null) {
			// Boolean.parseBoolean gives true only for "true" in any letter case; values such as
			// "yes" or "1" give false.
			this.forwardCaching = Boolean.parseBoolean(forwardCachingStr);
		} else {
			this.forwardCaching = false;
		}

		// Names are lowercased and trimmed, so "North, north" yield the single key "north". The
		// map is not cleared, so entries from an earlier call stay, while a repeated name gets a
		// fresh empty list.
		for (String clusterName : clusterNames) {
			this.clusterMembers.put(clusterName.toLowerCase().trim(), new ArrayList<String>());
		}

		// Iterate over each cluster
		for (Map.Entry<String, List<String>> entry : this.clusterMembers.entrySet()) {
			String clusterName = entry.getKey().toLowerCase().trim();
			String[] clusterIpAddresses;

			// The key is built from the lowercased name, so the servers for cluster "North" must
			// be listed under eu.garmerel.geofencer.servers.north; a missing key aborts with an
			// Exception.
			if (!p.containsKey("eu.garmerel.geofencer.servers." + clusterName)) {
				throw new Exception("Unable to find ip addresses for cluster '" + clusterName + "'");
			}
			clusterIpAddresses = p.getProperty("eu.garmerel.geofencer.servers." + clusterName).split(",");
			for (String ipAddr : clusterIpAddresses) {
				entry.getValue().add(ipAddr.toLowerCase().trim());
			}

			// Cluster geofences file
			String filename = null;
			if (p.containsKey("eu.garmerel.geofencer.loadfile." + clusterName)) {
				filename = (String) p.get("eu.garmerel.geofencer.loadfile." + clusterName);
				this.clusterGeofencesFiles.put(clusterName, filename);
			}

			// Limit on number of region that can be loaded from the file
			if (p.containsKey("eu.garmerel.geofencer.loadfilelimit." + clusterName)) {
				String limitStr = (String) p.get("eu.garmerel.geofencer.loadfilelimit." + clusterName);
				// The limit text is trimmed before parsing, and a non-numeric value throws
				// NumberFormatException.
				Integer limit = Integer.parseInt(limitStr.trim().toLowerCase());
				this.clusterGeofencesFilesLimit.put(clusterName, limit);
			}
		}
	}

}
