/*
 * Supplies the dashboard with one summary item for the employees module. The outer provider
 * returns a set holding a single inner provider, which reaches the module through the enclosing
 * instance's lazily injected field. For a full request the item counts enabled employees,
 * categories, functions and echelons and puts them into two coloured texts. Otherwise it carries a
 * loading placeholder in the same item shape.
 */
package net.obnevex.protos.hr.employees.service.impl.dashboard;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import net.obnevex.nuts.text.NMsg;
import net.obnevex.protos.core.infra.decorator.AppComponent;
import net.obnevex.protos.core.infra.decorator.AppPermission;
import net.obnevex.protos.core.infra.model.security.AppUserPermissionMode;
import net.obnevex.protos.core.infra.util.CommonIds;
import net.obnevex.protos.core.infra.util.I18nMsg;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardIcon;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItem;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItemConfigRequest;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItemDisposition;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItemOptionDefinition;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItemType;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardMessage;
import net.obnevex.protos.extensions.dashboard.service.api.AppDashboardItemProvider;
import net.obnevex.protos.extensions.dashboard.service.api.AppDashboardItemProviderBase;
import net.obnevex.protos.extensions.dashboard.service.api.AppDashboardItemsProvider;
import net.obnevex.protos.hr.employees.infra.query.HrEmployeeCategoryQuery;
import net.obnevex.protos.hr.employees.infra.query.HrEmployeeEchelonQuery;
import net.obnevex.protos.hr.employees.infra.query.HrEmployeeFunctionQuery;
import net.obnevex.protos.hr.employees.infra.query.HrEmployeeQuery;
import net.obnevex.protos.hr.employees.service.api.HrEmployeesModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;

@AppComponent(module = "Employees")
@AppPermission(value = "Dashboard", mode = AppUserPermissionMode.READ)
public class HrEmployeesDashboardItemsProvider implements AppDashboardItemsProvider {

    @Autowired
    @Lazy
    private HrEmployeesModule employeesModule;

    @Override
    public Set<AppDashboardItemProvider> findAllDashboardItemProviders() {
        // A new inner provider is built on each call; being a non-static inner class, it holds the
        // outer instance it needs to read employeesModule.
        return new HashSet<>(Arrays.asList(new HrEmployeesDashboardItemProvider()));
    }

    private class HrEmployeesDashboardItemProvider extends AppDashboardItemProviderBase {
        public HrEmployeesDashboardItemProvider() {
            super("Summary");
        }

        @Override
        public String getName() {
            return "Sommaire Employés";
        }

        /**
         * Both branches set only the primary and secondary texts, and the rest of the item is
         * identical, so a placeholder item and a full item differ only in messages and the full
         * flag.
         */
        @Override
        public AppDashboardItem createDashboardItem(AppDashboardItemConfigRequest config) {
            I18nMsg primary = null;
            I18nMsg secondary = null;
            // The count queries run only when the config asks for full content, so the cheaper
            // path returns a placeholder without touching the module.
            if (config.isFull()) {
                // Each count loads a whole result list and takes its size. Only employees are
                // filtered, to enabled ones, while the other three counts cover every record the
                // query returns.
                int employeesCount = employeesModule.findEmployeesByQuery(new HrEmployeeQuery().whereEnabled().is(true)).size();
                // Categories are fetched as refs rather than entities; only the size is used, so
                // the result is the same count.
                int catsCount = employeesModule.findCategoryRefsByQuery(new HrEmployeeCategoryQuery()).size();
                int funCount = employeesModule.findFunctionsByQuery(new HrEmployeeFunctionQuery()).size();
                int echCount = employeesModule.findEchelonsByQuery(new HrEmployeeEchelonQuery()).size();
                // Each count is preceded by a colour id in the format arguments. For example, with
                // 12 enabled employees the primary colour id and 12 fill the two placeholders
                // inside the starred span.
                primary = I18nMsg.ofCustom(NMsg.ofC("**%s:%s** employé(s) actif(s)", CommonIds.Colors.PRIMARY,employeesCount).toString());
                // All three secondary counts use the error colour, passed in the same
                // colour-then-count order as the primary text.
                secondary = I18nMsg.ofCustom(NMsg.ofC("**%s:%s** catégorie(s), **%s:%s** fonction(s), **%s:%s** échelon(s), ", CommonIds.Colors.ERROR,catsCount
						, CommonIds.Colors.ERROR,funCount,CommonIds.Colors.ERROR,echCount).toString());
            } else {
                // Placeholder texts shown until a full request is made; the secondary text is
                // built from an empty pattern.
                primary = I18nMsg.ofCustom(NMsg.ofP("...chargement...").toString());
                secondary = I18nMsg.ofCustom(NMsg.ofP("").toString());
            }
            // setFull mirrors the request, so the dashboard can tell whether this item carries
            // real counts.
            return new AppDashboardItem()
                    .setName("Employees")
                    .setFull(config.isFull())
                    .setTitle("Employés")
                    .setDisposition(AppDashboardItemDisposition.HEADER)
                    .setType(AppDashboardItemType.SUMMARY)
                    .setOptionDefinitions(new AppDashboardItemOptionDefinition[]{
                            AppDashboardItemOptionDefinition.ofColumns()
                    })
                    .setMessageList(new AppDashboardMessage[]{
                            new AppDashboardMessage()
                                    .setPrimaryText(primary)
                                    .setSecondaryText(secondary)
                                    .setIcon(new AppDashboardIcon()
                                            .setIcon(CommonIds.Icons.USERS)
                                            .setFgColor(CommonIds.Colors.PURPLE)
                                    ),
                    });
        }

    }
}
