package net.obnevex.protos.calendars.dal.mongodb.repo;

import net.obnevex.protos.calendars.dal.api.PrdvCalendarEventTypeRepo;
import net.obnevex.protos.calendars.dal.mongodb.entity.MongoPrdvCalendarEventType;
import net.obnevex.protos.calendars.infra.entity.PrdvCalendarEventType;
import net.obnevex.protos.calendars.infra.query.PrdvCalendarEventTypeQuery;
import net.obnevex.protos.calendars.infra.ref.PrdvCalendarEventTypeRef;
import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;

import org.springframework.stereotype.Repository;

@Generated
@Repository
public class MongoPrdvCalendarEventTypeRepo extends MongoRepoBase<PrdvCalendarEventType, PrdvCalendarEventTypeRef, PrdvCalendarEventTypeQuery, MongoPrdvCalendarEventType>
        implements PrdvCalendarEventTypeRepo {
    public MongoPrdvCalendarEventTypeRepo() {
        super(PrdvCalendarEventType.class, PrdvCalendarEventTypeRef.class, PrdvCalendarEventTypeQuery.class,MongoPrdvCalendarEventType.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<PrdvCalendarEventType, PrdvCalendarEventTypeRef, PrdvCalendarEventTypeQuery, MongoPrdvCalendarEventType> queryBuilder(PrdvCalendarEventTypeQuery q) {
        if (q == null) {
            q = new PrdvCalendarEventTypeQuery();
        }
        return super.queryBuilder(q);
    }
}
