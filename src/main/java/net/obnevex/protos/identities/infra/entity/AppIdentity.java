/*
 * Persistent identity entity that gathers identity keys, a user reference, a photo, person and
 * contact data, and a map of extension info. getSafeInfo, setInfo and getInfo all key that map by
 * AppIdentityType.name(), so an extension is stored and read under the same string. Writes create
 * a missing map, and reads treat a null map as empty.
 */
package net.obnevex.protos.identities.infra.entity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.protos.core.infra.common.entity.AppIdentityEntity;
import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.PhotoRef;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.decorator.WithPhoto;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.core.infra.shared.AppContactInfo;
import net.obnevex.protos.identities.infra.model.AppIdentityExt;
import net.obnevex.protos.identities.infra.model.AppIdentityKeyInfo;
import net.obnevex.protos.identities.infra.model.AppIdentityType;
import net.obnevex.protos.identities.infra.model.AppPersonInfo;

@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = true)
@AppPersistentEntity(module = "Identities")
@TypeScriptModel(value = "Identities")
@UniqueName
public class AppIdentity extends AppEntity implements WithPhoto, AppIdentityEntity {
    private List<AppIdentityKeyInfo> identities;
    private AppUserRef user;
    @PhotoRef
    private String photo;
    private AppPersonInfo person;
    private AppContactInfo contact;
    /**
     * Keyed by type name; setInfo(type, null) removes the entry rather than storing null.
     */
    private Map<String,AppIdentityExt> info=new HashMap<>();

    // returns the info of the given type, creating and storing it from the supplier when missing
    public <T extends AppIdentityExt> T getSafeInfo(AppIdentityType type, Supplier<T> supplier){
        T o = null;
        Map<String,AppIdentityExt> infos = getInfo();
        if(infos==null){
            infos=new HashMap<>();
            setInfo(infos);
        }
        // Unchecked cast: a stored value of another class fails with ClassCastException only where
        // the caller uses it as T.
        o = (T) infos.get(type.name());
        if (o == null) {
            // The supplier runs only on a miss, and its result is stored, so the next call returns
            // the same object.
            o = supplier.get();
            setInfo(type,o);
        }
        return o;
    }
    /**
     * A null value removes the type's entry, and a non-null value replaces any earlier one under
     * that name.
     */
    public void setInfo(AppIdentityType type,AppIdentityExt value){
        if(value==null){
            if(info!=null){
                info.remove(type.name());
            }
        }else {
            if(info==null){
                info=new HashMap<>();
            }
            info.put(type.name(),value);
        }
    }

    /**
     * Returns null both for a null map and for a missing entry, and never creates anything.
     */
    public <T extends AppIdentityExt> T getInfo(AppIdentityType type){
        Map<String, AppIdentityExt> i = getInfo();
        return i==null?null: (T) i.get(type.name());
    }

    @Override
    public AppIdentityRef toRef() {
        return AppIdentityRef.of(this);
    }
}
