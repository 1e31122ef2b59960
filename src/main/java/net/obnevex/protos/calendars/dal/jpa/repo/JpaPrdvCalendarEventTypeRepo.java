package net.obnevex.protos.calendars.dal.jpa.repo;

import net.obnevex.protos.calendars.dal.api.PrdvCalendarEventTypeRepo;
import net.obnevex.protos.calendars.dal.jpa.entity.JpaPrdvCalendarEventType;
import net.obnevex.protos.calendars.infra.entity.PrdvCalendarEventType;
import net.obnevex.protos.calendars.infra.query.PrdvCalendarEventTypeQuery;
import net.obnevex.protos.calendars.infra.ref.PrdvCalendarEventTypeRef;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class JpaPrdvCalendarEventTypeRepo extends JpaAppEntityRepoBase<PrdvCalendarEventType, PrdvCalendarEventTypeRef, PrdvCalendarEventTypeQuery, JpaPrdvCalendarEventType> implements PrdvCalendarEventTypeRepo {
    public JpaPrdvCalendarEventTypeRepo() {
        super(PrdvCalendarEventType.class, PrdvCalendarEventTypeRef.class, PrdvCalendarEventTypeQuery.class,JpaPrdvCalendarEventType.class);
    }

    @Override
    public JpaQueryBuilder<PrdvCalendarEventType, PrdvCalendarEventTypeRef, PrdvCalendarEventTypeQuery, JpaPrdvCalendarEventType> queryBuilder(PrdvCalendarEventTypeQuery q) {
        if(q==null){
            q=new PrdvCalendarEventTypeQuery();
        }
        return super.queryBuilder(q);
    }
}
