/*
 * Maps a JPA entity, queried as ItsmComponentVersion, that extends the base entity with a single
 * embedded reference typed as a component reference.
 */
package net.obnevex.protos.itsm.projects.dal.jpa.entity;

import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmComponentRef;

import org.hibernate.annotations.EmbeddedColumnNaming;

@Entity(name = "ItsmComponentVersion")
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class JpaItsmComponentVersion extends JpaAppEntity {

    /**
     * The columns of this reference take the prefix component_, with each embeddable column name
     * filling the %s.
     */
    @Embedded
    @EmbeddedColumnNaming("component_%s")
    @RequiredType(ItsmComponentRef.class)
    private JpaAppEntityRefEmbeddable component;
}
