/*
 * Records how much of one intervention item is used on one intervention. Lombok skips generating
 * equals and hashCode because the class defines both itself. Both methods combine the AppEntity
 * state with the three fields.
 */
package net.obnevex.protos.veoni.infra.entity;

import java.util.Objects;

import lombok.AccessLevel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.FieldDefaults;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.veoni.infra.ref.VeoInterventionItemMappingRef;
import net.obnevex.protos.veoni.infra.ref.VeoInterventionItemRef;
import net.obnevex.protos.veoni.infra.ref.VeoInterventionRef;

@Data
@FieldDefaults(level = AccessLevel.PRIVATE)
@EqualsAndHashCode(callSuper = true)
@AppPersistentEntity(module = "FleetViewManager")
public class VeoInterventionItemMapping extends AppEntity {

    VeoInterventionRef intervention;
    VeoInterventionItemRef interventionItem;
    /**
     * This is a double, so fractional amounts are allowed. Nothing here checks the range, so zero
     * and negative values are accepted.
     */
    double quantity;

    @Override
    public VeoInterventionItemMappingRef toRef() {
        return VeoInterventionItemMappingRef.of(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        VeoInterventionItemMapping that = (VeoInterventionItemMapping) o;
        // Double.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0. With
        // the same refs and quantities 0.0 and -0.0, equals returns false.
        return Double.compare(quantity, that.quantity) == 0 && Objects.equals(intervention, that.intervention) && Objects.equals(interventionItem, that.interventionItem);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, boxing quantity as a Double. Double's hash
        // agrees with Double.compare, so equal objects keep equal hashes.
        return Objects.hash(super.hashCode(), intervention, interventionItem, quantity);
    }
}
