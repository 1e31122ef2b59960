package net.obnevex.protos.inventory.dal.jpa.entity;

import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.inventory.infra.model.InvrMovementOpType;

@Entity(name = "InvrMovementOp")
@Getter
@Setter
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@Generated
@NoArgsConstructor
public class JpaInvrMovementOp extends JpaAppEntity {

    @Enumerated(EnumType.STRING)
    private InvrMovementOpType type;
}
