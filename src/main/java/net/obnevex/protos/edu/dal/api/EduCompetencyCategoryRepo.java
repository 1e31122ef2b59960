package net.obnevex.protos.edu.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.edu.infra.entity.EduCompetencyCategory;
import net.obnevex.protos.edu.infra.query.EduCompetencyCategoryQuery;
import net.obnevex.protos.edu.infra.ref.EduCompetencyCategoryRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface EduCompetencyCategoryRepo extends AppEntityRepo<EduCompetencyCategory, EduCompetencyCategoryRef, EduCompetencyCategoryQuery> {
}
