/*
 * JPA entity that links one equipment to its list of composition definitions. It keeps both in the
 * same row: the equipment reference as prefixed embedded columns, and the definitions as one
 * converted text value. Lombok's equality and toString include the superclass fields.
 */
package net.obnevex.protos.stock.equipments.dal.jpa.entity;

import jakarta.persistence.Column;
import jakarta.persistence.Convert;
import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.stock.equipments.dal.jpa.converter.JpaInvrEquipmentCompositionDefEmbeddableListConverter;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentRef;

import org.hibernate.annotations.EmbeddedColumnNaming;

@Entity(name = "InvrEquipmentComposition")
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class JpaInvrEquipmentComposition extends JpaAppEntity {
    @Embedded
    @EmbeddedColumnNaming("equipment_%s")
    @RequiredType(InvrEquipmentRef.class)
    private JpaAppEntityRefEmbeddable equipment;
    /**
     * The converter turns the whole list into one string in a single text column, so SQL cannot
     * filter on single elements, and any new element field must be handled by that converter.
     */
    @Convert(converter = JpaInvrEquipmentCompositionDefEmbeddableListConverter.class)
    @Column(columnDefinition = "text")
    private List<JpaInvrEquipmentCompositionDefEmbeddable> composition;
}
