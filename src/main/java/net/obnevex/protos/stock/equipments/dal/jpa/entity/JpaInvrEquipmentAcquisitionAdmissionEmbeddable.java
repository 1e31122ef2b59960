package net.obnevex.protos.stock.equipments.dal.jpa.entity;

import jakarta.persistence.CollectionTable;
import jakarta.persistence.ElementCollection;
import jakarta.persistence.Embeddable;
import jakarta.persistence.Embedded;
import jakarta.persistence.FetchType;

import java.time.Instant;
import java.util.List;

import lombok.AccessLevel;
import lombok.Data;
import lombok.experimental.FieldDefaults;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;

import org.hibernate.annotations.EmbeddedColumnNaming;

/**
 * Holds who admitted an acquisition, when, and which equipment lines were admitted.
 */
@Embeddable
@FieldDefaults(level = AccessLevel.PRIVATE)
@Data
public class JpaInvrEquipmentAcquisitionAdmissionEmbeddable {
    private Instant admissionDate;
    /**
     * The "admissionUser_" prefix keeps this reference's columns from clashing with other embedded
     * references in the owning table.
     */
    @Embedded
    @EmbeddedColumnNaming("admissionUser_%s")
    private JpaAppEntityRefEmbeddable admissionUser;
    /**
     * Eager, so the admitted equipment lines load together with the owner. In a table of their
     * own: the ordered lines keep the default one.
     */
    @ElementCollection(fetch = FetchType.EAGER)
    @CollectionTable(name = "InvrEquipmentAcquisitionAdmissionEquipments")
    private List<JpaInvrEquipmentAcquisitionEquipmentInfoEmbeddable> equipments;

}
