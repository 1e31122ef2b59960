package net.obnevex.protos.inventory.dal.jpa.entity;

import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppHomeEntity;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;

import org.hibernate.annotations.EmbeddedColumnNaming;

@Entity(name = "InvrProductStore")
@Getter
@Setter
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@Generated
@NoArgsConstructor
public class JpaInvrProductStore extends JpaAppHomeEntity {

    @Embedded
    @EmbeddedColumnNaming("store_%s")
    @RequiredType(value = AppEntityRef.class)
    private JpaAppEntityRefEmbeddable store;

    @Embedded
    @EmbeddedColumnNaming("product_%s")
    @RequiredType(value = AppEntityRef.class)
    private JpaAppEntityRefEmbeddable product;

    private double quantity;
}
