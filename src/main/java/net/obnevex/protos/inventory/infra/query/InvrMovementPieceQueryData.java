/*
 * Adds no fields to AppEntityQueryData; callSuper = true makes Lombok's equals and hashCode use
 * the superclass versions, so only inherited state decides equality.
 */
package net.obnevex.protos.inventory.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel("Inventory")
public class InvrMovementPieceQueryData
        extends AppEntityQueryData {

}
