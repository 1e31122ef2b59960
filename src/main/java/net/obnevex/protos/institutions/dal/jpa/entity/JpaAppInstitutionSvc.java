/*
 * JPA entity named AppInstitutionSvc. On top of the state inherited from JpaAppHomeEntity, it
 * holds two references, one to an institution and one to a department. Both use the same
 * embeddable type, so each needs its own column prefix.
 */
package net.obnevex.protos.institutions.dal.jpa.entity;

import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppHomeEntity;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionDepartmentRef;

import org.hibernate.annotations.EmbeddedColumnNaming;

@NoArgsConstructor
@Data
@ToString
@EqualsAndHashCode(callSuper = true)
@ForModule("Institutions")
@Entity(name = "AppInstitutionSvc")
public class JpaAppInstitutionSvc extends JpaAppHomeEntity {

    /**
     * The %s is replaced by each embedded column name, so these columns all start with inst_ and
     * stay apart from the department ones.
     */
    @Embedded
    @EmbeddedColumnNaming("inst_%s")
    @RequiredType(AppInstitutionRef.class)
    private JpaAppEntityRefEmbeddable institution;

    /**
     * The department_ prefix keeps this second embedding's columns from clashing with the
     * institution embedding.
     */
    @Embedded
    @EmbeddedColumnNaming("department_%s")
    @RequiredType(AppInstitutionDepartmentRef.class)
    private JpaAppEntityRefEmbeddable department;

}
