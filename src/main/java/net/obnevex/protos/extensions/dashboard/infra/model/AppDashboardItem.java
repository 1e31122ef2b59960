/*
 * Content and settings of one dashboard card: name, title, card class, type and disposition, a
 * payload of messages, chart or table, plus order, option definitions and config. order is an
 * Integer, so it can stay null. The varargs setter replaces the generated one so definitions can
 * be listed inline.
 */
package net.obnevex.protos.extensions.dashboard.infra.model;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class AppDashboardItem {
    private String name;
    private boolean full;
    private String title;
    private String cardClass;
    private AppDashboardItemType type;
    private AppDashboardItemDisposition disposition;
    private AppDashboardMessage[] messageList;
    private AppDashboardChartData chart;
    private AppDashboardTableData table;
    private boolean normalizeValues;
    private Integer order;
    private AppDashboardItemOptionDefinition[] optionDefinitions;
    private AppDashboardItemConfig config;

    public AppDashboardItem setOptionDefinitions(AppDashboardItemOptionDefinition... optionDefinitions) {
        this.optionDefinitions = optionDefinitions;
        return this;
    }
}
