/*
 * JPA entity named NutsShortIdEntity that adds one embedded descriptor-info value to JpaAppEntity,
 * whose fields map into this entity's table; equals and hashCode include the base class state.
 */
package net.obnevex.protos.modules.nuts.enterprise.dal.jpa.entity;

import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;

@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = true)
@Entity(name = "NutsShortIdEntity")
public class JpaNutsShortIdEntity extends JpaAppEntity {
    @Embedded
    private JpaPackageDescriptorInfoEmbeddable info;
}
