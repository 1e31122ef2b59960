/*
 * Identifies a dashboard item by its id and dashboard. The setters are written by hand to return
 * this, so calls chain, as in new AppDashboardItemRef().setId(a).setDashboard(b). Lombok still
 * supplies equals, hashCode and toString over both fields.
 */
package net.obnevex.protos.extensions.dashboard.infra.model;

import lombok.Data;

@Data
public class AppDashboardItemRef {
    private String id;
    private String dashboard;
    public AppDashboardItemRef(){
        
    }

    public AppDashboardItemRef(String id, String dashboard) {
        this.id = id;
        this.dashboard = dashboard;
    }

    public String getId() {
        return id;
    }

    public AppDashboardItemRef setId(String id) {
        this.id = id;
        return this;
    }

    public String getDashboard() {
        return dashboard;
    }

    public AppDashboardItemRef setDashboard(String dashboard) {
        this.dashboard = dashboard;
        return this;
    }
}
