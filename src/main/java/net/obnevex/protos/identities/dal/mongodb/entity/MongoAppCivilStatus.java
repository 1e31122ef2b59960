package net.obnevex.protos.identities.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import net.obnevex.protos.core.dal.mongodb.entity.MongoAppEntity;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.identities.infra.model.AppCivilStatusType;

import org.springframework.data.mongodb.core.mapping.Document;

@Document("AppCivilStatus")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Generated
public class MongoAppCivilStatus extends MongoAppEntity {
    private AppCivilStatusType type;
}
