/*
 * Carries no filters beyond its tree-query base; InvrProductCategoryQuery hands an instance
 * straight to that base.
 */
package net.obnevex.protos.modules.products.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.data.AppTreeEntityQueryData;

/**
 * callSuper makes equals and hashCode also compare the inherited query fields.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel("Products")
public class InvrProductCategoryQueryData extends AppTreeEntityQueryData {

}
