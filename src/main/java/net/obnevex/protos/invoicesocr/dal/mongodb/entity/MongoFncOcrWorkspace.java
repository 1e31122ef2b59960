package net.obnevex.protos.invoicesocr.dal.mongodb.entity;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import net.obnevex.protos.core.dal.mongodb.entity.MongoAppEntity;
import net.obnevex.protos.core.infra.common.entity.AppUserGroupEntity;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.Generated;

import org.springframework.data.mongodb.core.mapping.Document;

@Data
@Document("FncOcrWorkspace")
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Generated
public class MongoFncOcrWorkspace extends MongoAppEntity {
    private int maxNumberDocument;
    private int currentNumberDocument;
    private double pricePerDocument;
    private List<AppUserRef> users;
    private List<AppUserGroupEntity> appUserGroupEntities;

}
