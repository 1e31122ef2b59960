/*
 * Lombok data form of the contract-group user query, with fields named to match its selectors so
 * the query's data constructor reads them through the generated getters; equality covers inherited
 * fields too.
 */
package net.obnevex.protos.veoni.infra.query;

import lombok.AccessLevel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.FieldDefaults;

import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.BooleanQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@Data
@EqualsAndHashCode(callSuper = true)
@FieldDefaults(level = AccessLevel.PRIVATE)
public class VeoContractGroupUserQueryData extends AppEntityQueryData {

    AppRefQuerySelectorData contractGroup;
    AppRefQuerySelectorData user;
    BooleanQuerySelectorData mine;

}
