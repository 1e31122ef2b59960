/*
 * Concrete named entity that adds a home-institution reference through a hand-written getter and
 * setter instead of the Lombok annotations its siblings use.
 */
package net.obnevex.protos.core.dal.mongodb.entity;

import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;

public class MongoAppHomeEntity extends MongoAppEntity  {

    private AppHomeInstitutionRef homeInstitution;

    public AppHomeInstitutionRef getHomeInstitution() {
        return homeInstitution;
    }

    public void setHomeInstitution(AppHomeInstitutionRef homeInstitution) {
        this.homeInstitution = homeInstitution;
    }
}
