/*
 * Assembles a table widget for a dashboard by chaining setters on a new AppDashboardItem.
 */
package net.obnevex.protos.extensions.dashboard.infra.util;

import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardHelper;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItem;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItemDisposition;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItemType;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardTableData;

public class DashboardWidgetHelper {

    /**
     * Takes name, order and title from the arguments, with tile passed to setTitle. It attaches
     * the standard date and chart option definitions, then fixes the item as a TABLE in the MAIN
     * disposition. Only full and the given table data vary beyond those fields.
     */
    public static AppDashboardItem makeTable(String name, int order, String tile, AppDashboardTableData table, boolean full) {
        return new AppDashboardItem()
                .setName(name)
                .setOrder(order)
                .setTitle(tile)
                .setOptionDefinitions(
                        AppDashboardHelper.createDateOptions(),
                        AppDashboardHelper.createChartOptions()
                )
                .setFull(full)
                .setDisposition(AppDashboardItemDisposition.MAIN)
                .setType(AppDashboardItemType.TABLE)
                .setTable(table)
                ;
    }

}
