package net.obnevex.protos.inventory.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;
import net.obnevex.protos.core.dal.mongodb.entity.MongoAppHomeEntity;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;

import org.springframework.data.mongodb.core.mapping.Document;

@Document(value = "InvrProductStore")
@Generated
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@NoArgsConstructor
public class MongoInvrProductStore extends MongoAppHomeEntity  {

    private AppEntityRef store;
    private AppEntityRef product;
    private double quantity;

}
