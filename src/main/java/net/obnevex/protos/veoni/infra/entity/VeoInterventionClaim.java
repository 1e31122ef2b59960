/*
 * Links one intervention to one claim, holding each side as a reference rather than as the full
 * entity, and toRef wraps the link as a VeoInterventionClaimRef.
 */
package net.obnevex.protos.veoni.infra.entity;

import lombok.AccessLevel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.FieldDefaults;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.veoni.infra.ref.VeoClaimRef;
import net.obnevex.protos.veoni.infra.ref.VeoInterventionClaimRef;
import net.obnevex.protos.veoni.infra.ref.VeoInterventionRef;

/**
 * callSuper is false, so equals and hashCode use only intervention and claim. Two links to the
 * same pair are equal whatever their inherited AppEntity state.
 */
@Data
@FieldDefaults(level = AccessLevel.PRIVATE)
@EqualsAndHashCode(callSuper = false)
@AppPersistentEntity(module = "FleetViewManager")
public class VeoInterventionClaim extends AppEntity {


    VeoInterventionRef intervention;
    VeoClaimRef claim;

    @Override
    public VeoInterventionClaimRef toRef() {
        return VeoInterventionClaimRef.of(this);
    }
}
