package net.obnevex.protos.dynaforms.dal.mongodb.entity;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import net.obnevex.protos.core.dal.mongodb.entity.MongoAppTreeEntity;
import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.customtypes.infra.model.AppCustomListOption;
import net.obnevex.protos.dynaforms.infra.model.FormNode;

import org.springframework.data.mongodb.core.mapping.Document;

@Document("FormTemplate")
@Getter
@Setter
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@Generated
public class MongoFormTemplate extends MongoAppTreeEntity {

    private AppHomeInstitutionRef homeInstitution;
    private FormNode rootSection;
    private List<AppCustomListOption> options;
    private List<String> values;
    private String defaultValue;

    private boolean required;

    public MongoFormTemplate() {
    }
}
