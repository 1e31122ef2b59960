/*
 * Persists one claim item with its VeoClaimType and an inUse flag; JpaVeoClaim reaches these rows
 * through a join table.
 */
package net.obnevex.protos.veoni.dal.jpa.entity.claim;

import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.veoni.infra.model.VeoClaimType;

@Data
@EqualsAndHashCode(callSuper = true)
@ForModule("FleetViewManager")
@Entity(name = "VeoClaimItem")
@Table(name = "VeoClaimItem")
public class JpaVeoClaimItem extends JpaAppEntity {
    @Enumerated(EnumType.STRING)
    private VeoClaimType type;

    /**
     * Primitive, so a new item reads false until set.
     */
    private boolean inUse;
}
