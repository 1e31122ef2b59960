/*
 * Declares the service contract for equipment stocktaking records, their log entries and their
 * statuses. Each of the three entity kinds gets the same set of operations: add, update, remove
 * one with a RemoveStrategy, remove several by string references, and lookups by id, name or typed
 * ref that return NOptional. Query lookups return refs, full entities or an AppPaginated page. The
 * interface holds no state and sets no call order; only findOrCreateStocktakingStatus looks up and
 * creates in one call.
 */
package net.obnevex.protos.stock.equipments.stocktaking.service.api;

import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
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

public interface InvrEquipmentsStocktakingModule {
    /**
     * Returns a stocktaking of the same type it receives; the signature alone does not say whether
     * it is the argument object or a new one.
     */
    InvrEquipmentStocktaking addStocktaking(InvrEquipmentStocktaking model);
    InvrEquipmentStocktaking updateStocktaking(InvrEquipmentStocktaking model);
    /**
     * Removes one stocktaking by its id string; the RemoveStrategy chooses how removal is done,
     * and the boolean reports the outcome.
     */
    boolean removeStocktaking(String refId, RemoveStrategy strategy);
    /**
     * Unlike the single remove, this bulk form takes no RemoveStrategy and reports one Boolean per
     * String key in the returned map.
     */
    Map<String, Boolean> removeStocktakings(String[] refs);
    /**
     * Here the parameter named ref is matched by name, while the ById methods take refId.
     */
    NOptional<InvrEquipmentStocktakingRef> findStocktakingRefByName(String ref);
    NOptional<InvrEquipmentStocktakingRef> findStocktakingRefById(String refId);
    NOptional<InvrEquipmentStocktaking> findStocktakingById(String refId);
    /**
     * Takes a typed ref object rather than a string, even though the parameter is named refId.
     */
    NOptional<InvrEquipmentStocktaking> findStocktakingByRef(InvrEquipmentStocktakingRef refId);
    NOptional<InvrEquipmentStocktaking> findStocktakingByName(String ref);
    /**
     * One query type serves three result shapes: lightweight refs here, full entities next, then a
     * single paginated page.
     */
    List<InvrEquipmentStocktakingRef> findStocktakingRefsByQuery(InvrEquipmentStocktakingQuery q);
    List<InvrEquipmentStocktaking> findStocktakingsByQuery(InvrEquipmentStocktakingQuery q);
    AppPaginated<InvrEquipmentStocktaking> findPaginatedStocktakingsByQuery(InvrEquipmentStocktakingQuery q);
    /**
     * Log operations repeat the stocktaking pattern with log-specific entity, ref and query types.
     */
    InvrEquipmentStocktakingLog addStocktakingLog(InvrEquipmentStocktakingLog model);
    InvrEquipmentStocktakingLog updateStocktakingLog(InvrEquipmentStocktakingLog model);
    boolean removeStocktakingLog(String refId, RemoveStrategy strategy);
    Map<String, Boolean> removeStocktakingLogs(String[] refs);
    NOptional<InvrEquipmentStocktakingLogRef> findStocktakingLogRefByName(String ref);
    NOptional<InvrEquipmentStocktakingLogRef> findStocktakingLogRefById(String refId);
    NOptional<InvrEquipmentStocktakingLog> findStocktakingLogById(String refId);
    NOptional<InvrEquipmentStocktakingLog> findStocktakingLogByRef(InvrEquipmentStocktakingLogRef refId);
    NOptional<InvrEquipmentStocktakingLog> findStocktakingLogByName(String ref);
    List<InvrEquipmentStocktakingLogRef> findStocktakingLogRefsByQuery(InvrEquipmentStocktakingLogQuery q);
    List<InvrEquipmentStocktakingLog> findStocktakingLogsByQuery(InvrEquipmentStocktakingLogQuery q);
    AppPaginated<InvrEquipmentStocktakingLog> findPaginatedStocktakingLogsByQuery(InvrEquipmentStocktakingLogQuery q);
    /**
     * Status operations follow the same pattern with status-specific types.
     */
    InvrEquipmentStocktakingStatus addStocktakingStatus(InvrEquipmentStocktakingStatus model);
    InvrEquipmentStocktakingStatus updateStocktakingStatus(InvrEquipmentStocktakingStatus model);
    boolean removeStocktakingStatus(String refId, RemoveStrategy strategy);
    Map<String, Boolean> removeStocktakingStatuses(String[] refs);
    NOptional<InvrEquipmentStocktakingStatusRef> findStocktakingStatusRefByName(String ref);
    NOptional<InvrEquipmentStocktakingStatusRef> findStocktakingStatusRefById(String refId);
    NOptional<InvrEquipmentStocktakingStatus> findStocktakingStatusById(String refId);
    NOptional<InvrEquipmentStocktakingStatus> findStocktakingStatusByRef(InvrEquipmentStocktakingStatusRef refId);
    NOptional<InvrEquipmentStocktakingStatus> findStocktakingStatusByName(String ref);
    List<InvrEquipmentStocktakingStatusRef> findStocktakingStatusRefsByQuery(InvrEquipmentStocktakingStatusQuery q);
    List<InvrEquipmentStocktakingStatus> findStocktakingStatusesByQuery(InvrEquipmentStocktakingStatusQuery q);
    AppPaginated<InvrEquipmentStocktakingStatus> findPaginatedStocktakingStatusesByQuery(InvrEquipmentStocktakingStatusQuery q);
    /**
     * Unlike the other status methods, this one takes a plain name plus an
     * InvrEquipmentStocktakingStatusType instead of a model, ref or query, and wraps its result in
     * NCreated.
     */
    NCreated<InvrEquipmentStocktakingStatus> findOrCreateStocktakingStatus(String name, InvrEquipmentStocktakingStatusType typeName);
}
