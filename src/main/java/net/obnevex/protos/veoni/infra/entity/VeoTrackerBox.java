/*
 * Holds a tracker box's state as a Lombok-generated bean: its type, current and previous status,
 * hardware identifiers, last position, battery level, cost, whether it is in use, and links to
 * product, model, SIM card and current vehicle. Each link is held as a reference type, not as the
 * linked entity. toRef turns the box into its own reference type.
 */
package net.obnevex.protos.veoni.infra.entity;

import java.math.BigDecimal;

import lombok.AccessLevel;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.FieldDefaults;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.CalculatedField;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.modules.products.infra.ref.InvrProductRef;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleRef;
import net.obnevex.protos.veoni.infra.model.VeoTrackerBoxStatusType;
import net.obnevex.protos.veoni.infra.model.VeoTrackerBoxType;
import net.obnevex.protos.veoni.infra.model.VeoUsageStatus;
import net.obnevex.protos.veoni.infra.ref.VeoSimCardRef;
import net.obnevex.protos.veoni.infra.ref.VeoTrackerBoxModelRef;
import net.obnevex.protos.veoni.infra.ref.VeoTrackerBoxRef;

@AppPersistentEntity(module = "FleetViewManager")
@Getter
@Setter
@FieldDefaults(level = AccessLevel.PRIVATE)
@ToString
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
public class VeoTrackerBox extends AppEntity {

    private VeoTrackerBoxType boxType;
    private InvrProductRef product;
    private VeoTrackerBoxStatusType status;
    private VeoTrackerBoxStatusType previousStatus;

    private String serialNumber;
    /**
     * As primitive doubles, the battery level and coordinates start at 0.0, so a new box reads as
     * zero battery at latitude 0, longitude 0 until they are set.
     */
    private double batteryLevel;
    private VeoTrackerBoxModelRef model;
    private VeoSimCardRef simCard;
    private String imei;
    private double longitude;
    private double latitude;

    /**
     * Starts false, so a new box reads as not in use.
     */
    private boolean inUse;
    private AvlVehicleRef currentVehicle;
    private BigDecimal costPrice;

// Connectivity
    @CalculatedField
    private boolean connectivityGSM;
    @CalculatedField
    private boolean connectivityGPRS;
    @CalculatedField
    private boolean connectivityLTE;
    @CalculatedField
    private boolean connectivityCDMA;

// Other Interfaces
    @CalculatedField
    private boolean connectivityWIFI;
    @CalculatedField
    private boolean connectivityBLUETOOTH;
    @CalculatedField
    private boolean connectivityETHERNET;
    @CalculatedField
    private boolean connectivitySATELLITE;
    @CalculatedField
    private boolean connectivityNFC;
    @CalculatedField
    private boolean connectivityUSB;
    @CalculatedField
    private boolean connectivitySCOM;
    @CalculatedField
    private VeoUsageStatus usageStatus;

    @Override
    public VeoTrackerBoxRef toRef() {
        // Overrides AppEntity's toRef by passing this instance to VeoTrackerBoxRef.of.
        return VeoTrackerBoxRef.of(this);
    }

}
