/*
 * Describes one SIM card as a persistent entity: its network identifiers and codes, supplier and
 * product references, status with a previous status, capability and usage flags, and the tracker
 * box holding it. Lombok @Data supplies accessors and toString, and equality includes inherited
 * AppEntity state.
 */
package net.obnevex.protos.veoni.infra.entity;

import java.time.Instant;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.UniqueField;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.modules.products.infra.ref.InvrProductRef;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierRef;
import net.obnevex.protos.veoni.infra.model.VeoSimCardStatusType;
import net.obnevex.protos.veoni.infra.model.VeoSimCardType;
import net.obnevex.protos.veoni.infra.model.VeoUsageStatus;
import net.obnevex.protos.veoni.infra.ref.VeoSimCardRef;
import net.obnevex.protos.veoni.infra.ref.VeoTrackerBoxRef;

@Data
@AppPersistentEntity(module = "FleetViewManager")
@EqualsAndHashCode(callSuper = true)
public class VeoSimCard extends AppEntity {
    private VeoSimCardType type;
    private VeoSimCardStatusType status;
    /**
     * Nothing in this class copies status into previousStatus, so keeping the two in step is up to
     * callers.
     */
    private VeoSimCardStatusType previousStatus;
    private InvcSupplierRef supplier;
    private InvrProductRef product;
    /**
     * Only serialNumber and imsi carry UniqueField; iccid and the other codes do not.
     */
    @UniqueField
    private String serialNumber;
    private String iccid;
    @UniqueField
    private String imsi;
    private String ki;
    private String lai;
    private String pin;
    private String puk;
    private String smsc;
    private String spn;
    private String phoneNumber;
    private boolean data;
    private boolean voice;
    /**
     * inUse, usageStatus, holder and freeSince are set independently, and this class does not keep
     * them consistent with each other.
     */
    private boolean inUse;
    private VeoUsageStatus usageStatus;
    private VeoTrackerBoxRef holder;
    private Instant freeSince;

    @Override
    public VeoSimCardRef toRef() {
        return VeoSimCardRef.of(this);
    }
}
