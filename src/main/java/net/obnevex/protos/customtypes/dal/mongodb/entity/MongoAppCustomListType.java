package net.obnevex.protos.customtypes.dal.mongodb.entity;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import net.obnevex.protos.core.dal.mongodb.entity.MongoAppTreeNameEntity;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.customtypes.infra.model.AppCustomListOption;

import org.springframework.data.mongodb.core.mapping.Document;

@Document("AppCustomListType")
@Generated
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class MongoAppCustomListType extends MongoAppTreeNameEntity {
    private List<AppCustomListOption> options;

    public MongoAppCustomListType() {
    }

}
