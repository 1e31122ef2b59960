/*
 * Maps an employee record as the JPA entity HrEmployee on top of JpaAppHomeEntity. It holds
 * employment dates, status and registration data, plus several embedded references to other
 * records, all stored in the same table. Lombok generates the accessors, and equality and hash
 * code include the inherited fields.
 */
package net.obnevex.protos.hr.employees.dal.jpa.entity;

import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;

import java.time.Instant;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppHomeEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.InstantAsLocalDate;
import net.obnevex.protos.modules.identities.dal.jpa.model.JpaAppIdentityEmbeddable;

import org.hibernate.annotations.EmbeddedColumnNaming;

@Data
@EqualsAndHashCode(callSuper = true)
@Entity(name = "HrEmployee")
@ForModule("Employees")
public class JpaHrEmployee extends JpaAppHomeEntity {
    private String photo;
    /**
     * This is a primitive, so a newly built employee is false until it is set.
     */
    private boolean enabled;
    @InstantAsLocalDate
    private Instant startEmploymentDate;
    @InstantAsLocalDate
    private Instant endEmploymentDate;
    private String registrationNumber;

    /**
     * Each reference gets its own prefix because the same embeddable type is embedded several
     * times, and without distinct prefixes the columns would collide. For example, an embeddable
     * column x is stored as ident_x here and as function_x below.
     */
    @Embedded
    @EmbeddedColumnNaming("ident_%s")
    private JpaAppEntityRefEmbeddable identity;
    @Embedded
    @EmbeddedColumnNaming("ident_ss_%s")
    private JpaAppIdentityEmbeddable identitySnapshot;
    @Embedded
    @EmbeddedColumnNaming("function_%s")
    private JpaAppEntityRefEmbeddable function;
    @Embedded
    @EmbeddedColumnNaming("category_%s")
    private JpaAppEntityRefEmbeddable category;
    @Embedded
    @EmbeddedColumnNaming("echelon_%s")
    private JpaAppEntityRefEmbeddable echelon;
    @Embedded
    @EmbeddedColumnNaming("inst_service_%s")
    private JpaAppEntityRefEmbeddable institutionService;
    @Embedded
    @EmbeddedColumnNaming("civil_status_%s")
    private JpaAppEntityRefEmbeddable civilStatus;

}
