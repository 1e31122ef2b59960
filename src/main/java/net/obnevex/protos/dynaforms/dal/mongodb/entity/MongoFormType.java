package net.obnevex.protos.dynaforms.dal.mongodb.entity;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppTreeEntity;
import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
import net.obnevex.protos.core.infra.decorator.Generated;

import org.springframework.data.mongodb.core.mapping.Document;

@Document(
        "FormType"
)
@Generated

@lombok.Data
@lombok.EqualsAndHashCode(callSuper = true)
@lombok.ToString(callSuper = true)
@lombok.Getter

@lombok.Setter
public class MongoFormType
        extends MongoAppTreeEntity {

    private AppHomeInstitutionRef homeInstitution;

}
