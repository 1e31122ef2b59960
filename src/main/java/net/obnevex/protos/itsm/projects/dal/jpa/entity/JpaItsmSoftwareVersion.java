/*
 * Maps a software version as a JPA entity named ItsmSoftwareVersion on the home entity base,
 * linked to its software through one embedded reference.
 */
package net.obnevex.protos.itsm.projects.dal.jpa.entity;

import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppHomeEntity;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmSoftwareRef;

import org.hibernate.annotations.EmbeddedColumnNaming;

@Entity(name = "ItsmSoftwareVersion")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class JpaItsmSoftwareVersion extends JpaAppHomeEntity {

    /**
     * Each of the embeddable's column names fills the %s, so the reference is stored in columns
     * starting with software_.
     */
    @Embedded
    @EmbeddedColumnNaming(value = "software_%s")
    @RequiredType(ItsmSoftwareRef.class)
    private JpaAppEntityRefEmbeddable software;

}
