/*
 * Carries no filters beyond the plain entity-query base; InvrProductUnitQuery passes an instance
 * straight to that base.
 */
package net.obnevex.protos.modules.products.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

/**
 * callSuper makes equals and hashCode also compare the inherited query fields.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel("Products")
public class InvrProductUnitQueryData extends AppEntityQueryData {

}
