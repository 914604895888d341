// Stand-in for AndroidPicker (cn.qqtheme.framework, not served here): only the members this app calls;
// a named area (province, city or county) as read from JSON by Gson.
package cn.qqtheme.framework.entity;

public class Area {

    private String areaId;
    private String areaName;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
