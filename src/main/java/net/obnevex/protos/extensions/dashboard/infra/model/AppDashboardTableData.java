/*
 * Pairs an array of column definitions with an array of rows. @Data supplies the accessors,
 * equals, hashCode and toString.
 */
package net.obnevex.protos.extensions.dashboard.infra.model;

import java.util.Map;

import lombok.Data;

@Data
public class AppDashboardTableData {
    private AppDashboardTableColumn[] columns;
    /**
     * Each element is one row, mapping string keys to cell values.
     */
    private Map<String,Object>[] data;

    public AppDashboardTableData() {
    }

    public AppDashboardTableData(AppDashboardTableColumn[] columns, Map<String, Object>[] data) {
        this.columns = columns;
        this.data = data;
    }

}
