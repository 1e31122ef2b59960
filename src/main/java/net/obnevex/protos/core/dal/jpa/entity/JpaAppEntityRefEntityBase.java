package net.obnevex.protos.core.dal.jpa.entity;

import jakarta.persistence.Id;
import jakarta.persistence.MappedSuperclass;

import lombok.Data;
import lombok.NoArgsConstructor;

import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;

/**
 * Mapped superclass of entities that store an entity reference as a row of their own, keyed by the
 * referenced id. It holds the same fields as JpaAppEntityRefEmbeddable.
 */
@MappedSuperclass
@Data
@NoArgsConstructor
public abstract class JpaAppEntityRefEntityBase {
    @Id
    private String id;
    private String name;
    private String shortName;
    private String photo;
    private String refType;

    public JpaAppEntityRefEntityBase(AppEntityRef ref) {
        this.id = ref.getId();
        this.name = ref.getName();
        this.shortName = ref.getShortName();
        this.photo = ref.getPhoto();
        this.refType = ref.getRefType();
    }
}
