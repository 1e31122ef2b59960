/*
 * MongoDB document in the NutsDescriptorEntity collection holding a package id, its dependencies,
 * descriptor info and a raw descriptor map. FieldDefaults makes the unmodified fields private, and
 * Lombok generates their accessors.
 */
package net.obnevex.protos.nuts.enterprise.dal.mongodb.entity;

import java.util.List;
import java.util.Map;

import lombok.AccessLevel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.FieldDefaults;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppEntity;
import net.obnevex.protos.modules.nuts.enterprise.infra.model.PackageDependency;
import net.obnevex.protos.modules.nuts.enterprise.infra.model.PackageDescriptorInfo;
import net.obnevex.protos.modules.nuts.enterprise.infra.model.PackageId;

import org.springframework.data.mongodb.core.mapping.Document;

@Document(value = "NutsDescriptorEntity")
@FieldDefaults(level = AccessLevel.PRIVATE)
@Data
@EqualsAndHashCode(callSuper = true)
public class MongoNutsDescriptorEntity extends MongoAppEntity {
    PackageId packageId;
    List<PackageDependency> dependencies;
    PackageDescriptorInfo info;
    /**
     * A raw Map type, so its keys and values go unchecked by the compiler.
     */
    Map raw;
}
