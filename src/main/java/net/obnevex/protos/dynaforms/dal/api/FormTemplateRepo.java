package net.obnevex.protos.dynaforms.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.dynaforms.infra.entity.FormTemplate;
import net.obnevex.protos.dynaforms.infra.query.FormTemplateQuery;
import net.obnevex.protos.dynaforms.infra.ref.FormTemplateRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface FormTemplateRepo extends AppEntityRepo<FormTemplate, FormTemplateRef, FormTemplateQuery> {
}
