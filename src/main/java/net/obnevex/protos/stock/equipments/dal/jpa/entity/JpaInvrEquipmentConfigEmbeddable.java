/*
 * Holds an equipment's configuration as a list of type properties that load eagerly with the
 * owning entity.
 */
package net.obnevex.protos.stock.equipments.dal.jpa.entity;

import jakarta.persistence.ElementCollection;
import jakarta.persistence.Embeddable;
import jakarta.persistence.FetchType;

import java.util.List;

import lombok.AccessLevel;
import lombok.Data;
import lombok.experimental.FieldDefaults;

@Embeddable
@FieldDefaults(level = AccessLevel.PRIVATE)
@Data
public class JpaInvrEquipmentConfigEmbeddable {
    @ElementCollection(fetch = FetchType.EAGER)
    private List<JpaInvrEquipmentTypePropertyEmbeddable> properties;
}
