package net.obnevex.protos.calendars.infra.query;

import net.obnevex.protos.calendars.infra.ref.PrdvCalendarRef;
import net.obnevex.protos.calendars.infra.ref.PrdvCalendarTypeRef;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;

@AppJsonAware
@TypeScriptModel("Calendars")
@Generated
@GeneratorKeep
public class PrdvCalendarQuery extends AppEntityQuery<PrdvCalendarQuery, PrdvCalendarRef> {

    private AppRefQuerySelector<PrdvCalendarRef, PrdvCalendarQuery> delegate = new AppRefQuerySelector<PrdvCalendarRef, PrdvCalendarQuery>(PrdvCalendarRef.class, this);
    private AppRefQuerySelector<PrdvCalendarTypeRef, PrdvCalendarQuery> calendarType
            = new AppRefQuerySelector<PrdvCalendarTypeRef, PrdvCalendarQuery>(PrdvCalendarTypeRef.class, this);
    private Boolean persistentCalendar;
    private Boolean defaultCalendar;
    private Boolean runtimeCalendar;
    private Boolean sharedCalendar;
    private Boolean publicCalendar;
    private Boolean personalCalendar;
    private Boolean mine;
    private Boolean writable;

    public PrdvCalendarQuery() {
        super(PrdvCalendarRef.class);
    }

    public PrdvCalendarQuery(PrdvCalendarQueryData data) {
        super(PrdvCalendarRef.class, data);
        this.delegate.copyFrom(data.getDelegate());
        this.calendarType.copyFrom(data.getCalendarType());
        this.persistentCalendar = data.getPersistentCalendar();
        this.defaultCalendar = data.getDefaultCalendar();
        this.runtimeCalendar = data.getRuntimeCalendar();
        this.sharedCalendar = data.getSharedCalendar();
        this.publicCalendar = data.getPublicCalendar();
        this.personalCalendar = data.getPersonalCalendar();
        this.mine = data.getMine();
        this.writable = data.getWritable();
    }

    public AppRefQuerySelector<PrdvCalendarTypeRef, PrdvCalendarQuery> getCalendarType() {
        return calendarType;
    }

    public Boolean getPersistentCalendar() {
        return persistentCalendar;
    }

    public PrdvCalendarQuery setPersistentCalendar(Boolean persistentCalendar) {
        this.persistentCalendar = persistentCalendar;
        return this;
    }

    public Boolean getRuntimeCalendar() {
        return runtimeCalendar;
    }

    public PrdvCalendarQuery setRuntimeCalendar(Boolean runtimeCalendar) {
        this.runtimeCalendar = runtimeCalendar;
        return this;
    }

    public Boolean getSharedCalendar() {
        return sharedCalendar;
    }

    public PrdvCalendarQuery whereShared(Boolean shared) {
        return setSharedCalendar(shared);
    }

    public PrdvCalendarQuery setSharedCalendar(Boolean sharedCalendar) {
        this.sharedCalendar = sharedCalendar;
        return this;
    }

    public Boolean getMine() {
        return mine;
    }

    public PrdvCalendarQuery setMine(Boolean mine) {
        this.mine = mine;
        return this;
    }

    public Boolean getWritable() {
        return writable;
    }

    public Boolean getDefaultCalendar() {
        return defaultCalendar;
    }

    public PrdvCalendarQuery setDefaultCalendar(Boolean defaultCalendar) {
        this.defaultCalendar = defaultCalendar;
        return this;
    }

    public Boolean getPublicCalendar() {
        return publicCalendar;
    }

    public PrdvCalendarQuery setPublicCalendar(Boolean publicCalendar) {
        this.publicCalendar = publicCalendar;
        return this;
    }

    public Boolean getPersonalCalendar() {
        return personalCalendar;
    }

    public PrdvCalendarQuery setPersonalCalendar(Boolean personalCalendar) {
        this.personalCalendar = personalCalendar;
        return this;
    }

    public PrdvCalendarQuery whereWritable(Boolean writable) {
        return setWritable(writable);
    }

    public PrdvCalendarQuery whereDefaultCalendar(Boolean writable) {
        return setDefaultCalendar(writable);
    }

    public PrdvCalendarQuery whereMine(Boolean mine) {
        return setMine(mine);
    }

    public PrdvCalendarQuery whereRuntimeCalendar(Boolean runtime) {
        return setRuntimeCalendar(runtime);
    }

    public PrdvCalendarQuery wherePersistentCalendar(Boolean persistent) {
        return setPersistentCalendar(persistent);
    }

    public PrdvCalendarQuery whereSharedCalendar(Boolean persistent) {
        return setSharedCalendar(persistent);
    }

    public PrdvCalendarQuery wherePersonalCalendar(Boolean persistent) {
        return setPersonalCalendar(persistent);
    }

    public PrdvCalendarQuery wherePublicCalendar(Boolean persistent) {
        return setPublicCalendar(persistent);
    }

    public PrdvCalendarQuery setWritable(Boolean includeWritableOnly) {
        this.writable = includeWritableOnly;
        return this;
    }

    public AppRefQuerySelector<PrdvCalendarTypeRef, PrdvCalendarQuery> whereCalendarType() {
        return calendarType;
    }

    public AppRefQuerySelector<PrdvCalendarRef, PrdvCalendarQuery> whereDelegate() {
        return delegate;
    }
}
