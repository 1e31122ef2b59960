package net.obnevex.protos.finance.fncperiods;

import static net.obnevex.protos.TestApp.asAdmin;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Instant;
import java.util.function.Supplier;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.protos.TestApp;
import net.obnevex.protos.modules.fncperiods.infra.entity.FncPeriod;
import net.obnevex.protos.modules.fncperiods.service.api.FncPeriodsModule;

import org.junit.jupiter.api.Test;

/**
 * The period of an instant is a month, nested in its quarter, semester and year, made once.
 */
class FncPeriodsTest {

    @Test
    void aMonthPeriodIsMadeOnceInsideItsQuarterSemesterAndYear() {
        FncPeriodsModule periods = TestApp.context().getBean(FncPeriodsModule.class);
        // a year far from the ones other runs use
        Instant instant = Instant.parse("1907-05-10T12:00:00Z");
        NCreated<FncPeriod> month = asAdmin(() -> periods.findOrCreatePeriodFor(instant));
        FncPeriod m = month.get();
        assertTrue(!m.getStartDate().isAfter(instant) && !m.getEndDate().isBefore(instant));
        int levels = 1;
        FncPeriod p = m;
        while (p.getHierarchyInfo() != null && p.getHierarchyInfo().getParentId() != null) {
            String parentId = p.getHierarchyInfo().getParentId();
            FncPeriod parent = asAdmin(() -> periods.findPeriodById(parentId).get());
            assertTrue(!parent.getStartDate().isAfter(p.getStartDate()) && !parent.getEndDate().isBefore(p.getEndDate()));
            p = parent;
            levels++;
        }
        assertEquals(4, levels);
        NCreated<FncPeriod> again = asAdmin(() -> periods.findOrCreatePeriodFor(instant));
        assertFalse(again.isNew());
        assertEquals(m.getId(), again.get().getId());
    }

    /**
     * The period of a date is the finest one that holds it: in January the year, semester,
     * quarter and month start together, and the month is given; a date with no period has none.
     */
    @Test
    void thePeriodOfADateIsTheMonthThatHoldsIt() {
        FncPeriodsModule periods = TestApp.context().getBean(FncPeriodsModule.class);
        Instant instant = Instant.parse("1913-01-10T12:00:00Z");
        FncPeriod month = asAdmin(() -> periods.findOrCreatePeriodFor(instant)).get();
        assertEquals(month.getId(), asAdmin(() -> periods.findPeriodFor(instant)).get().getId());
        assertTrue(asAdmin(() -> periods.findPeriodFor(Instant.parse("1912-05-10T12:00:00Z"))).isEmpty());
    }

    /**
     * A period whose path misses two levels gets one new period a level, each under the one above,
     * and is found again by its name when its short name differs.
     */
    @Test
    void aPeriodIsMadeUnderItsMissingParentAndFoundAgainByName() {
        FncPeriodsModule periods = TestApp.context().getBean(FncPeriodsModule.class);
        Supplier<FncPeriod> half = () -> {
            FncPeriod p = new FncPeriod();
            p.setShortName("1905/H1");
            p.setName("Year 1905/First half");
            return p;
        };
        FncPeriod made = asAdmin(() -> periods.findOrCreatePeriod(half.get())).get();
        FncPeriod parent = asAdmin(() -> periods.findPeriodById(made.getHierarchyInfo().getParentId()).get());
        assertEquals("Year 1905 1905 First half", parent.getName() + " " + parent.getShortName() + " " + made.getName());
        NCreated<FncPeriod> again = asAdmin(() -> periods.findOrCreatePeriod(half.get()));
        assertFalse(again.isNew());
        assertEquals(made.getId(), again.get().getId());
    }
}
