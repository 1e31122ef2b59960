/*
 * Declares the product category, an AppTreeEntity subclass whose only own member converts it to
 * the InvrProductCategoryRef that InvrProduct stores in its category field. Lombok supplies
 * accessors, and equality includes the inherited fields.
 */
package net.obnevex.protos.modules.products.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.entity.AppTreeEntity;
import net.obnevex.protos.modules.products.infra.InvrProductsModuleId;
import net.obnevex.protos.modules.products.infra.ref.InvrProductCategoryRef;

@AppPersistentEntity(module = InvrProductsModuleId.NAME)
@TypeScriptModel(InvrProductsModuleId.NAME)
@UniqueName
@Data
@EqualsAndHashCode(callSuper = true)
public class InvrProductCategory extends AppTreeEntity {
    @Override
    public InvrProductCategoryRef toRef() {
        return InvrProductCategoryRef.of(this);
    }
}
