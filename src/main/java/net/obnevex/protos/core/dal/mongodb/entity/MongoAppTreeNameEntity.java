/*
 * Abstract tree entity with a home-institution reference; its fields are the same as
 * MongoAppTreeHomeEntity's, but the two are separate types.
 */
package net.obnevex.protos.core.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public abstract class MongoAppTreeNameEntity extends MongoAppTreeEntity {

    private AppHomeInstitutionRef homeInstitution;

}
