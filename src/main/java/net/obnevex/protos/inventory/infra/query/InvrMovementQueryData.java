/*
 * Declares no fields of its own; with callSuper = true, Lombok's equals and hashCode delegate to
 * AppEntityQueryData, so inherited filter state alone decides equality.
 */
package net.obnevex.protos.inventory.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel("Inventory")
public class InvrMovementQueryData
        extends AppEntityQueryData {

}
