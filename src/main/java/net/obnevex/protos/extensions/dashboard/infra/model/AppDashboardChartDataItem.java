/*
 * One chart data series: a text label, foreground and background color arrays, fill and line
 * styling, curve tension and BigDecimal values. Lombok supplies chained accessors and both
 * constructors.
 */
package net.obnevex.protos.extensions.dashboard.infra.model;

import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@AllArgsConstructor
@NoArgsConstructor
public class AppDashboardChartDataItem {
    private String primaryText;
    private String[] fgColors;
    private String[] bgColors;
    private boolean fill;
    private boolean lineDashed;
    private int lineDashType;
    private int lineWidth;
    private double tension;
    private BigDecimal[] values;
}
