package net.obnevex.protos.dynaforms.dal.mongodb.entity;

import java.time.Instant;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import net.obnevex.protos.core.dal.mongodb.entity.MongoAppEntity;
import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
import net.obnevex.protos.core.infra.common.ref.AppUserGroupRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.dynaforms.infra.ref.FormSessionStatusRef;
import net.obnevex.protos.dynaforms.infra.ref.FormTemplateRef;

import org.springframework.data.mongodb.core.mapping.Document;

@Document("FormSession")
@Getter
@Setter
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@Generated
public class MongoFormSession extends MongoAppEntity {

    private Instant startDate;
    private Instant endDate;
    private AppHomeInstitutionRef homeInstitution;
    private FormSessionStatusRef status;
    private FormTemplateRef formTemplate;
    private List<AppUserRef> users;
    private List<AppUserGroupRef> userGroups;
    private boolean acceptAnonymous;

    public MongoFormSession() {
    }
}
