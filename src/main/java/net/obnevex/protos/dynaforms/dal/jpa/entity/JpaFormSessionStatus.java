/*
 * Persists a form-session status as a JPA entity: five boolean flags for what participants and
 * evaluators may read, write or view, plus an embedded institution reference.
 */
package net.obnevex.protos.dynaforms.dal.jpa.entity;

import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;

import org.hibernate.annotations.EmbeddedColumnNaming;

/**
 * Lombok generates the accessors, and equality also compares the inherited fields because of
 * callSuper; FormSessionStatus is the JPQL entity name.
 */
@ForModule("DynaForms")
@Data
@EqualsAndHashCode(callSuper = true)
@Entity(name = "FormSessionStatus")
public class JpaFormSessionStatus extends JpaAppEntity {
    private boolean participantCanRead;
    private boolean participantCanWrite;
    private boolean evaluatorCanRead;
    private boolean participantCanViewResult;
    private boolean evaluatorCanViewResult;

    /**
     * Each attribute of the embedded reference maps to a column named h_inst_ followed by that
     * attribute's name.
     */
    @Embedded
    @EmbeddedColumnNaming("h_inst_%s")
    private JpaAppEntityRefEmbeddable homeInstitution;

}
