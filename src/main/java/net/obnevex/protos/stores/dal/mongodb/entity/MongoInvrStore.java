package net.obnevex.protos.stores.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import net.obnevex.protos.core.dal.mongodb.entity.MongoAppTreeHomeEntity;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.locations.infra.entity.ref.AppLocationRef;

import org.springframework.data.mongodb.core.mapping.Document;

@Document("InvrStore")
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@Generated
public class MongoInvrStore extends MongoAppTreeHomeEntity {
    private AppLocationRef location;
    private AppUserRef responsible;
    private String photo;

}
