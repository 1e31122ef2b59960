package net.obnevex.protos.edu.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.edu.infra.entity.EduCurriculumAppreciation;
import net.obnevex.protos.edu.infra.query.EduCurriculumAppreciationQuery;
import net.obnevex.protos.edu.infra.ref.EduCurriculumAppreciationRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface EduCurriculumAppreciationRepo extends AppEntityRepo<EduCurriculumAppreciation, EduCurriculumAppreciationRef, EduCurriculumAppreciationQuery> {
}
