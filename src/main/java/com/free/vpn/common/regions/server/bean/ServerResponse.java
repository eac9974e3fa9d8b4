package com.free.vpn.common.regions.server.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The server list answer (Gson): the server groups and the special mcc, region, language and lang
 * lists of the region limit (each may be null).
 */
public class ServerResponse {
    public List<ServerGroup> serverGroups = new ArrayList<>();
    public List<String> specialMcc;
    public List<String> specialRegion;
    public List<String> specialLanguage;
    public List<String> specialLang;
}
