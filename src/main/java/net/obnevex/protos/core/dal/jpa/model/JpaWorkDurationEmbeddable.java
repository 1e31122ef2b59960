/*
 * Embeddable work duration: a nested config, a type, double and long values, a floating flag and
 * equivalent milliseconds, with Lombok accessors and value equality.
 */
package net.obnevex.protos.core.dal.jpa.model;

import jakarta.persistence.Embeddable;
import jakarta.persistence.Embedded;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.protos.core.infra.model.WorkDurationType;

@Embeddable
@Getter
@Setter
@ToString
@EqualsAndHashCode
@NoArgsConstructor
public class JpaWorkDurationEmbeddable {

    @Embedded
    private JpaWorkDurationConfigEmbeddable config;
    /**
     * The type is stored by constant name, so reordering WorkDurationType leaves stored rows
     * readable, while renaming a constant does not.
     */
    @Enumerated(EnumType.STRING)

    private WorkDurationType type;
    private double doubleValue;
    private long longValue;
    private boolean floating;
    private long equivMillis;
}
