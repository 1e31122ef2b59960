/*
 * Plain data holder for geo-history filters, with one selector per criterion. Lombok generates the
 * accessors, and its equals/hashCode also compare the inherited query fields.
 */
package net.obnevex.protos.veotaxi.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.BooleanQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.StringListQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@TypeScriptModel("VeoTaxi")
@Data
@EqualsAndHashCode(callSuper = true)
public class VeoTaxiGeoHistoryQueryData extends AppEntityQueryData {
    private AppRefQuerySelectorData trip;
    private AppRefQuerySelectorData vehicle;
    private AppRefQuerySelectorData driver;
    private AppRefQuerySelectorData passenger;
    /**
     * Trip statuses are held as a list of strings, not as enum values.
     */
    private StringListQuerySelectorData tripStatus;

    private BooleanQuerySelectorData busy;
}
