/*
 * Holds a tracker box model's number, manufacturer reference and one boolean per connectivity
 * kind, with Lombok generating accessors, toString and equals/hashCode on top of AppTreeEntity.
 */
package net.obnevex.protos.veoni.infra.entity;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.entity.AppTreeEntity;
import net.obnevex.protos.veoni.infra.ref.VeoTrackerBoxManufacturerRef;
import net.obnevex.protos.veoni.infra.ref.VeoTrackerBoxModelRef;

@AppPersistentEntity(module = "FleetViewManager")
@UniqueName
@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = true)
public class VeoTrackerBoxModel extends AppTreeEntity {

    private String modelNumber;

    private VeoTrackerBoxManufacturerRef manufacturer;
    /**
     * Primitive flags default to false, so a new model claims no connectivity until a setter marks
     * one true.
     */
    private boolean connectivityGSM;
    private boolean connectivityGPRS;
    private boolean connectivityLTE;
    private boolean connectivityCDMA;
    private boolean connectivityWIFI;
    private boolean connectivityBLUETOOTH;
    private boolean connectivityETHERNET;
    private boolean connectivitySATELLITE;
    private boolean connectivityNFC;
    private boolean connectivityUSB;
    private boolean connectivitySCOM;

    /**
     * Built by handing this instance to VeoTrackerBoxModelRef.of.
     */
    @Override
    public VeoTrackerBoxModelRef toRef() {
        return VeoTrackerBoxModelRef.of(this);
    }
}
