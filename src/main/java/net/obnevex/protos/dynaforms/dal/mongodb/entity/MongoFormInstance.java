package net.obnevex.protos.dynaforms.dal.mongodb.entity;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import net.obnevex.protos.core.dal.mongodb.entity.MongoAppEntity;
import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.model.security.AppPermissionsInfo;
import net.obnevex.protos.dynaforms.infra.model.FormNode;
import net.obnevex.protos.dynaforms.infra.ref.FormSessionRef;
import net.obnevex.protos.dynaforms.infra.ref.FormTemplateRef;

import org.springframework.data.mongodb.core.mapping.Document;

@Document("FormInstance")
@Getter
@Setter
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@Generated
public class MongoFormInstance extends MongoAppEntity {

    private AppHomeInstitutionRef homeInstitution;
    private AppPermissionsInfo permissions;
    private AppUserRef targetUser;

    private FormSessionRef formSession;
    private FormTemplateRef formTemplate;
    private FormNode rootSection;
    private String emailAddress;
    private boolean anonymous;
    private boolean verified;
    private boolean viewable;

    public MongoFormInstance() {
    }
}
