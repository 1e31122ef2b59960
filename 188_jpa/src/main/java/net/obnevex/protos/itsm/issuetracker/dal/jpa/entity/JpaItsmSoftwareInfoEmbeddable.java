/*
 * Embeddable that groups a software reference and a version reference. Both use the shared
 * JpaAppEntityRefEmbeddable, and a prefix keeps their columns apart.
 */
package net.obnevex.protos.itsm.issuetracker.dal.jpa.entity;

import jakarta.persistence.Embeddable;
import jakarta.persistence.Embedded;

import lombok.Data;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmSoftwareRef;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmSoftwareVersionRef;

import org.hibernate.annotations.EmbeddedColumnNaming;

@Embeddable
@Data
public class JpaItsmSoftwareInfoEmbeddable {
    /**
     * Each column x of the nested ref becomes software_x, and version_x for the field below.
     * Without distinct prefixes, the two embedded refs would map to the same columns.
     */
    @Embedded
    @EmbeddedColumnNaming("software_%s")
    @RequiredType(ItsmSoftwareRef.class)
    private JpaAppEntityRefEmbeddable software;
    @Embedded
    @EmbeddedColumnNaming("version_%s")
    @RequiredType(ItsmSoftwareVersionRef.class)
    private JpaAppEntityRefEmbeddable version;
}
