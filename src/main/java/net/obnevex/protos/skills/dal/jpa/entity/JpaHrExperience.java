/*
 * JPA entity stored under the name HrExperience, with start and end instants, a main task text,
 * two references to other app entities and a list of scored skills. Lombok equality also compares
 * the inherited base-entity state.
 */
package net.obnevex.protos.skills.dal.jpa.entity;

import jakarta.persistence.ElementCollection;
import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;

import java.time.Instant;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppHomeEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.InstantAsLocalDate;

import org.hibernate.annotations.EmbeddedColumnNaming;

@Data
@EqualsAndHashCode(callSuper = true)
@ForModule("Skills")
@Entity(name = "HrExperience")
public class JpaHrExperience extends JpaAppHomeEntity {

    @InstantAsLocalDate
    private Instant startDate;
    @InstantAsLocalDate
    private Instant endDate;
    private String mainTask;
    /**
     * Both references use the same embeddable type, so distinct column prefixes (ident_ here,
     * inst_ below) keep their columns apart in one table.
     */
    @EmbeddedColumnNaming(value = "ident_%s")
    @Embedded
    private JpaAppEntityRefEmbeddable identity;
    @EmbeddedColumnNaming(value = "inst_%s")
    @Embedded
    private JpaAppEntityRefEmbeddable institution;

    /**
     * An element collection lives in its own table, and the eager fetch loads each experience's
     * skills along with it.
     */
    @ElementCollection(fetch = FetchType.EAGER)
    private List<JpaHrScoredSkillEmbeddable> scoredSkills;

}
