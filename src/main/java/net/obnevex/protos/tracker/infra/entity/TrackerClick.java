/*
 * Domain entity for a single tracked click, turned into a typed reference through toRef.
 */
package net.obnevex.protos.tracker.infra.entity;

import java.time.Instant;
import java.util.Map;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.core.infra.model.HttpInfo;
import net.obnevex.protos.tracker.infra.TrackerModuleId;
import net.obnevex.protos.tracker.infra.ref.TrackerClickRef;

/**
 * One click on a tracker link: the link's folder and name, when, from which http request and with
 * which parameters.
 */
@AppPersistentEntity(module = TrackerModuleId.NAME)
@TypeScriptModel(TrackerModuleId.NAME)
@Data
@EqualsAndHashCode(callSuper = true)
public class TrackerClick extends AppEntity {
    private String folder;
    private String path;
    /**
     * The from and to instants bound a time span.
     */
    private Instant from;
    private Instant to;
    private HttpInfo http;
    /**
     * Each parameter name maps to a single string value, so one name cannot hold two values.
     */
    private Map<String, String> parameters;
    /**
     * Count is a boxed Long, so it can be null when it was never set, unlike a primitive that
     * defaults to 0.
     */
    private Long count;

    /**
     * Returns the typed TrackerClickRef that TrackerClickRef.of builds from this entity.
     */
    @Override
    public TrackerClickRef toRef() {
        return TrackerClickRef.of(this);
    }
}
