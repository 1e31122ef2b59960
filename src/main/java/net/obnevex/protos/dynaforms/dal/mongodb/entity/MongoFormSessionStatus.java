package net.obnevex.protos.dynaforms.dal.mongodb.entity;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import net.obnevex.protos.core.dal.mongodb.entity.MongoAppEntity;
import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
import net.obnevex.protos.core.infra.decorator.Generated;

import org.springframework.data.mongodb.core.mapping.Document;

@Document("FormSessionStatus")
@Getter
@Setter
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@Generated
public class MongoFormSessionStatus extends MongoAppEntity {

    private boolean participantCanRead;
    private boolean participantCanWrite;
    private boolean evaluatorCanRead;
    private boolean participantCanViewResult;
    private boolean evaluatorCanViewResult;
    private AppHomeInstitutionRef homeInstitution;

    public MongoFormSessionStatus() {
    }
}
