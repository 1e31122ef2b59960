package net.obnevex.protos.locations.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import net.obnevex.protos.core.dal.mongodb.entity.MongoAppTreeEntity;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.locations.infra.entity.ref.AppLocationTypeRef;

import org.springframework.data.mongodb.core.mapping.Document;

@Document("AppLocation")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Generated
public class MongoAppLocation extends MongoAppTreeEntity {
    private AppLocationTypeRef locationType;
    private String photo;
}
