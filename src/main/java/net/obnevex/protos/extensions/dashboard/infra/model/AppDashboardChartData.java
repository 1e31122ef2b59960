/*
 * Chart payload pairing a chart type with its labels and data series. Lombok builds chained
 * accessors, and the explicit varargs setter lets series be passed one by one.
 */
package net.obnevex.protos.extensions.dashboard.infra.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@AllArgsConstructor
@NoArgsConstructor
public class AppDashboardChartData {
    private AppDashboardItemChartType type;
    private String[] labels;
    private AppDashboardChartDataItem[] data;

    public AppDashboardChartData setData(AppDashboardChartDataItem... data) {
        this.data = data;
        return this;
    }
}
