/* Stand-in for the ad core SDK: one ad placement (name, platform, order in its group, unit id). */
package sdk.ad.core.config.bean;

public class AdPositionBean {

    private final String name;
    private final int platformId;
    private final int order;
    private final String unitId;

    public AdPositionBean(String name, int platformId, int order, String unitId) {
        this.name = name;
        this.platformId = platformId;
        this.order = order;
        this.unitId = unitId;
    }

    public String getName() {
        return name;
    }

    public int getOrder() {
        return order;
    }

    public String getUnitId() {
        return unitId;
    }
}
