package net.obnevex.protos.edu.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.edu.infra.entity.EduCurriculumLevel;
import net.obnevex.protos.edu.infra.query.EduCurriculumLevelQuery;
import net.obnevex.protos.edu.infra.ref.EduCurriculumLevelRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface EduCurriculumLevelRepo extends AppEntityRepo<EduCurriculumLevel, EduCurriculumLevelRef, EduCurriculumLevelQuery> {
}
