/*
 * Models a stored institution area as a tree node that adds an area type reference to what it
 * inherits. It can be created empty, for deserialization, or fully through the four-argument
 * constructor, and it can reduce itself to a reference object through toRef.
 */
package net.obnevex.protos.institutions.infra.entity;

import com.fasterxml.jackson.annotation.JsonCreator;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Summary;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UIPath;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.entity.AppHierarchyHelper;
import net.obnevex.protos.core.infra.entity.AppTreeHomeEntity;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionAreaRef;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionAreaTypeRef;

@UIPath(value = "/Repository/General")
@AppPersistentEntity
@TypeScriptModel
@ForModule(value = "Institutions")
@UniqueName
@Data
@EqualsAndHashCode(callSuper = true)
public class AppInstitutionArea extends AppTreeHomeEntity {

    /**
     * The area's type is held as a reference object, not as the full type entity.
     */
    @Summary
    private AppInstitutionAreaTypeRef areaType;

    @JsonCreator
    public AppInstitutionArea() {
    }

    /**
     * The description is stored in the observations field, and the parent is linked through
     * AppHierarchyHelper, not through a field of this class.
     */
    public AppInstitutionArea(String name, String description, AppInstitutionAreaTypeRef areaType, AppInstitutionArea parent) {
        this.setName(name);
        this.setObservations(description);
        AppHierarchyHelper.setParent(this, parent);
        // No null check is made, so an area may be built without a type.
        this.areaType = areaType;
    }

    @Override
    public AppInstitutionAreaRef toRef() {
        // The return type narrows the base class's toRef to the area-specific reference type.
        return AppInstitutionAreaRef.of(this);
    }

}
