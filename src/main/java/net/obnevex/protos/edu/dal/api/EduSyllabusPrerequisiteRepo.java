package net.obnevex.protos.edu.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.edu.infra.entity.EduSyllabusPrerequisite;
import net.obnevex.protos.edu.infra.query.EduSyllabusPrerequisiteQuery;
import net.obnevex.protos.edu.infra.ref.EduSyllabusPrerequisiteRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface EduSyllabusPrerequisiteRepo extends AppEntityRepo<EduSyllabusPrerequisite, EduSyllabusPrerequisiteRef, EduSyllabusPrerequisiteQuery> {
}
