package net.obnevex.protos.calendars.service.impl.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.calendars.dal.api.PrdvCalendarEventTypeRepo;
import net.obnevex.protos.calendars.infra.entity.PrdvCalendarEventType;
import net.obnevex.protos.calendars.infra.query.PrdvCalendarEventTypeQuery;
import net.obnevex.protos.calendars.infra.ref.PrdvCalendarEventTypeRef;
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
@AppEntityService(entityType = PrdvCalendarEventType.class)
public class PrdvCalendarEventTypeService {
	@Autowired
	private PrdvCalendarEventTypeRepo repo;
	@Autowired
	private AppEntityManager entityManager;

	public PrdvCalendarEventType addCalendarEventType(PrdvCalendarEventType value) {
		this.repo.addWithTrace(value);
		return value;
	}

	public PrdvCalendarEventType updateCalendarEventType(PrdvCalendarEventType value) {
		this.repo.updateWithTrace(value);
		return value;
	}

	public boolean removeCalendarEventType(String id,RemoveStrategy removeStrategy) {
		return this.entityManager.removeWithTrace(findCalendarEventTypeById(id).get(),removeStrategy,this.repo);
	}

    public Map<String, Boolean> removeCalendarEventTypes(String[] ids) {
		Map<String,Boolean> result=new LinkedHashMap<>();
		for (String id : ids) {
			findCalendarEventTypeById(id).get();
		}
		for (String id : ids) {
			result.put(id,removeCalendarEventType(id,RemoveStrategy.DEFAULT));
		}
		return result ;
    }

	public NOptional<PrdvCalendarEventTypeRef> findCalendarEventTypeRefByName(String name) {
		return findCalendarEventTypeByName(name).map(PrdvCalendarEventType::toRef);
	}

	public NOptional<PrdvCalendarEventTypeRef> findCalendarEventTypeRefById(String id) {
		return findCalendarEventTypeById(id).map(PrdvCalendarEventType::toRef);
	}

	public NOptional<PrdvCalendarEventType> findCalendarEventTypeById(String id) {
		if(NBlankable.isBlank(id)){
			return NOptional.ofEmpty(AppErrMsg.missingId("calendarEventType"));
		}
		return this.repo.findById(id);
	}

	@GeneratorDiscard("ws")
	public NOptional<PrdvCalendarEventType> findCalendarEventTypeByRef(PrdvCalendarEventTypeRef ref) {
		if(NBlankable.isBlank(ref)){
			return NOptional.ofEmpty(AppErrMsg.missingId("calendarEventType"));
		}
		return findCalendarEventTypeById(ref.getId());
	}

	public NOptional<PrdvCalendarEventType> findCalendarEventTypeByName(String name) {
		return NOptional.ofNamedSingleton(findCalendarEventTypesByQuery(new PrdvCalendarEventTypeQuery().whereName().is(name)), "calendarEventType " + name);
	}

	public List<PrdvCalendarEventTypeRef> findCalendarEventTypeRefsByQuery(PrdvCalendarEventTypeQuery query) {
		return this.repo.findRefsByQuery(query);
	}

	public List<PrdvCalendarEventType> findCalendarEventTypesByQuery(PrdvCalendarEventTypeQuery query) {
		return this.repo.findByQuery(query);
	}

	public AppPaginated<PrdvCalendarEventType> findPaginatedCalendarEventTypesByQuery(PrdvCalendarEventTypeQuery query) {
		return this.repo.findPaginatedByQuery(query);
	}

	public long countCalendarEventTypesByQuery(PrdvCalendarEventTypeQuery query) {
		return this.repo.countByQuery(query);
	}

	public boolean isEmptyCalendarEventTypesByQuery(PrdvCalendarEventTypeQuery query) {
		return this.repo.isEmptyByQuery(query);
	}

	public boolean existsCalendarEventTypesByQuery(PrdvCalendarEventTypeQuery query) {
		return this.repo.existsByQuery(query);
	}

	/**
	 * finds a CalendarEventType by id or name, or creates a new one if not found.
	 * @param idOrName entity id or name
	 * @return found or created CalendarEventType
	*/
	public NCreated<PrdvCalendarEventType> findOrCreateCalendarEventType(String idOrName) {
		//try find by id
		return findCalendarEventTypeById(idOrName)
		  //now try find by name
		  .orElseGetOptionalFrom(() -> findCalendarEventTypeByName(idOrName))
		  //if already exists : wrap it in a NCreated
		  .map(NCreated::ofExisting)
		  //else : create new
		  .orElseGet(() -> {
			  PrdvCalendarEventType item = new PrdvCalendarEventType();
			  item.setName(idOrName);
			  item.setShortName(idOrName);
			  addCalendarEventType(item);
			  return NCreated.ofNew(item);
		  });
	}

}
