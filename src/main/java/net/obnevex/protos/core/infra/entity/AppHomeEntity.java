/*
 * Entity base that adds a home-institution reference and includes it in equality, on top of
 * whatever the parent class compares.
 */
package net.obnevex.protos.core.infra.entity;

import java.util.Objects;

import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
import net.obnevex.protos.core.infra.decorator.NonNull;
import net.obnevex.protos.core.infra.decorator.UniqueNameDiscriminant;
import net.obnevex.protos.core.infra.decorator.WithHomeInstitution;

public class AppHomeEntity extends AppEntity implements WithHomeInstitution {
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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass() means instances of different subclasses are never equal, even when
        // their fields match.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        AppHomeEntity that = (AppHomeEntity) o;
        return Objects.equals(homeInstitution, that.homeInstitution);
    }

    @Override
    public int hashCode() {
        // Combines the parent's hash with the reference, so objects equal under equals hash alike.
        return Objects.hash(super.hashCode(), homeInstitution);
    }
}
