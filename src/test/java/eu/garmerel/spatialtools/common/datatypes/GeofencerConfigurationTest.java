/*
 * Feeds hand-built Properties to GeofencerConfiguration.fromProperties, with every key sharing the
 * prefix P. The clusters helper gives a valid base of two clusters and their servers, and each
 * test extends or breaks it to check parsing, defaults and errors.
 */
package eu.garmerel.spatialtools.common.datatypes;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Map;
import java.util.Properties;

import org.junit.Test;

public class GeofencerConfigurationTest {

	private static final String P = "eu.garmerel.geofencer.";

	static Properties clusters() {
		Properties p = new Properties();
		// Mixed case and stray spaces; the asserts expect cluster and server names to be trimmed
		// and lower-cased.
		p.setProperty(P + "clusters", "North, SOUTH ");
		p.setProperty(P + "servers.north", "Node-A, node-b ");
		p.setProperty(P + "servers.south", "node-c");
		return p;
	}

	@Test
	public void readsAFullConfiguration() throws Exception {
		Properties p = clusters();
		p.setProperty(P + "ip_prefix", "node-");
		// The file name keeps its inner space, while the spaces around the limit are trimmed
		// before it is parsed to 50.
		p.setProperty(P + "loadfile.north", "north fences.txt");
		p.setProperty(P + "loadfilelimit.north", " 50 ");
		p.setProperty(P + "batch_size", "100");
		p.setProperty(P + "proxy.thread_pool_size", "4");
		p.setProperty(P + "cluster_selection", " random ");
		// Upper-case "TRUE" is read as true.
		p.setProperty(P + "forward_caching", "TRUE");
		GeofencerConfiguration c = new GeofencerConfiguration();
		c.fromProperties(p);

		Map<String, ?> members = c.getClusterMembers();
		assertEquals(2, members.size());
		assertEquals(Arrays.asList("node-a", "node-b"), members.get("north"));
		assertEquals(Arrays.asList("node-c"), members.get("south"));
		assertEquals("north fences.txt", c.getClusterGeofencesFiles().get("north"));
		// Only clusters that have a loadfile key get an entry.
		assertFalse(c.getClusterGeofencesFiles().containsKey("south"));
		assertEquals(Integer.valueOf(50), c.getClusterGeofencesFilesLimit().get("north"));
		assertEquals("node-", c.getServerIpAddrPrefix());
		assertEquals(100, c.getBatchSize());
		assertEquals(4, c.getProxyThreadPoolSize());
		assertEquals("random", c.getClusterSelection());
		assertTrue(c.isForwardCaching());
	}

	@Test
	public void defaultsWhenOptionalKeysAreAbsent() throws Exception {
		// With no optional keys the defaults are selection "hashing", batch size 0, pool size 1,
		// no forward caching and no files.
		GeofencerConfiguration c = new GeofencerConfiguration();
		c.fromProperties(clusters());
		assertEquals("hashing", c.getClusterSelection());
		assertEquals(0, c.getBatchSize());
		assertEquals(1, c.getProxyThreadPoolSize());
		assertFalse(c.isForwardCaching());
		assertTrue(c.getClusterGeofencesFiles().isEmpty());
	}

	@Test
	public void clusterWithoutServersIsNamed() {
		Properties p = clusters();
		// South stays listed in clusters but has no servers, and the error message must name it in
		// quotes.
		p.remove(P + "servers.south");
		Exception e = assertThrows(Exception.class, () -> new GeofencerConfiguration().fromProperties(p));
		assertTrue(e.getMessage().contains("'south'"));
	}

	@Test
	public void limitThatIsNotANumberIsRejected() {
		Properties p = clusters();
		// The limit is parsed even though south has no load file, so a non-number fails with
		// NumberFormatException.
		p.setProperty(P + "loadfilelimit.south", "many");
		assertThrows(NumberFormatException.class, () -> new GeofencerConfiguration().fromProperties(p));
	}

}
