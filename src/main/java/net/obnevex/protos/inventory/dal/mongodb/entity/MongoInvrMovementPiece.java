package net.obnevex.protos.inventory.dal.mongodb.entity;

import java.time.Instant;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;
import net.obnevex.protos.core.dal.mongodb.entity.MongoAppHomeEntity;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.inventory.infra.model.InvrMovementOpType;
import net.obnevex.protos.inventory.infra.ref.InvrMovementOpRef;
import net.obnevex.protos.stores.infra.ref.InvrStoreRef;

import org.springframework.data.mongodb.core.mapping.Document;

@Document(value = "InvrMovementPiece")
@Generated
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@NoArgsConstructor
public class MongoInvrMovementPiece extends MongoAppHomeEntity  {

    private Instant effectiveDate;
    private AppUserRef responsible;
    private InvrStoreRef fromStore;
    private InvrStoreRef toStore;
    private InvrMovementOpRef movementType;
    private InvrMovementOpType movementTypeEnum;
    private AppEntityRef associatedPiece;
}
