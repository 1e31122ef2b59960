package net.obnevex.protos.inventory.dal.mongodb.entity;

import java.time.Instant;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;
import net.obnevex.protos.core.dal.mongodb.entity.MongoAppHomeEntity;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.inventory.infra.ref.InvrMovementOpRef;
import net.obnevex.protos.inventory.infra.ref.InvrMovementPieceRef;
import net.obnevex.protos.modules.products.infra.ref.InvrProductRef;
import net.obnevex.protos.stores.infra.ref.InvrStoreRef;

import org.springframework.data.mongodb.core.mapping.Document;

@Document(value = "InvrMovement")
@Generated
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@NoArgsConstructor
public class MongoInvrMovement extends MongoAppHomeEntity  {

    private InvrMovementPieceRef piece;
    private Instant effectiveDate;
    private AppUserRef responsible;
    private InvrProductRef product;
    private InvrStoreRef fromStore;
    private InvrStoreRef toStore;
    private InvrMovementOpRef movementType;
    private double quantity;
    private double inQuantity;
    private double outQuantity;
}
