/*
 * Named entity extended with hierarchy information, giving tree-shaped collections the same name,
 * trace and index setup as MongoAppEntity.
 */
package net.obnevex.protos.core.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.model.MongoAppHierarchyInfo;

import org.springframework.data.mongodb.core.index.CompoundIndexes;

/**
 * The empty list adds no compound indexes at this level.
 */
@CompoundIndexes({})
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MongoAppTreeEntity extends MongoAppEntity {

    private MongoAppHierarchyInfo hierarchyInfo;

}
