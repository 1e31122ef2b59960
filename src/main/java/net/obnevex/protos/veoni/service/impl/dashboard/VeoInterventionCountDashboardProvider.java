/*
 * Publishes one header summary widget showing how many interventions are not in RESOLVED status.
 * findAllDashboardItemProviders returns one inner provider, whose build call runs
 * createDashboardItemAmount on this bean. That method queries interventions through the injected
 * module, picks a singular or plural label from the list size, and formats a single message. The
 * component belongs to the FleetViewManager module and needs read permission on Dashboard.
 */
package net.obnevex.protos.veoni.service.impl.dashboard;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lombok.extern.java.Log;

import net.obnevex.nuts.text.NMsg;
import net.obnevex.protos.core.infra.decorator.AppComponent;
import net.obnevex.protos.core.infra.decorator.AppPermission;
import net.obnevex.protos.core.infra.model.security.AppUserPermissionMode;
import net.obnevex.protos.core.infra.util.CommonIds;
import net.obnevex.protos.core.infra.util.I18nMsg;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardIcon;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItem;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItemConfig;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItemConfigRequest;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItemDisposition;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItemOptionDefinition;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItemType;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardMessage;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardTableColumn;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardTableData;
import net.obnevex.protos.extensions.dashboard.service.api.AppDashboardItemProvider;
import net.obnevex.protos.extensions.dashboard.service.api.AppDashboardItemProviderBase;
import net.obnevex.protos.extensions.dashboard.service.api.AppDashboardItemsProvider;
import net.obnevex.protos.veoni.infra.entity.VeoIntervention;
import net.obnevex.protos.veoni.infra.model.VeoInterventionStatusType;
import net.obnevex.protos.veoni.infra.query.VeoInterventionQuery;
import net.obnevex.protos.veoni.service.api.FvmModule;

import org.springframework.beans.factory.annotation.Autowired;

@AppComponent(
        module = "FleetViewManager"
)
@AppPermission(value = "Dashboard", mode = AppUserPermissionMode.READ)
@Log
public class VeoInterventionCountDashboardProvider implements AppDashboardItemsProvider {

    /**
     * Module that runs the intervention query. Spring fills it by field injection, so it is null
     * until the container has wired this bean.
     */
    @Autowired
    private FvmModule veoModule;

    @Override
    public Set<AppDashboardItemProvider> findAllDashboardItemProviders() {
        HashSet<AppDashboardItemProvider> all = new HashSet<>();
        all.add(new MyAppDashboardItemProviderBase());
        return all;
    }

    /**
     * Builds a summary item in the header area, not full width. The Columns option starts at 3,
     * and AppDashboardItemOptionDefinition.ofColumns exposes that setting among the item's
     * options.
     */
    public AppDashboardItem createDashboardItemAmount(String id, AppDashboardItemConfigRequest config) {
        AppDashboardItemConfig itemConfig = new AppDashboardItemConfig();
        itemConfig.setOption("Columns", "3");
        // The status filter excludes RESOLVED rather than selecting OPEN, so every other status
        // counts as in progress. end() closes the status condition before the query is passed to
        // the module.
        List<VeoIntervention> interventions = veoModule.findInterventionsByQuery(new VeoInterventionQuery()
                .whereStatus()
                .exclude(VeoInterventionStatusType.RESOLVED)
                .end()
        );
        // Singular only for exactly one: 1 gives Intervention, while 0 and 5 both give
        // Interventions.
        String interventionLabel = interventions.size() == 1 ? "Intervention" : "Interventions";
        // In the message, the first %s takes the orange colour id, the second the list size and
        // the third the label. For example, three matching interventions produce the bold prefix
        // with 3, followed by Interventions en cours. The title is formatted with the primary
        // colour id.
        return new AppDashboardItem()
                .setName("Interventions")
                .setOrder(-10)
                .setTitle(NMsg.ofC("Nombre d'interventions en cours", CommonIds.Colors.PRIMARY).toString())
                .setFull(false)
                .setDisposition(AppDashboardItemDisposition.HEADER)
                .setOptionDefinitions(AppDashboardItemOptionDefinition.ofColumns())
                .setType(AppDashboardItemType.SUMMARY)
                .setConfig(itemConfig)
                .setMessageList(new AppDashboardMessage[]{
                        new AppDashboardMessage()
                                .setPrimaryText(
                                        I18nMsg.ofCustom(
                                                NMsg.ofC("**%s:%s** %s en cours\n", CommonIds.Colors.ORANGE, String.valueOf(interventions.size()), interventionLabel).toString()
                                        )
                                )
                                .setIcon(new AppDashboardIcon()
                                        .setIcon(CommonIds.Icons.INBOX)
                                        .setFgColor(CommonIds.Colors.PRIMARY)
                                )
                });
    }

    private AppDashboardTableData generateTable() {
        List<VeoIntervention> interventions = veoModule.findInterventionsByQuery(new VeoInterventionQuery().whereStatus().is(VeoInterventionStatusType.OPEN));
        AppDashboardTableData table = new AppDashboardTableData();
        if (interventions != null && !interventions.isEmpty()) {

            Map<String, Object>[] data = new HashMap[interventions.size()];

            for (int i = 0; i < interventions.size(); i++) {

                VeoIntervention intervention = interventions.get(i);

                Map<String, Object> map = new HashMap<>();
                map.put("Intitulé", intervention.getName());
                map.put("Client", intervention.getCustomer().getName());

                data[i] = map;

            }
            table.setData(data);
        } else {
            AppDashboardTableColumn id = new AppDashboardTableColumn();
            id.setTitle("Intitulé");
            AppDashboardTableColumn client = new AppDashboardTableColumn();
            client.setTitle("Client");
            AppDashboardTableColumn[] columns = {id, client};
            table.setColumns(columns);
        }
        return table;
    }

    /**
     * A non-static inner class, so it can call createDashboardItemAmount and use veoModule on the
     * enclosing bean.
     */
    private class MyAppDashboardItemProviderBase extends AppDashboardItemProviderBase {

        public MyAppDashboardItemProviderBase() {
            // Identifier string registered with the base class for this provider.
            super("VeoInterventionCountDashboardProvider");
        }

        @Override
        public String getName() {
            // Name the framework lists for this provider. It is singular, while the item name set
            // in createDashboardItemAmount is Interventions.
            return "Intervention";
        }

        @Override
        public AppDashboardItem createDashboardItem(AppDashboardItemConfigRequest config) {
            // Forwards every build request to the outer method, so each request runs a fresh query
            // and recounts.
            return createDashboardItemAmount(getId(), config);
        }
    }
}
