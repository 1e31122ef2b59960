/*
 * Lombok data holder for four reference-selector fields; VeoTaxiDriverQuery's data constructor
 * passes it to the superclass and copies each field into its matching selector.
 */
package net.obnevex.protos.veotaxi.infra.query;

import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@TypeScriptModel("VeoTaxi")
@lombok.Data
@EqualsAndHashCode(callSuper = true)
public class VeoTaxiDriverQueryData extends AppEntityQueryData {

    private AppRefQuerySelectorData user;
    private AppRefQuerySelectorData vehicle;
    private AppRefQuerySelectorData trip;
    private AppRefQuerySelectorData identity;
}
