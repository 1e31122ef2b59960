/*
 * Exposes equipment stocktaking as one facade over three entity kinds: stocktakings, their logs
 * and their statuses. Every method passes its arguments unchanged to one of three Spring-injected
 * services and returns that service's result, so the facade keeps no state of its own. In the
 * stocktaking and log services, adds and updates go through the repository's traced write and
 * return the instance passed in. Lookups by ref or name end in a lookup by id or a name query, and
 * refs are built by mapping entities through toRef. Validation and error reporting therefore come
 * from the services, not from this class.
 */
package net.obnevex.protos.stock.equipments.stocktaking.service.impl;

import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppModule;
import net.obnevex.protos.core.infra.decorator.PulledUp;
import net.obnevex.protos.core.infra.model.AppModuleType;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.stock.equipments.stocktaking.infra.entity.InvrEquipmentStocktaking;
import net.obnevex.protos.stock.equipments.stocktaking.infra.entity.InvrEquipmentStocktakingLog;
import net.obnevex.protos.stock.equipments.stocktaking.infra.entity.InvrEquipmentStocktakingStatus;
import net.obnevex.protos.stock.equipments.stocktaking.infra.model.InvrEquipmentStocktakingStatusType;
import net.obnevex.protos.stock.equipments.stocktaking.infra.query.InvrEquipmentStocktakingLogQuery;
import net.obnevex.protos.stock.equipments.stocktaking.infra.query.InvrEquipmentStocktakingQuery;
import net.obnevex.protos.stock.equipments.stocktaking.infra.query.InvrEquipmentStocktakingStatusQuery;
import net.obnevex.protos.stock.equipments.stocktaking.infra.ref.InvrEquipmentStocktakingLogRef;
import net.obnevex.protos.stock.equipments.stocktaking.infra.ref.InvrEquipmentStocktakingRef;
import net.obnevex.protos.stock.equipments.stocktaking.infra.ref.InvrEquipmentStocktakingStatusRef;
import net.obnevex.protos.stock.equipments.stocktaking.service.api.InvrEquipmentsStocktakingModule;
import net.obnevex.protos.stock.equipments.stocktaking.service.impl.entity.InvrEquipmentStocktakingLogService;
import net.obnevex.protos.stock.equipments.stocktaking.service.impl.entity.InvrEquipmentStocktakingService;
import net.obnevex.protos.stock.equipments.stocktaking.service.impl.entity.InvrEquipmentStocktakingStatusService;

import org.springframework.beans.factory.annotation.Autowired;

@AppModule(name = "EquipmentsStocktaking", dependencies = {"Equipments",}, prefix = "InvrEquipment", moduleType = AppModuleType.MAIN)
@PulledUp
public class InvrEquipmentsStocktakingModuleImpl implements InvrEquipmentsStocktakingModule {
    // Backs every stocktaking call below: add, update, remove, lookups and queries.
    @Autowired
    private InvrEquipmentStocktakingService equipmentStocktakingService;
    // Backs every stocktaking log call below.
    @Autowired
    private InvrEquipmentStocktakingLogService equipmentStocktakingLogService;
    // Backs every status call below, including findOrCreateStocktakingStatus.
    @Autowired
    private InvrEquipmentStocktakingStatusService equipmentStocktakingStatusService;

    @Override
    public InvrEquipmentStocktaking addStocktaking(InvrEquipmentStocktaking value) {
        // The service stores the value through the repository's traced add and returns the very
        // object passed in, not a reloaded copy.
        return equipmentStocktakingService.addStocktaking(value);
    }

    @Override
    public InvrEquipmentStocktaking updateStocktaking(InvrEquipmentStocktaking value) {
        return equipmentStocktakingService.updateStocktaking(value);
    }

    @Override
    public boolean removeStocktaking(String id, RemoveStrategy removeStrategy) {
        // The service first resolves the id to an entity and calls get() on it, then hands that
        // entity and the strategy to the entity manager's traced removal. A blank id gives an
        // empty optional carrying a missing-id message before get() is reached.
        return equipmentStocktakingService.removeStocktaking(id, removeStrategy);
    }

    @Override
    public Map<String, Boolean> removeStocktakings(String[] ids) {
        // The service runs two passes: it looks up every id and calls get() before removing any,
        // then removes each with RemoveStrategy.DEFAULT. Each result is stored under its id in a
        // LinkedHashMap, so the map keeps input order; ids {"a","b"} come back as {a=..., b=...}.
        return equipmentStocktakingService.removeStocktakings(ids);
    }

    @Override
    public NOptional<InvrEquipmentStocktakingRef> findStocktakingRefByName(String name) {
        // The service queries for entries whose name equals the given name, takes the single match
        // through ofNamedSingleton, then maps it to a ref.
        return equipmentStocktakingService.findStocktakingRefByName(name);
    }

    @Override
    public NOptional<InvrEquipmentStocktakingRef> findStocktakingRefById(String id) {
        return equipmentStocktakingService.findStocktakingRefById(id);
    }

    @Override
    public NOptional<InvrEquipmentStocktaking> findStocktakingById(String id) {
        // A blank id returns an empty optional with a missing-id message without touching the
        // repository; any other id returns the repository's findById result as is.
        return equipmentStocktakingService.findStocktakingById(id);
    }

    @Override
    public NOptional<InvrEquipmentStocktaking> findStocktakingByRef(InvrEquipmentStocktakingRef ref) {
        // A blank ref gives the same empty missing-id result as a blank id; otherwise only the
        // ref's id is used for the lookup.
        return equipmentStocktakingService.findStocktakingByRef(ref);
    }

    @Override
    public NOptional<InvrEquipmentStocktaking> findStocktakingByName(String name) {
        return equipmentStocktakingService.findStocktakingByName(name);
    }

    @Override
    public List<InvrEquipmentStocktakingRef> findStocktakingRefsByQuery(InvrEquipmentStocktakingQuery query) {
        // Runs the same query as findStocktakingsByQuery and converts each entity with toRef,
        // keeping the list order.
        return equipmentStocktakingService.findStocktakingRefsByQuery(query);
    }

    @Override
    public List<InvrEquipmentStocktaking> findStocktakingsByQuery(InvrEquipmentStocktakingQuery query) {
        return equipmentStocktakingService.findStocktakingsByQuery(query);
    }

    public AppPaginated<InvrEquipmentStocktaking> findPaginatedStocktakingsByQuery(InvrEquipmentStocktakingQuery query) {
        // Returns one page from the repository's paginated query instead of the full list.
        return equipmentStocktakingService.findPaginatedStocktakingsByQuery(query);
    }

    @Override
    public InvrEquipmentStocktakingLog addStocktakingLog(InvrEquipmentStocktakingLog value) {
        // Log entries follow the same pattern as stocktakings: a traced add through the log
        // repository that returns the same instance.
        return equipmentStocktakingLogService.addStocktakingLog(value);
    }

    @Override
    public InvrEquipmentStocktakingLog updateStocktakingLog(InvrEquipmentStocktakingLog value) {
        return equipmentStocktakingLogService.updateStocktakingLog(value);
    }

    @Override
    public boolean removeStocktakingLog(String id, RemoveStrategy removeStrategy) {
        // Resolves the log by id and calls get() before the entity manager's traced removal with
        // the given strategy.
        return equipmentStocktakingLogService.removeStocktakingLog(id, removeStrategy);
    }

    @Override
    public Map<String, Boolean> removeStocktakingLogs(String[] ids) {
        // Uses the same two-pass removal as stocktakings: every id is resolved before any log is
        // removed, and results come back keyed by id in input order.
        return equipmentStocktakingLogService.removeStocktakingLogs(ids);
    }

    @Override
    public NOptional<InvrEquipmentStocktakingLogRef> findStocktakingLogRefByName(String name) {
        return equipmentStocktakingLogService.findStocktakingLogRefByName(name);
    }

    @Override
    public NOptional<InvrEquipmentStocktakingLogRef> findStocktakingLogRefById(String id) {
        return equipmentStocktakingLogService.findStocktakingLogRefById(id);
    }

    @Override
    public NOptional<InvrEquipmentStocktakingLog> findStocktakingLogById(String id) {
        // A blank id yields an empty optional with a missing-id message; other ids go to the log
        // repository's findById.
        return equipmentStocktakingLogService.findStocktakingLogById(id);
    }

    @Override
    public NOptional<InvrEquipmentStocktakingLog> findStocktakingLogByRef(InvrEquipmentStocktakingLogRef ref) {
        return equipmentStocktakingLogService.findStocktakingLogByRef(ref);
    }

    @Override
    public NOptional<InvrEquipmentStocktakingLog> findStocktakingLogByName(String name) {
        // Builds a name-equals query on logs and reduces the matches to one result with
        // ofNamedSingleton, labelled with the entity name and the searched name.
        return equipmentStocktakingLogService.findStocktakingLogByName(name);
    }

    @Override
    public List<InvrEquipmentStocktakingLogRef> findStocktakingLogRefsByQuery(InvrEquipmentStocktakingLogQuery query) {
        return equipmentStocktakingLogService.findStocktakingLogRefsByQuery(query);
    }

    @Override
    public List<InvrEquipmentStocktakingLog> findStocktakingLogsByQuery(InvrEquipmentStocktakingLogQuery query) {
        return equipmentStocktakingLogService.findStocktakingLogsByQuery(query);
    }

    public AppPaginated<InvrEquipmentStocktakingLog> findPaginatedStocktakingLogsByQuery(InvrEquipmentStocktakingLogQuery query) {
        // Pages through log entries via the log repository instead of loading every match.
        return equipmentStocktakingLogService.findPaginatedStocktakingLogsByQuery(query);
    }

    @Override
    public InvrEquipmentStocktakingStatus addStocktakingStatus(InvrEquipmentStocktakingStatus value) {
        return equipmentStocktakingStatusService.addStocktakingStatus(value);
    }

    @Override
    public InvrEquipmentStocktakingStatus updateStocktakingStatus(InvrEquipmentStocktakingStatus value) {
        return equipmentStocktakingStatusService.updateStocktakingStatus(value);
    }

    @Override
    public boolean removeStocktakingStatus(String id, RemoveStrategy removeStrategy) {
        return equipmentStocktakingStatusService.removeStocktakingStatus(id, removeStrategy);
    }

    @Override
    public Map<String, Boolean> removeStocktakingStatuses(String[] ids) {
        // Forwards the id array to the status service, which returns a map from each id to its
        // removal result.
        return equipmentStocktakingStatusService.removeStocktakingStatuses(ids);
    }

    @Override
    public NOptional<InvrEquipmentStocktakingStatusRef> findStocktakingStatusRefByName(String name) {
        return equipmentStocktakingStatusService.findStocktakingStatusRefByName(name);
    }

    @Override
    public NOptional<InvrEquipmentStocktakingStatusRef> findStocktakingStatusRefById(String id) {
        return equipmentStocktakingStatusService.findStocktakingStatusRefById(id);
    }

    @Override
    public NOptional<InvrEquipmentStocktakingStatus> findStocktakingStatusById(String id) {
        return equipmentStocktakingStatusService.findStocktakingStatusById(id);
    }

    @Override
    public NOptional<InvrEquipmentStocktakingStatus> findStocktakingStatusByRef(InvrEquipmentStocktakingStatusRef ref) {
        return equipmentStocktakingStatusService.findStocktakingStatusByRef(ref);
    }

    @Override
    public NOptional<InvrEquipmentStocktakingStatus> findStocktakingStatusByName(String name) {
        return equipmentStocktakingStatusService.findStocktakingStatusByName(name);
    }

    @Override
    public List<InvrEquipmentStocktakingStatusRef> findStocktakingStatusRefsByQuery(InvrEquipmentStocktakingStatusQuery query) {
        return equipmentStocktakingStatusService.findStocktakingStatusRefsByQuery(query);
    }

    @Override
    public List<InvrEquipmentStocktakingStatus> findStocktakingStatusesByQuery(InvrEquipmentStocktakingStatusQuery query) {
        return equipmentStocktakingStatusService.findStocktakingStatusesByQuery(query);
    }

    @Override
    public AppPaginated<InvrEquipmentStocktakingStatus> findPaginatedStocktakingStatusesByQuery(InvrEquipmentStocktakingStatusQuery query) {
        return equipmentStocktakingStatusService.findPaginatedStocktakingStatusesByQuery(query);
    }

    @Override
    public NCreated<InvrEquipmentStocktakingStatus> findOrCreateStocktakingStatus(String idOrName, InvrEquipmentStocktakingStatusType type) {
        // Passes the id-or-name string and the status type through unchanged and returns the
        // service's NCreated result as is.
        return equipmentStocktakingStatusService.findOrCreateStocktakingStatus(idOrName, type);
    }
}
