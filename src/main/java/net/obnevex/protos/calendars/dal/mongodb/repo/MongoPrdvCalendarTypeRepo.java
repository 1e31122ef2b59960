package net.obnevex.protos.calendars.dal.mongodb.repo;

import net.obnevex.protos.calendars.dal.api.PrdvCalendarTypeRepo;
import net.obnevex.protos.calendars.dal.mongodb.entity.MongoPrdvCalendarType;
import net.obnevex.protos.calendars.infra.entity.PrdvCalendarType;
import net.obnevex.protos.calendars.infra.query.PrdvCalendarTypeQuery;
import net.obnevex.protos.calendars.infra.ref.PrdvCalendarTypeRef;
import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;

import org.springframework.stereotype.Repository;

@Generated
@Repository
public class MongoPrdvCalendarTypeRepo extends MongoRepoBase<PrdvCalendarType, PrdvCalendarTypeRef, PrdvCalendarTypeQuery, MongoPrdvCalendarType>
        implements PrdvCalendarTypeRepo {
    public MongoPrdvCalendarTypeRepo() {
        super(PrdvCalendarType.class, PrdvCalendarTypeRef.class, PrdvCalendarTypeQuery.class,MongoPrdvCalendarType.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<PrdvCalendarType, PrdvCalendarTypeRef, PrdvCalendarTypeQuery, MongoPrdvCalendarType> queryBuilder(PrdvCalendarTypeQuery q) {
        if (q == null) {
            q = new PrdvCalendarTypeQuery();
        }
        return super.queryBuilder(q);
    }
}
