/*
 * Holds the filter criteria for tracker box models as plain selector data, one field per
 * searchable attribute. Lombok generates the accessors, equals, hashCode and toString. The
 * box-model fields sit on top of the tree-entity criteria this class inherits.
 */
package net.obnevex.protos.veoni.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.BooleanQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.StringQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppTreeEntityQueryData;

@Data
@EqualsAndHashCode(callSuper = true)
public class VeoTrackerBoxModelQueryData extends AppTreeEntityQueryData {
    private StringQuerySelectorData modelNumber;
    private AppRefQuerySelectorData manufacturer;
    
    private BooleanQuerySelectorData connectivityGSM;
    private BooleanQuerySelectorData connectivityGPRS;
    private BooleanQuerySelectorData connectivityLTE;
    private BooleanQuerySelectorData connectivityCDMA;
    private BooleanQuerySelectorData connectivityWIFI;
    private BooleanQuerySelectorData connectivityBLUETOOTH;
    private BooleanQuerySelectorData connectivityETHERNET;
    private BooleanQuerySelectorData connectivitySATELLITE;
    private BooleanQuerySelectorData connectivityNFC;
    private BooleanQuerySelectorData connectivityUSB;
    private BooleanQuerySelectorData connectivitySCOM;
}
