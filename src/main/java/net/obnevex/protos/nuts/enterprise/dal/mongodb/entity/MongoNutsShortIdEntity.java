/*
 * MongoDB document in the NutsShortIdEntity collection. Its only own field is the package
 * descriptor info, and everything else is inherited from MongoAppEntity.
 */
package net.obnevex.protos.nuts.enterprise.dal.mongodb.entity;

import lombok.AccessLevel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.FieldDefaults;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppEntity;
import net.obnevex.protos.modules.nuts.enterprise.infra.model.PackageDescriptorInfo;

import org.springframework.data.mongodb.core.mapping.Document;

@Document(value = "NutsShortIdEntity")
@FieldDefaults(level = AccessLevel.PRIVATE)
@Data
@EqualsAndHashCode(callSuper = true)
public class MongoNutsShortIdEntity extends MongoAppEntity {
    /**
     * Private through FieldDefaults despite having no modifier.
     */
    PackageDescriptorInfo info;
}
