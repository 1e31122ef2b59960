/*
 * Service contract for fiscal periods: add, update and remove them, then look them up by id, name,
 * ref, query or instant. Single lookups return NOptional. Query results come back as lists, a
 * paginated page or tree nodes. The find-or-create methods return NCreated, which wraps the period
 * found or created. Module configuration is read and written through its own pair of methods.
 */
package net.obnevex.protos.modules.fncperiods.service.api;

import java.time.Instant;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.model.AppTreeNode;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.modules.fncperiods.infra.entity.FncPeriod;
import net.obnevex.protos.modules.fncperiods.infra.model.FncPeriodSelector;
import net.obnevex.protos.modules.fncperiods.infra.model.FncPeriodsConfigModel;
import net.obnevex.protos.modules.fncperiods.infra.query.FncPeriodQuery;
import net.obnevex.protos.modules.fncperiods.infra.ref.FncPeriodRef;

public interface FncPeriodsModule {
    FncPeriod addPeriod(FncPeriod value);
    FncPeriod updatePeriod(FncPeriod value);
    /**
     * Removing one period takes a RemoveStrategy. The batch form takes only ids and returns a
     * Boolean per string key.
     */
    boolean removePeriod(String id, RemoveStrategy removeStrategy);
    Map<String, Boolean> removePeriods(String[] ids);
    NOptional<FncPeriodRef> findPeriodRefByName(String name);
    NOptional<FncPeriodRef> findPeriodRefById(String id);
    NOptional<FncPeriod> findPeriodById(String id);
    NOptional<FncPeriod> findPeriodByRef(FncPeriodRef ref);
    NOptional<FncPeriod> findPeriodByName(String name);
    List<FncPeriodRef> findPeriodRefsByQuery(FncPeriodQuery query);
    List<FncPeriod> findPeriodsByQuery(FncPeriodQuery query);
    AppPaginated<FncPeriod> findPaginatedPeriodsByQuery(FncPeriodQuery query);
    List<AppTreeNode<FncPeriodRef>> findPeriodRefsTreeByQuery(FncPeriodQuery query);
    NOptional<AppTreeNode<FncPeriod>> findPeriodNode(String id);
    List<AppTreeNode<FncPeriod>> findPeriodsTreeByQuery(FncPeriodQuery query);
    /**
     * Two find-or-create forms exist. One takes a full period; the other takes a ref and a
     * Supplier, so the period value is built through a callback instead of being passed in.
     */
    NCreated<FncPeriod> findOrCreatePeriod(FncPeriod period);
    NCreated<FncPeriod> findOrCreatePeriod(FncPeriodRef ref, Supplier<FncPeriod> period);
    NCreated<FncPeriod> findOrCreatePeriodBySelector(FncPeriodSelector selector);
    /**
     * findPeriodFor returns an empty NOptional when no period matches. The OrCreate variant
     * returns an NCreated instead.
     */
    NCreated<FncPeriod> findOrCreatePeriodFor(Instant instant);
    NOptional<FncPeriod> findPeriodFor(Instant instant);
    FncPeriodsConfigModel updateModuleConfig(FncPeriodsConfigModel value);
    FncPeriodsConfigModel findModuleConfig();
}
