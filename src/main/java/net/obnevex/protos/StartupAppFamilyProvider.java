/*
 * Defines the "startup" app family with three tiers capped at 3, 10 and 50 users, and passes
 * prepare to the base class. prepare adds the required and recommended modules, the family price
 * discounts and a storage size scaled by user count.
 */
package net.obnevex.protos;

import net.obnevex.nuts.util.NMemorySize;
import net.obnevex.protos.extensions.multitenancy.infra.model.AbstractAppFamilyProvider;
import net.obnevex.protos.extensions.multitenancy.infra.model.AppIdInfoBuilder;

import org.springframework.stereotype.Component;

@Component
public class StartupAppFamilyProvider extends AbstractAppFamilyProvider {


    public StartupAppFamilyProvider() {
        super("startup",
                "Startup",
                new AppIdInfoBuilder[]{
                        new AppIdInfoBuilder().setMaxUsers(3),
                        new AppIdInfoBuilder().setMaxUsers(10),
                        new AppIdInfoBuilder().setMaxUsers(50),
                },
                StartupAppFamilyProvider::prepare
        );
    }

    /**
     * The storage size is 5 MB times the builder's maxUsers value, or 5 MB if the value is absent.
     * If maxUsers holds the tier cap, the tiers get 15, 50 and 250 MB.
     */
    private static void prepare(AppIdInfoBuilder info) {
        info.addRequiredModules(new String[]{
                "Employees", "Calendars", "ItsmIssueTracker", "ItsmProjects", "Messages"
        });
        info.addRecommendedModules(new String[]{
                "Cms", "Files", "Announcements"
        });
        info.set("baseUserPriceFamilyDiscount", 0.1);
        info.set("baseModulePriceFamilyDiscount", 0.1);
        info.set("baseStorageMbPriceFamilyDiscount", 1);
        // 5 MB of storage per allowed user
        info.set("storageSize", NMemorySize.ofMegaBytes(info.get("maxUsers").asLong().orElse(1L) * 5).asMegaBytes());
    }
}
