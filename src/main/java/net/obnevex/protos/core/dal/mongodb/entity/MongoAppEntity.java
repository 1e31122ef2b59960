/*
 * Abstract base for named Mongo documents: it adds name variants, observations, an external id and
 * trace data to MongoAppMinimalEntity and declares the indexes its subclasses' collections
 * inherit.
 */
package net.obnevex.protos.core.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.infra.model.info.AppNamesInfo;
import net.obnevex.protos.core.infra.model.trace.AppTraceInfo;

import org.springframework.data.mongodb.core.index.CompoundIndex;
import org.springframework.data.mongodb.core.index.CompoundIndexes;
import org.springframework.data.mongodb.core.index.Indexed;

/**
 * Each index covers one dotted path into an embedded field or array, letting queries on the trace
 * creator, deleted flag, or the _id of groups, effective permissions and effective modules use an
 * index.
 */
@CompoundIndexes({
    @CompoundIndex(name = "trace_creationUser", def = "{ 'trace.creationUser': 1 }"),

    @CompoundIndex(name = "trace_deleted", def = "{ 'trace.deleted': 1 }"),
    @CompoundIndex(name = "groups", def = "{ 'groups._id': 1 }"),
    @CompoundIndex(name = "effectivePermissions", def = "{ 'effectivePermissions._id': 1 }"),
    @CompoundIndex(name = "effectiveModules", def = "{ 'effectiveModules._id': 1 }"),
    @CompoundIndex(name = "trace_creationUser", def = "{ 'trace.creationUser': 1 }"),
})
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public abstract class MongoAppEntity extends MongoAppMinimalEntity {

    // name, shortName and externalId carry single-field indexes; longName, names and observations
    // are not indexed.
    @Indexed
    private String name;
    private String longName;
    @Indexed
    private String shortName;
    private AppNamesInfo names;
    private String observations;
    @Indexed
    private String externalId;
    private AppTraceInfo trace;
}
