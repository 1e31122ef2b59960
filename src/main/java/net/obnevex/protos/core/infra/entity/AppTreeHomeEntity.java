/*
 * Tree entity that carries the same home-institution reference as AppHomeEntity. It declares no
 * equals or hashCode of its own, so equality is whatever the parent class provides.
 */
package net.obnevex.protos.core.infra.entity;

import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
import net.obnevex.protos.core.infra.decorator.NonNull;
import net.obnevex.protos.core.infra.decorator.UniqueNameDiscriminant;
import net.obnevex.protos.core.infra.decorator.WithHomeInstitution;

public class AppTreeHomeEntity extends AppTreeEntity implements WithHomeInstitution {
    @UniqueNameDiscriminant
    @NonNull
    private AppHomeInstitutionRef homeInstitution;

    @Override
    public AppHomeInstitutionRef getHomeInstitution() {
        return homeInstitution;
    }

    @Override
    public void setHomeInstitution(AppHomeInstitutionRef homeInstitution) {
        this.homeInstitution = homeInstitution;
    }
}
