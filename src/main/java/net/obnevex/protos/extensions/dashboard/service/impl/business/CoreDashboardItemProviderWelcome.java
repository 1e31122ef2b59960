/*
 * Builds the dashboard's welcome header card for the current user. The card shows a greeting with
 * the user's name, today's date in French, and how many of the tenant's modules the user can
 * reach. Each call reads the principal again through AppPrincipal.of(), so the card matches the
 * caller at build time and no state is kept between calls.
 */
package net.obnevex.protos.extensions.dashboard.service.impl.business;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.stream.Collectors;

import net.obnevex.nuts.text.NMsg;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.util.CommonIds;
import net.obnevex.protos.core.infra.util.I18nMsg;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardIcon;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItem;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItemConfigRequest;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItemDisposition;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItemOptionDefinition;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItemType;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardMessage;
import net.obnevex.protos.extensions.dashboard.service.api.AppDashboardItemProviderBase;

class CoreDashboardItemProviderWelcome extends AppDashboardItemProviderBase {

    public CoreDashboardItemProviderWelcome() {
        // Passes the same "Welcome" string that createDashboardItem sets as the item name.
        super("Welcome");
    }

    @Override
    public String getName() {
        return "Message de Bienvenue";
    }

    @Override
    public AppDashboardItem createDashboardItem(AppDashboardItemConfigRequest config) {
        // modules granted to the user are the groups named "Module.<name>"
        Set<String> userModuleNames = AppPrincipal.of().getUserGroups().stream().filter(x -> x.getName().startsWith("Module.")).map(x -> x.getName().substring("Module.".length())).collect(Collectors.toSet());
        long userModulesCount = userModuleNames.size();
        boolean admin = AppPrincipal.of().isPrivileged();
        // Collects the module names the tenant offers into a set, so repeated names collapse into
        // one.
        Set<String> availableModuleNames = AppPrincipal.of().getTenantInfo().getModules().stream().map(x -> x.getName()).collect(Collectors.toSet());
        // Copies the tenant set before retainAll so that set is left unchanged; the result holds
        // modules that are both granted and offered, e.g. groups Module.A, Module.B, Module.C
        // against tenant modules A, B, D leave {A, B}, size 2.
        Set<String> retained = new HashSet<>(availableModuleNames);
        retained.retainAll(userModuleNames);
        // Counts the tenant's module list itself, not the set above, so with modules A, B, D this
        // is 3 and the non-admin text reads 2 out of 3.
        int availableSize = AppPrincipal.of().getTenantInfo().getModules().size();
        int userModulesCountOk = retained.size();
        // Privileged users get only the tenant total, since their groups are not consulted; each
        // %s:%s pair takes a colour id and then a value, inside the bold markers.
        I18nMsg msg = admin
                ? I18nMsg.ofCustom(NMsg.ofC("Vous avez accès à **%s:%s** modules.",CommonIds.Colors.PRIMARY, availableSize).toString())
                : I18nMsg.ofCustom(NMsg.ofC("Vous avez accès à **%s:%s** sur **%s:%s** modules.",CommonIds.Colors.PRIMARY, userModulesCountOk, CommonIds.Colors.PRIMARY, availableSize).toString());
        // Sets order -10, HEADER disposition and full width; the date line uses the French locale
        // and the current clock, giving a French weekday name then dd-MM-yyyy.
        return new AppDashboardItem()
                .setName("Welcome")
                .setOrder(-10)
                .setTitle(NMsg.ofC("Bonjour **%s:%s**.",CommonIds.Colors.PRIMARY, AppPrincipal.of().getName()).toString())
                .setFull(true)
                .setDisposition(AppDashboardItemDisposition.HEADER)
                .setOptionDefinitions(AppDashboardItemOptionDefinition.ofColumns())
                .setType(AppDashboardItemType.SUMMARY)
                .setMessageList(new AppDashboardMessage[]{
                        new AppDashboardMessage()
                                .setPrimaryText(I18nMsg.ofCustom(NMsg.ofC("Nous sommes le **%s:%s**.",
                                        CommonIds.Colors.SECONDARY,
                                        new SimpleDateFormat("EEEE dd-MM-yyyy", Locale.FRANCE).format(new Date())
                                ).toString()))
                                .setSecondaryText(msg)
                                .setIcon(new AppDashboardIcon().setIcon(CommonIds.Icons.DESKTOP).setFgColor(CommonIds.Colors.PRIMARY))
                }
                );
    }

}
