/*
 * Holds one query selector per tracker box property, each typed by the kind of value it matches:
 * string lists, plain strings, an enum, a double, a boolean, or references to other entities.
 * Lombok generates accessors, and callSuper makes equality and hash code also compare the
 * inherited query fields, so two queries with identical selectors here but different inherited
 * fields are unequal.
 */
package net.obnevex.protos.veoni.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.BooleanQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.DoubleQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.EnumQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.StringListQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.StringQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@Data
@EqualsAndHashCode(callSuper = true)
public class VeoTrackerBoxQueryData extends AppEntityQueryData {
    private StringListQuerySelectorData boxType;
    private AppRefQuerySelectorData product;
    private AppRefQuerySelectorData boxStatus;
    private AppRefQuerySelectorData currentVehicle;
    private StringQuerySelectorData serialNumber;
    private StringListQuerySelectorData connectivityType;
    private EnumQuerySelectorData status;
    private DoubleQuerySelectorData batteryLevel;
    private AppRefQuerySelectorData model;
    private AppRefQuerySelectorData cardSim;
    private BooleanQuerySelectorData inUse;
}
