package net.obnevex.protos.veoni.service.impl.business;

import java.time.LocalDate;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import net.obnevex.protos.core.infra.decorator.AppBusiness;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.veoni.dal.api.integration.VeoDailyCo2ResultRepo;
import net.obnevex.protos.veoni.infra.entity.integration.VeoDailyCo2Result;
import net.obnevex.protos.veoni.infra.query.VeoDailyCo2ResultQuery;

@ForModule("FleetViewManager")
@AppBusiness
public class VeoDailyCo2Business {

    private final VeoDailyCo2ResultRepo veoDailyCo2ResultRepo;

    public VeoDailyCo2Business(VeoDailyCo2ResultRepo veoDailyCo2ResultRepo) {
        this.veoDailyCo2ResultRepo = veoDailyCo2ResultRepo;
    }

    /**
     * Retourne les résultats CO₂ journaliers sur la période donnée, par rapport à la date la plus récente.
     *
     * @param period "week" (semaine), "month" (mois) ou "year" (année)
     * @return liste filtrée des résultats quotidiens
     */
    public List<VeoDailyCo2Result> findDailyCo2ResultsByPeriod(String period) {
        VeoDailyCo2ResultQuery query = new VeoDailyCo2ResultQuery();
        query.setPeriod(period);
        return findDailyCo2ResultsByQuery(query);
    }

    /**
     * Retourne les résultats CO₂ journaliers selon une query de période.
     *
     * @param query query pouvant contenir une période
     * @return liste filtrée des résultats quotidiens
     */
    public List<VeoDailyCo2Result> findDailyCo2ResultsByQuery(VeoDailyCo2ResultQuery query) {
        // A null query behaves like an empty one, so the period falls back to a week.
        if (query == null) {
            query = new VeoDailyCo2ResultQuery();
        }
        // Always loads every stored result. The caller's query only supplies the period, and
        // filtering happens in memory below.
        List<VeoDailyCo2Result> allResults = veoDailyCo2ResultRepo.findByQuery(new VeoDailyCo2ResultQuery());

        // Trouver la date la plus récente présente dans les données
        Optional<LocalDate> maxDate = allResults.stream()
                .map(VeoDailyCo2Result::getDate)
                .filter(Objects::nonNull)
                .max(Comparator.naturalOrder());

        // No dated result means no reference date, so nothing can be returned.
        if (maxDate.isEmpty()) {
            return List.of();
        }

        LocalDate endDate = maxDate.get();
        LocalDate startDate;
        String period = query.getPeriod();
        // The window is anchored on the latest stored date, not on today. Matching ignores case
        // and accepts English or French names, and any other value counts as a week.
        switch (period != null ? period.toLowerCase() : "week") {
            case "week":
            case "semaine":
                startDate = endDate.minusDays(7);
                break;
            case "month":
            case "mois":
                startDate = endDate.minusMonths(1);
                break;
            case "year":
            case "annee":
                startDate = endDate.minusYears(1);
                break;
            default:
                startDate = endDate.minusDays(7); // Par défaut : semaine
        }

        // Both bounds are inclusive, so "week" spans 8 calendar days: with the latest date on day
        // 10, days 3 through 10 are returned.
        return allResults.stream()
                .filter(r -> r.getDate() != null)
                .filter(r -> !r.getDate().isBefore(startDate) && !r.getDate().isAfter(endDate))
                .collect(Collectors.toList());
    }

}
