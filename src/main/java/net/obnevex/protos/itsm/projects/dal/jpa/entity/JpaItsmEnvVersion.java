/*
 * Maps a JPA entity, queried as ItsmEnvVersion, that adds one embedded reference, marked as an
 * environment reference, to the named-entity base.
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
import net.obnevex.protos.itsm.projects.infra.ref.ItsmEnvRef;

import org.hibernate.annotations.EmbeddedColumnNaming;

@Entity(name = "ItsmEnvVersion")
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class JpaItsmEnvVersion extends JpaAppNameEntity {
    /**
     * The columns of this reference are named env_ followed by each column name of the embeddable.
     */
    @Embedded
    @EmbeddedColumnNaming("env_%s")
    @RequiredType(ItsmEnvRef.class)
    private JpaAppEntityRefEmbeddable env;
}
