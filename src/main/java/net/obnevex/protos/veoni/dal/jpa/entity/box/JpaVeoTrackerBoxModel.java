/*
 * Maps a tracker box model to the VeoTrackerBoxModel table, placed in a tree through
 * JpaAppTreeEntity, with Lombok accessors and equality that includes superclass fields. A model
 * carries a model number, a reference to its manufacturer and a fixed set of connectivity flags.
 */
package net.obnevex.protos.veoni.dal.jpa.entity.box;

import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.Table;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppTreeEntity;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.veoni.infra.ref.VeoTrackerBoxManufacturerRef;

import org.hibernate.annotations.EmbeddedColumnNaming;

@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper=true)
@Entity(name = "VeoTrackerBoxModel")
@Table(name = "VeoTrackerBoxModel")
@ForModule("FleetViewManager")
public class JpaVeoTrackerBoxModel extends JpaAppTreeEntity {

    private String modelNumber;
    /**
     * Every column of this embedded reference is named with the manufacturer_ prefix.
     */
    @Embedded
    @EmbeddedColumnNaming("manufacturer_%s")
    @RequiredType(VeoTrackerBoxManufacturerRef.class)
    private JpaAppEntityRefEmbeddable manufacturer;

    /**
     * Primitive booleans cannot be null and start as false, unlike the boxed flags on
     * JpaVeoTrackerBox.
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

}
