package net.obnevex.protos.core.infra.entity;

import java.util.Objects;

import net.obnevex.protos.core.infra.decorator.FreeTextField;
import net.obnevex.protos.core.infra.decorator.OrderField;
import net.obnevex.protos.core.infra.decorator.Summary;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.WithEntityInfo;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.core.infra.model.info.AppNamesInfo;
import net.obnevex.protos.core.infra.model.trace.AppTraceInfo;

/**
 * Represent a generic entity with simple name. AppEntity is an AppMinimalEntity
 * with the following special fields : name (string) : entity name used for
 * summaries; names (AppNamesInfo) : entity name when there may be
 * several languages; observations (string) : a free textual field;
 * external-id (string): reference to an external system. This
 * value is not used by the entity itself; trace (AppTraceInfo) : a trace
 * object used for holding trace/history information.
 */
@TypeScriptModel("Core")
public abstract class AppEntity extends AppMinimalEntity implements WithEntityInfo, Cloneable {

    /**
     * Used for ordering and summaries, and returned by toString.
     */
    @OrderField
    @Summary
    private String name;
    private String longName;
    private String shortName;
    private AppNamesInfo names;
    @FreeTextField
    private String observations;
    private AppTraceInfo trace;
    /**
     * external id of entity in some other system
     */
    private String externalId;

    public AppEntity() {
    }

    public String getExternalId() {
        return externalId;
    }

    /**
     * Unlike the other setters, this one returns this so calls can be chained. The external id is
     * left out of equals and hashCode.
     */
    public AppEntity setExternalId(String externalId) {
        this.externalId = externalId;
        return this;
    }

    @Override
    public AppEntityRef toRef() {
        return new AppEntityRef(this);
    }

    @Override
    public String toString() {
        // String.valueOf yields "null" when no name is set.
        return String.valueOf(name);
    }

    @Override
    public AppEntity clone() {
        // super.clone copies fields shallowly. names and trace are cloned again so the copy shares
        // no mutable state with the original. The remaining fields are immutable Strings.
        AppEntity e = (AppEntity) super.clone();
        if (e.names != null) {
            e.names = e.names.clone();
        }
        if (e.trace != null) {
            e.trace = e.trace.clone();
        }
        return e;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getLongName() {
        return longName;
    }

    public void setLongName(String longName) {
        this.longName = longName;
    }

    @Override
    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    @Override
    public AppNamesInfo getNames() {
        return names;
    }

    public void setNames(AppNamesInfo names) {
        this.names = names;
    }

    @Override
    public String getObservations() {
        return observations;
    }

    public void setObservations(String observations) {
        this.observations = observations;
    }

    @Override
    public AppTraceInfo getTrace() {
        return trace;
    }

    @Override
    public void setTrace(AppTraceInfo trace) {
        this.trace = trace;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact same class, so instances of different subclasses are never equal,
        // even with identical fields.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // Fields of the superclass must match as well.
        if (!super.equals(o)) {
            return false;
        }
        AppEntity appEntity = (AppEntity) o;
        return Objects.equals(name, appEntity.name) && Objects.equals(longName, appEntity.longName) && Objects.equals(shortName, appEntity.shortName) && Objects.equals(names, appEntity.names) && Objects.equals(observations, appEntity.observations) && Objects.equals(trace, appEntity.trace);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields equals compares, so equal entities always hash alike.
        return Objects.hash(super.hashCode(), name, longName, shortName, names, observations, trace);
    }
}
