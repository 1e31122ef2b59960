package net.obnevex.protos.identities.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import net.obnevex.protos.core.dal.mongodb.entity.MongoAppEntity;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.identities.infra.model.AppGender;

import org.springframework.data.mongodb.core.mapping.Document;

@Document("AppCivility")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Generated
public class MongoAppCivility extends MongoAppEntity {
    private AppGender gender;
}
