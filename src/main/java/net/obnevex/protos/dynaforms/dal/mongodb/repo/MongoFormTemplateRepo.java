package net.obnevex.protos.dynaforms.dal.mongodb.repo;

import java.util.List;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.dynaforms.dal.api.FormTemplateRepo;
import net.obnevex.protos.dynaforms.dal.mongodb.entity.MongoFormTemplate;
import net.obnevex.protos.dynaforms.infra.entity.FormTemplate;
import net.obnevex.protos.dynaforms.infra.query.FormTemplateQuery;
import net.obnevex.protos.dynaforms.infra.ref.FormTemplateRef;

import org.springframework.stereotype.Repository;

@Generated

@Repository
public class MongoFormTemplateRepo
        extends MongoRepoBase<FormTemplate, FormTemplateRef, FormTemplateQuery, MongoFormTemplate>
        implements FormTemplateRepo {
    public MongoFormTemplateRepo() {
        super(FormTemplate.class, FormTemplateRef.class, FormTemplateQuery.class, MongoFormTemplate.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<FormTemplate, FormTemplateRef, FormTemplateQuery, MongoFormTemplate> queryBuilder(FormTemplateQuery q) {
        if (q == null) {
            q = new FormTemplateQuery();
        }
        return super.queryBuilder(q)
                .whereRefQuerySelector("institution", q.whereInstitution())

                ;
    }

    @Override
    public List<FormTemplate> findByQuery(FormTemplateQuery q) {
        MongoQueryBuilderWithRepo<FormTemplate, FormTemplateRef, FormTemplateQuery, MongoFormTemplate> r = queryBuilder(q);
        return r.getResultList();
    }
}
