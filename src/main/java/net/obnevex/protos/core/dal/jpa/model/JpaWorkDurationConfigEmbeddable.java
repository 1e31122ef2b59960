/*
 * Embeddable holder of four double ratios with Lombok accessors, value equality and toString; the
 * no-argument constructor leaves each at 0.0.
 */
package net.obnevex.protos.core.dal.jpa.model;

import jakarta.persistence.Embeddable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Embeddable
@Getter
@Setter
@ToString
@EqualsAndHashCode
@NoArgsConstructor
public class JpaWorkDurationConfigEmbeddable {

    private double hoursPerDay;
    private double daysPerWeek;
    private double daysPerMonth;
    private double monthsPerYear;
}
