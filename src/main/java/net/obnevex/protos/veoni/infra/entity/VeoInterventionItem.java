/*
 * Persistent intervention item holding an intervention type, the product reference used as its
 * service, and an enabled flag that the matching query data can filter on.
 */
package net.obnevex.protos.veoni.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.modules.products.infra.ref.InvrProductRef;
import net.obnevex.protos.veoni.infra.VeoModuleId;
import net.obnevex.protos.veoni.infra.model.VeoInterventionType;
import net.obnevex.protos.veoni.infra.ref.VeoInterventionItemRef;

@Data
@EqualsAndHashCode(callSuper = true)
@AppPersistentEntity(module = VeoModuleId.NAME)
public class VeoInterventionItem extends AppEntity {
    private VeoInterventionType type;
    private InvrProductRef service;
    /**
     * A primitive, so it is false until set.
     */
    private boolean enabled;

    /**
     * Wraps this item in its own reference type.
     */
    @Override
    public VeoInterventionItemRef toRef() {
        return VeoInterventionItemRef.of(this);
    }
}
