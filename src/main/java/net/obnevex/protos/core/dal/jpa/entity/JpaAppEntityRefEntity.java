/*
 * JPA entity on the AppEntityRef table that declares no fields, so its columns come from
 * JpaAppEntityRefEntityBase.
 */
package net.obnevex.protos.core.dal.jpa.entity;

import jakarta.persistence.Entity;
import jakarta.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;

@ForModule("Core")
@Entity(name = "AppEntityRef")
@Table(name = "AppEntityRef")
@Data
@ToString
@EqualsAndHashCode(callSuper = true)
public class JpaAppEntityRefEntity extends JpaAppEntityRefEntityBase {
    /**
     * JPA needs this no-arg constructor to load rows.
     */
    public JpaAppEntityRefEntity() {
    }

    /**
     * Builds a row from a domain AppEntityRef through the base constructor.
     */
    public JpaAppEntityRefEntity(AppEntityRef ref) {
        super(ref);
    }
}
