package net.obnevex.protos.core.infra.model;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

/**
 * Lengths of the work units used by WorkDuration. The no-arg constructor leaves every factor at 0;
 * normalize() fills the unset ones.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@TypeScriptModel("Core")
public class WorkDurationConfig implements Serializable {
    private double hoursPerDay;
    private double daysPerWeek;
    private double daysPerMonth;
    private double monthsPerYear;

    /**
     * Returns a copy where each non-positive factor takes its default: 8 hours a day, 5 days a
     * week, 22 days a month and 11 months a year.
     */
    public WorkDurationConfig normalize() {
        return new WorkDurationConfig(
                hoursPerDay > 0 ? hoursPerDay : 8.0,
                daysPerWeek > 0 ? daysPerWeek : 5.0,
                daysPerMonth > 0 ? daysPerMonth : 22.0,
                monthsPerYear > 0 ? monthsPerYear : 11.0
        );
    }
}
