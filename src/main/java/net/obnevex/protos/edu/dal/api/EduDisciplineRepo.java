package net.obnevex.protos.edu.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.edu.infra.entity.EduDiscipline;
import net.obnevex.protos.edu.infra.query.EduDisciplineQuery;
import net.obnevex.protos.edu.infra.ref.EduDisciplineRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface EduDisciplineRepo extends AppEntityRepo<EduDiscipline, EduDisciplineRef, EduDisciplineQuery> {
}
