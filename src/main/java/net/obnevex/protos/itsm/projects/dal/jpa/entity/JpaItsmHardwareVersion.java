/*
 * Maps a JPA entity, queried as ItsmHardwareVersion, that adds one embedded reference, marked as a
 * hardware reference, to the named-entity base.
 */
package net.obnevex.protos.itsm.projects.dal.jpa.entity;

import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppNameEntity;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmHardwareRef;

import org.hibernate.annotations.EmbeddedColumnNaming;

@Entity(name = "ItsmHardwareVersion")
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class JpaItsmHardwareVersion extends JpaAppNameEntity {
    /**
     * Each column name of the embeddable fills the %s, so the columns of this reference are
     * prefixed hardware_.
     */
    @Embedded
    @EmbeddedColumnNaming("hardware_%s")
    @RequiredType(ItsmHardwareRef.class)
    private JpaAppEntityRefEmbeddable hardware;
}
