package com.free.vpn.regions.newlocation.regiondata;

/**
 * One region a user may ask for: its code, its country name and its default ping.
 */
public class LocationRegion {

    private String code;
    private String name;
    private Integer defaultPing;

    public LocationRegion(String code, String name, Integer defaultPing) {
        this.code = code;
        this.name = name;
        this.defaultPing = defaultPing;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
