package net.obnevex.protos.identities.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import net.obnevex.protos.core.dal.mongodb.entity.MongoAppEntity;
import net.obnevex.protos.core.infra.decorator.Generated;

import org.springframework.data.mongodb.core.mapping.Document;

@Document("AppIdentityContactType")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Generated
public class MongoAppIdentityContactType extends MongoAppEntity {
    private boolean main;
}
