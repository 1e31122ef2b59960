/*
 * Provides repository-backed create, update, remove and lookup operations for per-driver CO2
 * results, plus a ranking of the highest-emitting drivers. findTopDriversByPeriod loads every row
 * through an empty query, keeps those inside a window ending at the newest calculation time,
 * collapses them to one row per normalised driver id and returns the top ten as ordered maps.
 * Removal resolves each entity through findDriverById before handing it to the entity manager.
 */
package net.obnevex.protos.veoni.service.impl.entity;

import java.time.LocalDateTime;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppEntityService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.veoni.dal.api.integration.VeoDriverCo2ResultRepo;
import net.obnevex.protos.veoni.infra.entity.integration.VeoDriverCo2Result;
import net.obnevex.protos.veoni.infra.query.VeoDriverCo2ResultQuery;
import net.obnevex.protos.veoni.infra.ref.VeoDriverCo2ResultRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@ForModule("FleetViewManager")
@AppEntityService(entityType = VeoDriverCo2Result.class)
@Service
public class VeoDriverCo2ResultService {

    @Autowired
    private VeoDriverCo2ResultRepo veoDriverCo2ResultRepo;
    @Autowired
    private AppEntityManager entityManager;

    // ── 1. Simple Crud ────────────────────────────────────────────────────────

    public Boolean addDriver(VeoDriverCo2Result value) {
        // Always returns true; the repository call yields no status here.
        veoDriverCo2ResultRepo.addWithTrace(value);
        return true;
    }

    public Boolean updateDriver(VeoDriverCo2Result value) {
        veoDriverCo2ResultRepo.updateWithTrace(value);
        return true;
    }

    public Boolean removeDriver(String id, RemoveStrategy removeStrategy) {
        // get() on the lookup means a blank or unknown id stops before the entity manager is
        // called.
        return this.entityManager.removeWithTrace(findDriverById(id).get(), removeStrategy, veoDriverCo2ResultRepo);
    }

    // Vérifie d'abord l'existence de tous les identifiants avant de supprimer
    public Map<String, Boolean> removeDrivers(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            // Resolving every id up front makes an unknown id interrupt the batch before any
            // removal happens.
            findDriverById(id).get();
        }
        for (String id : ids) {
            // A repeated id is removed only once, since computeIfAbsent skips keys already in the
            // map.
            result.computeIfAbsent(id, k -> removeDriver(k, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    // ── 2. Basic finders ──────────────────────────────────────────────────────
    public NOptional<VeoDriverCo2Result> findDriverById(String id) {
        if (NBlankable.isBlank(id)) {
            // Blank ids are answered with an empty optional carrying a missing-id message, without
            // a repository call.
            return NOptional.ofEmpty(AppErrMsg.missingId("Driver"));
        }
        return veoDriverCo2ResultRepo.findById(id);
    }

    public NOptional<VeoDriverCo2ResultRef> findDriverRefById(String id) {
        return findDriverById(id).map(VeoDriverCo2Result::toRef);
    }

    public NOptional<VeoDriverCo2Result> findDriverByName(String name) {
        return NOptional.ofNamedSingleton(findDriversByQuery(new VeoDriverCo2ResultQuery().whereName().is(name)), "Driver " + name);
    }

    public List<VeoDriverCo2Result> findDriversByQuery(VeoDriverCo2ResultQuery query) {
        return veoDriverCo2ResultRepo.findByQuery(query);
    }

    public AppPaginated<VeoDriverCo2Result> findPaginatedDriversByQuery(VeoDriverCo2ResultQuery query) {
        return veoDriverCo2ResultRepo.findPaginatedByQuery(query);
    }

    public long countDriversByQuery(VeoDriverCo2ResultQuery query) {
        return veoDriverCo2ResultRepo.countByQuery(query);
    }

    public boolean isEmptyDriversByQuery(VeoDriverCo2ResultQuery query) {
        return veoDriverCo2ResultRepo.isEmptyByQuery(query);
    }

    public NOptional<VeoDriverCo2Result> findDriverByQuery(VeoDriverCo2ResultQuery query) {
        return veoDriverCo2ResultRepo.findOneByQuery(query);
    }

    @GeneratorDiscard("ws")
    public NOptional<VeoDriverCo2Result> findDriverByRef(VeoDriverCo2ResultRef ref) {
        if (NBlankable.isBlank(ref)) {
            // Checked before getId so a null reference gives the missing-id message.
            return NOptional.ofEmpty(AppErrMsg.missingId("Driver"));
        }
        return findDriverById(ref.getId());
    }

    public List<VeoDriverCo2ResultRef> findDriverRefsByQuery(VeoDriverCo2ResultQuery query) {
        return findDriversByQuery(query).stream().map(VeoDriverCo2Result::toRef).collect(Collectors.toList());
    }

    public List<Map<String, Object>> findTopDriversByPeriod(String period) {
        // The query has no criteria, so all stored rows are loaded and the period filter runs in
        // memory below.
        VeoDriverCo2ResultQuery query = new VeoDriverCo2ResultQuery();
        
        List<VeoDriverCo2Result> results = veoDriverCo2ResultRepo.findByQuery(query);

        if (results == null || results.isEmpty()) return List.of();

        // As for the daily results, the period ends at the latest calculatedAt and reaches back a
        // week, a month or a year (any other value counts as a week). Rows with no calculatedAt
        // belong to no period.
        LocalDateTime endDate = results.stream().filter(Objects::nonNull).map(VeoDriverCo2Result::getCalculatedAt)
                .filter(Objects::nonNull).max(Comparator.naturalOrder()).orElse(null);
        // With no dated row there is no window end, so the ranking is empty.
        if (endDate == null) return List.of();
        LocalDateTime startDate;
        // Matching ignores case and accepts the English and French names; a null period selects a
        // week.
        switch (period != null ? period.toLowerCase() : "week") {
            case "month":
            case "mois":
                startDate = endDate.minusMonths(1);
                break;
            case "year":
            case "annee":
                startDate = endDate.minusYears(1);
                break;
            default:
                startDate = endDate.minusDays(7);
        }
        // startDate itself is included: a row calculated exactly seven days before the newest one
        // still counts for a week.
        results = results.stream()
                .filter(r -> r != null && r.getCalculatedAt() != null && !r.getCalculatedAt().isBefore(startDate))
                .collect(Collectors.toList());

        // Déduplication par driverId en gardant le CO2Kg le plus élevé pour chaque conducteur
        Map<String, VeoDriverCo2Result> uniqueDrivers = new LinkedHashMap<>();
        // Rows that are null or have a blank driver id are left out of the ranking.
        for (VeoDriverCo2Result res : results) {
            if (res == null || res.getDriverId() == null || res.getDriverId().isBlank()) continue;
            // Ids are trimmed and upper-cased only as map keys, so " ab " and "AB" merge; the kept
            // row still reports its own original driverId.
            String cleanDriverId = res.getDriverId().trim().toUpperCase();
            if (!uniqueDrivers.containsKey(cleanDriverId)) {
                uniqueDrivers.put(cleanDriverId, res);
            } else {
                VeoDriverCo2Result existing = uniqueDrivers.get(cleanDriverId);
                // Only a strictly greater value replaces, so on equal CO2 the first row seen for
                // that driver is kept.
                if (res.getCo2Kg() > existing.getCo2Kg()) {
                    uniqueDrivers.put(cleanDriverId, res);
                }
            }
        }

        // Trier par émissions décroissantes et prendre le top 10
        return uniqueDrivers.values().stream()
                .sorted((a, b) -> Double.compare(b.getCo2Kg(), a.getCo2Kg()))
                .limit(10)
                .map(res -> {
                    // A LinkedHashMap keeps the keys in the order they are put, from id through
                    // calculatedAt.
                    Map<String, Object> map = new LinkedHashMap<>();
                    map.put("id", res.getId());
                    map.put("driverId", res.getDriverId());
                    map.put("distanceKm", res.getDistanceKm());
                    map.put("co2Kg", res.getCo2Kg());
                    map.put("vehiclesDriven", res.getVehiclesDriven());
                    map.put("segmentCount", res.getSegmentCount());
                    map.put("ignoredSegments", res.getIgnoredSegments());
                    map.put("calculatedAt", res.getCalculatedAt());
                    return map;
                })
                .collect(Collectors.toList());
    }

    public List<VeoDriverCo2Result> findDriverCo2ResultsByQuery(VeoDriverCo2ResultQuery query) {
        // Returns the same as findDriversByQuery: all rows matching the query, straight from the
        // repository.
        return veoDriverCo2ResultRepo.findByQuery(query);
    }

    public NCreated<VeoDriverCo2Result> findOrCreateDriver(String idOrName) {
        // Id first, then name; otherwise a new entity named with the given string is stored
        // through addDriver and flagged as new.
        return findDriverById(idOrName).orElseGetOptionalFrom(() -> findDriverByName(idOrName)).map(NCreated::ofExisting).orElseGet(() -> {
            VeoDriverCo2Result item = new VeoDriverCo2Result();
            item.setName(idOrName);
            addDriver(item);
            return NCreated.ofNew(item);
        });
    }
}
