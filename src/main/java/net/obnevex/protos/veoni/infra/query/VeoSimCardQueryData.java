/*
 * Holds the plain filter input that the SIM card query's data constructor reads, with one
 * selector-data field per filterable card attribute on top of the common entity query fields.
 * Lombok generates getters, setters and equality, and equals and hashCode also include the
 * parent's fields.
 */
package net.obnevex.protos.veoni.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.BooleanQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.EnumQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.InstantQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.StringListQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.StringQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@Data
@EqualsAndHashCode(callSuper = true)
public class VeoSimCardQueryData extends AppEntityQueryData {
    /**
     * type is held in the string-list selector form, while status and previousStatus use the enum
     * selector form.
     */
    private StringListQuerySelectorData type;
    private EnumQuerySelectorData status;
    private EnumQuerySelectorData previousStatus;
    private AppRefQuerySelectorData product;
    private AppRefQuerySelectorData supplier;
    /**
     * holder carries the reference filter for the tracker box that holds the card.
     */
    private AppRefQuerySelectorData holder;
    private StringQuerySelectorData serialNumber;
    private StringQuerySelectorData phoneNumber;
    private StringQuerySelectorData iccid;
    private StringQuerySelectorData imsi;
    private StringQuerySelectorData ki;
    private StringQuerySelectorData lai;
    private StringQuerySelectorData pin;
    private StringQuerySelectorData puk;
    private StringQuerySelectorData smsc;
    private StringQuerySelectorData spn;
    private BooleanQuerySelectorData voice;
    /**
     * Lombok gives this field the accessor getData, which the query reads to fill its data
     * selector.
     */
    private BooleanQuerySelectorData data;
    private BooleanQuerySelectorData inUse;
    private InstantQuerySelectorData freeSince;
}
