package com.ixrotia.waterfall.model.request;

/**
 * A box of latitudes (north, south) and longitudes (east, west) to fetch the public landmarks in.
 */
public class LandmarksWithinBoundsRequest {

    private double north;
    private double south;
    private double east;
    private double west;

    public void setNorth(double north) {
        this.north = north;
    }

    public void setSouth(double south) {
        this.south = south;
    }

    public void setEast(double east) {
        this.east = east;
    }

    public void setWest(double west) {
        this.west = west;
    }
}
