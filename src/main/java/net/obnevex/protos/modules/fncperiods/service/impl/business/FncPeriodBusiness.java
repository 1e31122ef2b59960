/*
 * Maps a date or a named selector to financial periods stored through FncPeriodService, each keyed
 * by a slash-joined short name. Selector lookups shift the current local time and pass the
 * resulting instant to findOrCreatePeriodFor. That method makes sure the nested year, semester,
 * quarter and month periods exist with current bounds, and returns the month one. findPeriodFor
 * only reads.
 */
package net.obnevex.protos.modules.fncperiods.service.impl.business;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.Objects;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppBusiness;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.entity.query.CompQuerySelector;
import net.obnevex.protos.core.infra.util.DatePartType;
import net.obnevex.protos.modules.fncperiods.infra.entity.FncPeriod;
import net.obnevex.protos.modules.fncperiods.infra.model.FncPeriodSelector;
import net.obnevex.protos.modules.fncperiods.infra.query.FncPeriodQuery;
import net.obnevex.protos.modules.fncperiods.service.impl.entity.FncPeriodService;

import org.springframework.beans.factory.annotation.Autowired;

@ForModule("FncPeriods")
@AppBusiness
public class FncPeriodBusiness {
    @Autowired
    private FncPeriodService periodService;

    public NCreated<FncPeriod> findOrCreatePeriodBySelector(FncPeriodSelector selector) {
        if (selector == null) {
            selector = FncPeriodSelector.RUNNING_CURRENT;
        }
        Instant now = Instant.now();
        // Day and month checks use the server's default zone, and the same zone turns the shifted
        // value back into an instant below.
        LocalDateTime ldt = LocalDateTime.ofInstant(now, ZoneId.systemDefault());
        // For example, 03:00 on 1 March becomes 03:00 on the last day of February, so the early
        // hours still count toward the previous day and month.
        if (ldt.getHour() < 6) {
            //between midnight and 6 a clock, it is considered still the last day
            ldt = ldt.minus(1, ChronoUnit.DAYS);
        }
        switch (selector) {
            case ACCOUNTING_CURRENT:{
                // Days 1 to 15 still belong to the previous accounting month: 10 May gives April,
                // while 20 May stays in May.
                if(ldt.getDayOfMonth()<=15){
                    //on the first half of the month, it is previous period
                    ldt = ldt.minus(1, ChronoUnit.MONTHS);
                }
                break;
            }
            case ACCOUNTING_PREVIOUS:{
                // 10 May gives March and 20 May gives April, which is always one month before what
                // ACCOUNTING_CURRENT would pick.
                if(ldt.getDayOfMonth()<=15){
                    //on the first half of the month, it is previous-previous period
                    ldt = ldt.minus(2, ChronoUnit.MONTHS);
                }else {
                    ldt = ldt.minus(1, ChronoUnit.MONTHS);
                }
                break;
            }
            case RUNNING_PREVIOUS:{
                ldt = ldt.minus(1, ChronoUnit.MONTHS);
                break;
            }
            default:
                break;
        }
        Instant ninstant = ldt.atZone(ZoneId.systemDefault()).toInstant();
        return findOrCreatePeriodFor(ninstant);
    }

    public NCreated<FncPeriod> findOrCreatePeriodFor(Instant instant) {
        if (instant == null) {
            throw new IllegalArgumentException("period for " + instant);
        }
        //add some missing periods
        String yearMonth = DatePartType.YEAR_MONTH.datePartString(instant);
        String yearQuarter = DatePartType.YEAR_QUARTER.datePartString(instant);
        String yearSemester = DatePartType.YEAR_SEMESTER.datePartString(instant);
        String year = DatePartType.YEAR.datePartString(instant);
        //check each level independently from the most general to more specific
        //because the user could define periods in terms of months, or years, etc...
        findOrCreatePeriodFor0(year, DatePartType.YEAR, instant);
        // Each level's short name extends its parent's, so the year name is a prefix of the
        // semester name, and so on down to the month.
        findOrCreatePeriodFor0(year + "/" + yearSemester, DatePartType.YEAR_SEMESTER, instant);
        findOrCreatePeriodFor0(year + "/" + yearSemester + "/" + yearQuarter, DatePartType.YEAR_QUARTER, instant);
        // Only the month-level result is returned; the calls above run to create or realign the
        // wider periods.
        return findOrCreatePeriodFor0(year + "/" + yearSemester + "/" + yearQuarter + "/" + yearMonth, DatePartType.YEAR_MONTH, instant);
    }

    /**
     * Looks a period up with a template that carries the short name and bounds. It then compares
     * the stored bounds with freshly computed ones and saves only when one differs, so an existing
     * period with stale dates gets corrected.
     */
    private NCreated<FncPeriod> findOrCreatePeriodFor0(String path, DatePartType datePartType, Instant instant) {
        boolean someChanges = false;
        FncPeriod fncPeriod = new FncPeriod();
        fncPeriod.setShortName(path);
        Instant start = datePartType.dateStart(instant, null);
        fncPeriod.setStartDate(start);
        Instant end = datePartType.dateTimeEnd(instant, null);
        fncPeriod.setEndDate(end);
        NCreated<FncPeriod> created = periodService.findOrCreatePeriod(fncPeriod);
        Instant oldStart;
        Instant newStart;
        Instant oldEnd;
        Instant newEnd;
        FncPeriod period = created.get();
        oldStart = period.getStartDate();
        newStart = datePartType.dateStart(instant, null);
        if (!Objects.equals(oldStart, newStart)) {
            period.setStartDate(newStart);
            someChanges = true;
        }
        oldEnd = period.getEndDate();
        newEnd = datePartType.dateTimeEnd(instant, null);
        if (!Objects.equals(oldEnd, newEnd)) {
            period.setEndDate(newEnd);
            someChanges = true;
        }
        if (someChanges) {
            period = periodService.updatePeriod(period);
        }
        // The entity may have been replaced by the one updatePeriod returned, so it is wrapped
        // again while keeping the new-or-existing flag from the lookup.
        return created.isNew() ? NCreated.ofNew(period) : NCreated.ofExisting(period);

    }

    /**
     * Returns the finest period that holds the instant (the one that ends first, then starts
     * last), or a named empty result.
     */
    public NOptional<FncPeriod> findPeriodFor(Instant instant) {
        if (instant == null) {
            return NOptional.ofNamedEmpty("period for " + instant);
        }
        CompQuerySelector<FncPeriodQuery, Instant> gte = null;
        // Both bounds are inclusive. Sorting by earliest end, then latest start, with a limit of
        // one, puts a month ahead of the quarter, semester and year that also cover the instant.
        List<FncPeriod> all = periodService.findPeriodsByQuery(
                new FncPeriodQuery()
                        .whereStartDate().lte(instant).end()
                        .whereEndDate().gte(instant).end()
                        .sortWithAsc("endDate").sortWithDesc("startDate")
                        .limit(1)
        );
        return NOptional.ofNamedFirst(all, "period for " + instant);
    }


}
