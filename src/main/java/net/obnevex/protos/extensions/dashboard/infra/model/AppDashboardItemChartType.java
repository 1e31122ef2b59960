/*
 * Lists the chart kinds a dashboard item can use and turns option text into one of them.
 * resolveFromOptions looks through an option array for the entry named "Chart" and passes its
 * value to parse. parse trims the text, reformats it with CONST_NAME and matches it against
 * constant names and short aliases. sameAs groups the constants into three families: stacked bars;
 * bar, horizontal bar and line; and polar, radar, pie and donut.
 */
package net.obnevex.protos.extensions.dashboard.infra.model;

import net.obnevex.nuts.util.NNameFormat;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.ForModule;

@ForModule("Dashboard")
public enum AppDashboardItemChartType {
    BAR,
    LINE,
    RADAR,
    PIE,
    DONUT,
    STACKED_BAR,
    HORIZONTAL_BAR,
    STACKED_HORIZONTAL_BAR,
    POLAR;

    /**
     * A null input gives an empty array. Otherwise the result is the input's whole family, the
     * input included, as a new array on each call, so callers may change it. For example,
     * HORIZONTAL_BAR gives {BAR, HORIZONTAL_BAR, LINE}.
     */
    public static AppDashboardItemChartType[] sameAs(AppDashboardItemChartType chartType) {
        if (chartType == null) {
            return new AppDashboardItemChartType[0];
        }
        switch (chartType) {
            case STACKED_BAR:
            case STACKED_HORIZONTAL_BAR: {
                return new AppDashboardItemChartType[]{STACKED_BAR, STACKED_HORIZONTAL_BAR};
            }
            case BAR:
            case HORIZONTAL_BAR:
            case LINE: {
                return new AppDashboardItemChartType[]{BAR, HORIZONTAL_BAR, LINE};
            }
            case POLAR:
            case RADAR:
            case PIE:
            case DONUT: {
                return new AppDashboardItemChartType[]{POLAR, RADAR, PIE, DONUT};
            }

        }
        // Reached only for a constant that no case above lists, which returns just that constant.
        // All nine current constants are listed.
        return new AppDashboardItemChartType[]{chartType};

    }

    /**
     * Only the first option named "Chart" counts. If its value fails to parse, the result is empty
     * and later entries are not checked.
     */
    public static NOptional<AppDashboardItemChartType> resolveFromOptions(AppDashboardItemOptionValue[] options) {
        if (options != null) {
            for (AppDashboardItemOptionValue filter : options) {
                switch (filter.getName()) {
                    case "Chart": {
                        return parse(filter.getValue());
                    }
                }
            }
        }
        return NOptional.ofNamedEmpty("ChartType");
    }

    public static NOptional<AppDashboardItemChartType> parse(String name) {
        if (name != null) {
            // The case labels are in upper-case underscore form, so several spellings reach the
            // same label. VBAR means BAR, SBAR and SVBAR mean STACKED_BAR, HBAR means
            // HORIZONTAL_BAR, and SHBAR means STACKED_HORIZONTAL_BAR.
            switch (NNameFormat.CONST_NAME.format(name.trim())) {
                case "BAR":
                case "VBAR": {
                    return NOptional.of(BAR);
                }
                case "LINE": {
                    return NOptional.of(LINE);
                }
                case "RADAR": {
                    return NOptional.of(RADAR);
                }
                case "PIE": {
                    return NOptional.of(PIE);
                }
                case "DONUT": {
                    return NOptional.of(DONUT);
                }
                case "STACKED_BAR":
                case "SBAR":
                case "SVBAR": {
                    return NOptional.of(STACKED_BAR);
                }
                case "HORIZONTAL_BAR":
                case "HBAR": {
                    return NOptional.of(HORIZONTAL_BAR);
                }
                case "STACKED_HORIZONTAL_BAR":
                case "SHBAR": {
                    return NOptional.of(STACKED_HORIZONTAL_BAR);
                }
                case "POLAR": {
                    return NOptional.of(POLAR);
                }
            }
        }
        // The empty result is named after the rejected input, including when that input is null.
        return NOptional.ofNamedEmpty("AppDashboardItemChartType " + name);
    }
}
