/*
 * Query data for store queries that adds no fields beyond AppTreeHomeEntityQueryData;
 * InvrStoreQuery accepts it in its data constructor, and equality includes inherited fields.
 */
package net.obnevex.protos.stores.infra.query;

import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.data.AppTreeHomeEntityQueryData;
import net.obnevex.protos.stores.infra.InvrStoresModuleId;

@TypeScriptModel(InvrStoresModuleId.NAME)
@NoArgsConstructor
@ToString
@EqualsAndHashCode(callSuper = true)
public class InvrStoreQueryData extends AppTreeHomeEntityQueryData {

}
