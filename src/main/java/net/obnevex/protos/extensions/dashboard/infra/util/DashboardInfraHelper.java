/*
 * Finds the date grouping in a dashboard item's options.
 */
package net.obnevex.protos.extensions.dashboard.infra.util;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.util.DatePartType;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItemOptionValue;

public class DashboardInfraHelper {
    public static NOptional<DatePartType> resolveDatePartTypeFromOptions(AppDashboardItemOptionValue[] options) {
        if (options != null) {
            for (AppDashboardItemOptionValue filter : options) {
                // The first option named GroupByDate wins, and its value is parsed. A null array,
                // or no option with that name, gives an empty result named GroupByDate.
                switch (filter.getName()) {
                    case "GroupByDate":
                        return DatePartType.parse(filter.getValue());
                }
            }
        }
        return  NOptional.ofNamedEmpty("GroupByDate");
    }
}
