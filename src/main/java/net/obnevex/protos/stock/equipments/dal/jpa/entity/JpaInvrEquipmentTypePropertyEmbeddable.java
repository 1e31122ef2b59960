/*
 * Embeddable pair of name and value strings that is stored in its owner's table; @Data gives
 * accessors and equality on both fields.
 */
package net.obnevex.protos.stock.equipments.dal.jpa.entity;

import jakarta.persistence.Embeddable;

import lombok.AccessLevel;
import lombok.Data;
import lombok.experimental.FieldDefaults;

@Embeddable
@FieldDefaults(level = AccessLevel.PRIVATE)
@Data
public class JpaInvrEquipmentTypePropertyEmbeddable {
    private String name;
    private String value;
}
