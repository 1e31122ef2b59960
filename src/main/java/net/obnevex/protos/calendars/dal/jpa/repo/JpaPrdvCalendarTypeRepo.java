package net.obnevex.protos.calendars.dal.jpa.repo;

import net.obnevex.protos.calendars.dal.api.PrdvCalendarTypeRepo;
import net.obnevex.protos.calendars.dal.jpa.entity.JpaPrdvCalendarType;
import net.obnevex.protos.calendars.infra.entity.PrdvCalendarType;
import net.obnevex.protos.calendars.infra.query.PrdvCalendarTypeQuery;
import net.obnevex.protos.calendars.infra.ref.PrdvCalendarTypeRef;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class JpaPrdvCalendarTypeRepo extends JpaAppEntityRepoBase<PrdvCalendarType, PrdvCalendarTypeRef, PrdvCalendarTypeQuery, JpaPrdvCalendarType> implements PrdvCalendarTypeRepo {
    public JpaPrdvCalendarTypeRepo() {
        super(PrdvCalendarType.class, PrdvCalendarTypeRef.class, PrdvCalendarTypeQuery.class,JpaPrdvCalendarType.class);
    }

    @Override
    public JpaQueryBuilder<PrdvCalendarType, PrdvCalendarTypeRef, PrdvCalendarTypeQuery, JpaPrdvCalendarType> queryBuilder(PrdvCalendarTypeQuery q) {
        if(q==null){
            q=new PrdvCalendarTypeQuery();
        }
        return super.queryBuilder(q);
    }
}
