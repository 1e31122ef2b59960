/*
 * Shared Mongo document in the AppMultiTenancyConfig collection that holds a tenant strategy plus
 * free-form string properties. Lombok generates private fields, accessors and toString, and
 * equals/hashCode that also compare the parent entity's fields.
 */
package net.obnevex.protos.drivers.multitenancy.dal.mongodb.entity;

import java.util.Map;

import lombok.AccessLevel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.FieldDefaults;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppMinimalEntity;
import net.obnevex.protos.core.infra.decorator.AppSharedEntity;
import net.obnevex.protos.extensions.multitenancy.infra.model.AppTenantStrategy;

import org.springframework.data.mongodb.core.mapping.Document;

@AppSharedEntity
@Document("AppMultiTenancyConfig")
@Data
@EqualsAndHashCode(callSuper = true)
@FieldDefaults(level = AccessLevel.PRIVATE)
public class MongoAppMultiTenancyConfig extends MongoAppMinimalEntity {
    AppTenantStrategy strategy;
    Map<String,String> properties;
}
