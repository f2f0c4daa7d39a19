package eu.garmerel.spatialtools.common.datatypes;

import java.awt.geom.Rectangle2D;

/**
 * Rectangle in projected (x/y) coordinates, such as the MBR of a PolygonXY.
 *
 */
public class RectangleXY extends Rectangle2D.Float {

	private static final long serialVersionUID = -4168924376150238721L;

	public RectangleXY(Rectangle2D r) {
		super((float) r.getX(), (float) r.getY(), (float) r.getWidth(), (float) r.getHeight());
	}

}
