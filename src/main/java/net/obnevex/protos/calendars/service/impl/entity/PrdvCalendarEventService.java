package net.obnevex.protos.calendars.service.impl.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.calendars.dal.api.PrdvCalendarEventRepo;
import net.obnevex.protos.calendars.infra.entity.PrdvCalendarEvent;
import net.obnevex.protos.calendars.infra.query.PrdvCalendarEventQuery;
import net.obnevex.protos.calendars.infra.ref.PrdvCalendarEventRef;
import net.obnevex.protos.core.infra.decorator.AppEntityService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Calendars")
@AppEntityService(entityType = PrdvCalendarEvent.class)
public class PrdvCalendarEventService {
	@Autowired
	private PrdvCalendarEventRepo repo;
	@Autowired
	private AppEntityManager entityManager;

	public PrdvCalendarEvent addCalendarEvent(PrdvCalendarEvent value) {
		this.repo.addWithTrace(value);
		return value;
	}

	public PrdvCalendarEvent updateCalendarEvent(PrdvCalendarEvent value) {
		this.repo.updateWithTrace(value);
		return value;
	}

	public boolean removeCalendarEvent(String id,RemoveStrategy removeStrategy) {
		return this.entityManager.removeWithTrace(findCalendarEventById(id).get(),removeStrategy,this.repo);
	}

    public Map<String, Boolean> removeCalendarEvents(String[] ids) {
		Map<String,Boolean> result=new LinkedHashMap<>();
		for (String id : ids) {
			findCalendarEventById(id).get();
		}
		for (String id : ids) {
			result.put(id,removeCalendarEvent(id,RemoveStrategy.DEFAULT));
		}
		return result ;
    }

	public NOptional<PrdvCalendarEventRef> findCalendarEventRefByName(String name) {
		return findCalendarEventByName(name).map(PrdvCalendarEvent::toRef);
	}

	public NOptional<PrdvCalendarEventRef> findCalendarEventRefById(String id) {
		return findCalendarEventById(id).map(PrdvCalendarEvent::toRef);
	}

	public NOptional<PrdvCalendarEvent> findCalendarEventById(String id) {
		if(NBlankable.isBlank(id)){
			return NOptional.ofEmpty(AppErrMsg.missingId("calendarEvent"));
		}
		return this.repo.findById(id);
	}

	@GeneratorDiscard("ws")
	public NOptional<PrdvCalendarEvent> findCalendarEventByRef(PrdvCalendarEventRef ref) {
		if(NBlankable.isBlank(ref)){
			return NOptional.ofEmpty(AppErrMsg.missingId("calendarEvent"));
		}
		return findCalendarEventById(ref.getId());
	}

	public NOptional<PrdvCalendarEvent> findCalendarEventByName(String name) {
		return NOptional.ofNamedSingleton(findCalendarEventsByQuery(new PrdvCalendarEventQuery().whereName().is(name)), "calendarEvent " + name);
	}

	public List<PrdvCalendarEventRef> findCalendarEventRefsByQuery(PrdvCalendarEventQuery query) {
		return findCalendarEventsByQuery(query).stream().map(PrdvCalendarEvent::toRef).collect(Collectors.toList());
	}

	public List<PrdvCalendarEvent> findCalendarEventsByQuery(PrdvCalendarEventQuery query) {
		return this.repo.findByQuery(query);
	}

	public AppPaginated<PrdvCalendarEvent> findPaginatedCalendarEventsByQuery(PrdvCalendarEventQuery query) {
		return this.repo.findPaginatedByQuery(query);
	}
}
