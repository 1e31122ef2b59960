/*
 * Lombok data holder for three reference-selector states of a contract group query, on top of the
 * common entity query data; equality and hash also compare the inherited fields.
 */
package net.obnevex.protos.veoni.infra.query;

import lombok.AccessLevel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.FieldDefaults;

import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@Data
@EqualsAndHashCode(callSuper = true)
@FieldDefaults(level = AccessLevel.PRIVATE)
public class VeoContractGroupQueryData extends AppEntityQueryData {

    AppRefQuerySelectorData contractGroupUser;
    AppRefQuerySelectorData contractGroupSub;
    AppRefQuerySelectorData contract;
}
