package net.obnevex.protos.modules.products.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import net.obnevex.protos.core.dal.mongodb.entity.MongoAppNameEntity;
import net.obnevex.protos.core.infra.decorator.Generated;

import org.springframework.data.mongodb.core.mapping.Document;

@Data
@Document("InvrProductType")
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@Generated
public class MongoInvrProductType extends MongoAppNameEntity {
}
