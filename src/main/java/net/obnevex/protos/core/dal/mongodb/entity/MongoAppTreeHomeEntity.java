/*
 * Abstract tree entity that also carries a home-institution reference, combining the hierarchy
 * data with a per-institution reference.
 */
package net.obnevex.protos.core.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public abstract class MongoAppTreeHomeEntity extends MongoAppTreeEntity {

    private AppHomeInstitutionRef homeInstitution;

}
