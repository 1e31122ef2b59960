/*
 * Builds the AppUsage dashboard chart of application usage from recorded traces. The chart offers
 * date, chart, column and, for admins, user options. It restricts the trace query to one user or,
 * for an admin with no choice, to everyone. It scans the matching traces once and buckets them by
 * a date part into per-series counters. Each enabled counter then becomes a chart series. LOGIN is
 * always present, while UPDATE, USERS and INTERACTION appear only for privileged principals.
 */
package net.obnevex.protos.traces.service.impl.dashboard;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import lombok.extern.java.Log;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.App;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.AppComponent;
import net.obnevex.protos.core.infra.decorator.AppPermission;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.model.security.AppUserPermissionMode;
import net.obnevex.protos.core.infra.util.DatePartType;
import net.obnevex.protos.core.infra.util.I18nName;
import net.obnevex.protos.core.infra.util.NamedLongValue;
import net.obnevex.protos.core.infra.util.NamedLongValueList;
import net.obnevex.protos.core.infra.util.NamedSetValueList;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardChartData;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardChartDataItem;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardHelper;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItem;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItemChartType;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItemConfigRequest;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItemDisposition;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItemOptionDefinition;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItemOptionValue;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItemType;
import net.obnevex.protos.extensions.dashboard.infra.util.DashboardInfraHelper;
import net.obnevex.protos.extensions.dashboard.service.api.AppDashboardItemProviderBase;
import net.obnevex.protos.traces.infra.entity.AppTrace;
import net.obnevex.protos.traces.infra.query.AppTraceQuery;
import net.obnevex.protos.traces.service.impl.entity.AppTraceService;

@AppComponent(module = "Traces")
@Log

@AppPermission(value = "Dashboard", mode = AppUserPermissionMode.READ)
public class TraceDashboardItemProviderAppUsage extends AppDashboardItemProviderBase {


    /**
     * The name given here matches the name set on the built item.
     */
    public TraceDashboardItemProviderAppUsage() {
        super("AppUsage");
    }

    @Override
    public String getName() {
        return "Suivi Accès";
    }

    /**
     * Everything is rebuilt on each call, and the trace service is looked up here rather than
     * injected.
     */
    public AppDashboardItem createDashboardItem(
            AppDashboardItemConfigRequest config
    ) {
        AppTraceService traceService = App.getBean(AppTraceService.class).get();

        List<AppDashboardItemOptionDefinition> options = new ArrayList<>();
        options.add(AppDashboardHelper.createDateOptions());
        options.add(AppDashboardHelper.createChartOptions());
        List<AppUserRef> traceUsers = null;
        // A principal counts as admin through privilege or a group named exactly Admin. A
        // non-privileged admin gets the user picker but still only the LOGIN series, because the
        // counter switches check isPrivileged alone.
        boolean admin = AppPrincipal.of().isPrivileged() || AppPrincipal.of().getUserGroups().stream().anyMatch(x -> "Admin".equals(x.getName()));
        if (admin) {
            // traceUsers stays null for non-admins and is only read later inside the admin branch.
            traceUsers = traceService.findTraceUsers();
            List<I18nName> traceUserNames = traceUsers.stream().map(x -> I18nName.ofCustom(x.getId(), x.getName())).collect(Collectors.toList());

            //add option ALL
            traceUserNames.add(0, I18nName.ofCustom("", "Tous..."));

            options.add(new AppDashboardItemOptionDefinition(I18nName.ofDashboardOption("User", "Core"), traceUserNames.toArray(I18nName[]::new)));
        }
        options.add(AppDashboardItemOptionDefinition.ofColumns());

        // u is null when the request carries no User option, which is always the case for
        // non-admins because they are never offered one.
        AppDashboardItemOptionValue u = AppDashboardItemOptionValue.searchByName("User", config.getOptions()).orNull();
        // With no date option, traces are bucketed by day, and DEFAULT is treated the same way.
        DatePartType dt = DashboardInfraHelper.resolveDatePartTypeFromOptions(config.getOptions()).orElse(DatePartType.DATE);
        if (dt == DatePartType.DEFAULT) {
            dt = DatePartType.DATE;
        }
        NamedLongValueList loginCounter = new NamedLongValueList();
        NamedSetValueList<String> usersCounter = new NamedSetValueList<>();
        NamedLongValueList updateCounter = new NamedLongValueList();
        NamedLongValueList allCounter = new NamedLongValueList();
        String userSuffix = "";
        // An admin with no user chosen, or with the all entry, runs this query unfiltered, so it
        // covers every user's traces.
        AppTraceQuery q = new AppTraceQuery();
        if (admin) {
            if (u != null) {
                if (!NBlankable.isBlank(u.getValue())) {
                    // The name only feeds the title. An id not found among trace users still
                    // filters the query, and the title then simply has no suffix; when found, ", "
                    // plus the user's name is appended.
                    AppUserRef n = traceUsers.stream().filter(x -> Objects.equals(x.getId(), u.getValue())).findAny().orElse(null);
                    if (n != null) {
                        userSuffix = ", " + n.getName();
                    }
                    q.whereUser().is(AppUserRef.of(u.getValue()));
                }
            }
        } else {
            q.whereUser().is(AppPrincipal.of().getUser());
        }
        // only privileged principals see counters other than logins
        boolean enabledCounterLogin = true;
        boolean enabledCounterUpdates = AppPrincipal.of().isPrivileged();
        boolean enabledCounterUsers = AppPrincipal.of().isPrivileged();
        boolean enabledCounterInteractions = AppPrincipal.of().isPrivileged();
        for (AppTrace t : traceService.findTracesByQuery(q)) {
            // Traces of the unknown and <bootstrap> users are left out of every counter. Traces
            // with no user at all are still counted.
            boolean ignore = t.getUser() != null && ("unknown".equals(t.getUser().getId()) || "<bootstrap>".equals(t.getUser().getId()));
            if (!ignore) {
                if (enabledCounterInteractions) {
                    allCounter.inc(t.getDate(), dt);
                }
                if (enabledCounterLogin) {
                    loginCounter.incIf("LOGIN".equals(t.getAction()), t.getDate(), dt);
                }
                if (enabledCounterUpdates) {
                    updateCounter.incIf("UPDATE".equals(t.getAction()), t.getDate(), dt);
                }
                if (enabledCounterUsers) {
                    // USERS gathers user ids per date bucket, and its series value below is the
                    // size of each bucket's collection rather than a trace count.
                    usersCounter.incIf(t.getUser() != null, t.getDate(), dt, t.getUser() == null ? null : t.getUser().getId());
                }
            }
        }
        AppDashboardItemOptionDefinition[] optionsArray = options.toArray(new AppDashboardItemOptionDefinition[0]);

        List<AppDashboardChartDataItem> datas = new ArrayList<>();
        if (enabledCounterLogin) {
            datas.add(new AppDashboardChartDataItem()
                    .setPrimaryText("LOGIN")
                    .setValues(loginCounter.stream().map(x -> BigDecimal.valueOf(x.getValue())).toArray(BigDecimal[]::new))
            );
        }
        if (enabledCounterUpdates) {
            datas.add(new AppDashboardChartDataItem()
                    .setPrimaryText("UPDATE")
                    .setValues(updateCounter.stream().map(x -> BigDecimal.valueOf(x.getValue())).toArray(BigDecimal[]::new))
            );
        }
        if (enabledCounterUsers) {
            datas.add(new AppDashboardChartDataItem()
                    .setPrimaryText("USERS")
                    .setValues(usersCounter.stream().map(x -> BigDecimal.valueOf(x.getValue().size())).toArray(BigDecimal[]::new))
            );
        }
        if (enabledCounterInteractions) {
            datas.add(new AppDashboardChartDataItem()
                    .setPrimaryText("INTERACTION")
                    .setValues(allCounter.stream().map(x -> BigDecimal.valueOf(x.getValue())).toArray(BigDecimal[]::new))
            );
        }

        // Chart labels come from the login counter, the one series always computed. Each series
        // lists its values in its own counter's stream order.
        return new AppDashboardItem()
                .setName("AppUsage")
                .setTitle("Utilisation " + dt.suffix() + userSuffix)
                .setOptionDefinitions(optionsArray)
                .setFull(config.isFull())
                .setDisposition(AppDashboardItemDisposition.MAIN)
                .setType(AppDashboardItemType.CHART)
                .setChart(new AppDashboardChartData()
                                .setType(AppDashboardItemChartType.resolveFromOptions(config.getOptions()).orElse(AppDashboardItemChartType.BAR))
                                .setData(datas.toArray(new AppDashboardChartDataItem[0]))
                                .setLabels(loginCounter.stream().map(NamedLongValue::getName).toArray(String[]::new))
                );
    }


}
