package net.obnevex.protos.calendars.dal.jpa.repo;

import net.obnevex.protos.calendars.dal.api.PrdvCalendarRepo;
import net.obnevex.protos.calendars.dal.jpa.entity.JpaPrdvCalendar;
import net.obnevex.protos.calendars.infra.entity.PrdvCalendar;
import net.obnevex.protos.calendars.infra.query.PrdvCalendarQuery;
import net.obnevex.protos.calendars.infra.ref.PrdvCalendarRef;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class JpaPrdvCalendarRepo extends JpaAppEntityRepoBase<PrdvCalendar, PrdvCalendarRef, PrdvCalendarQuery, JpaPrdvCalendar> implements PrdvCalendarRepo {
    public JpaPrdvCalendarRepo() {
        super(PrdvCalendar.class, PrdvCalendarRef.class, PrdvCalendarQuery.class,JpaPrdvCalendar.class);
    }

    @Override
    public JpaQueryBuilder<PrdvCalendar, PrdvCalendarRef, PrdvCalendarQuery, JpaPrdvCalendar> queryBuilder(PrdvCalendarQuery q) {
        if(q==null){
            q=new PrdvCalendarQuery();
        }
        return super.queryBuilder(q);
    }
}
