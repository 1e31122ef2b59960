package net.obnevex.protos.calendars.dal.mongodb.repo;

import net.obnevex.protos.calendars.dal.api.PrdvTimetableRepo;
import net.obnevex.protos.calendars.dal.mongodb.entity.MongoPrdvTimetable;
import net.obnevex.protos.calendars.infra.entity.PrdvTimetable;
import net.obnevex.protos.calendars.infra.query.PrdvTimetableQuery;
import net.obnevex.protos.calendars.infra.ref.PrdvTimetableRef;
import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;

import org.springframework.stereotype.Repository;

@Generated
@Repository
public class MongoPrdvTimetableRepo extends MongoRepoBase<PrdvTimetable, PrdvTimetableRef, PrdvTimetableQuery, MongoPrdvTimetable>
        implements PrdvTimetableRepo {
    public MongoPrdvTimetableRepo() {
        super(PrdvTimetable.class, PrdvTimetableRef.class, PrdvTimetableQuery.class,MongoPrdvTimetable.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<PrdvTimetable, PrdvTimetableRef, PrdvTimetableQuery, MongoPrdvTimetable> queryBuilder(PrdvTimetableQuery q) {
        if (q == null) {
            q = new PrdvTimetableQuery();
        }
        return super.queryBuilder(q);
    }
}
