/*
 * Holds filter input for SIM card models: the inherited tree-entity query fields plus an optional
 * string selector on modelNumber, with Lombok-generated accessors.
 */
package net.obnevex.protos.veoni.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.entity.query.StringQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppTreeEntityQueryData;

@Data
@EqualsAndHashCode(callSuper = true)
public class VeoSimCardModelQueryData extends AppTreeEntityQueryData {
    private StringQuerySelectorData modelNumber;
}
