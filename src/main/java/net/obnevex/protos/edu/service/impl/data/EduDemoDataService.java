/*
 * Provides demo-data support for the Edu module as a Runnable tagged for Edu demos; its run does
 * no work. The useful part is findRandomClass, which returns a random class, either across all
 * periods or within one period. Class lists are fetched through the Edu module once per period key
 * and kept in an instance map. Later calls with the same key reuse that list without querying
 * again.
 */
package net.obnevex.protos.edu.service.impl.data;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.obnevex.protos.core.infra.decorator.AppModuleDemo;
import net.obnevex.protos.core.infra.util.CollectionUtils;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.core.service.api.data.AppImportService;
import net.obnevex.protos.core.service.api.security.AppSecurityService;
import net.obnevex.protos.edu.infra.entity.EduClass;
import net.obnevex.protos.edu.infra.query.EduClassQuery;
import net.obnevex.protos.edu.service.api.EduModule;
import net.obnevex.protos.users.service.api.AppUsersModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@Component
@AppModuleDemo(module = "Edu")
public class EduDemoDataService implements Runnable {
    @Autowired
    @Lazy
    private EduModule edu;

    @Autowired
    @Lazy
    private AppCoreModule core;

    @Autowired
    @Lazy
    private AppImportService importService;

    @Autowired
    @Lazy
    private AppSecurityService securityService;

    @Autowired
    @Lazy
    private AppUsersModule users;
    // classes per period id (null key for all periods)
    private Map<String, List<EduClass>> findRandomClassCache =new HashMap<>();

    public EduDemoDataService() {
    }

    /**
     * Returns a random class for the period, or null when it has none. A cache miss queries once
     * and stores the list under the key. A HashMap accepts the null key, so "all periods" caches
     * like any other id.
     */
    public EduClass findRandomClass(String periodId) {
        List<EduClass> list = findRandomClassCache.get(periodId);
        if (list == null) {
            if (periodId==null) {
                list=edu.findClassesByQuery(new EduClassQuery());
            } else {
                // The id must resolve to a period, because the lookup result is unwrapped with
                // get() before it filters the query.
                list =edu.findClassesByQuery(new EduClassQuery().wherePeriod().include(edu.findPeriodRefById(periodId).get()).end());
            }
            // Empty lists are cached as well, so a period with no classes is not queried again
            // while this bean lives.
            findRandomClassCache.put(periodId, list);
        }
        // The random pick on an empty list yields an empty result, which orElse turns into null.
        return CollectionUtils.random(list).orElse(null);
    }

    @Override
    public void run() {
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName();
    }
}
