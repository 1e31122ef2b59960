/*
 * Builds one application family in the constructor and returns that same instance from
 * createFamily on every call. Each builder gets a default id and name based on its user limit,
 * then a maxManagedInstitutions value, then the factory's changes, before it is built into the
 * family's app list. The family then gets two dataset references, one named default and one taken
 * from the stripped family id.
 */
package net.obnevex.protos.extensions.multitenancy.infra.model;

import java.util.ArrayList;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NNameFormat;
import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.extensions.multitenancy.infra.ref.AppDataSetRef;

public class AbstractAppFamilyProvider implements AppFamilyProvider {

    protected AppFamily family = new AppFamily();

    public AbstractAppFamilyProvider(String id, String name, AppIdInfoBuilder[] users, AppIdInfoFactory idFactory) {
        this.family.setId(id);
        this.family.setName(name);
        this.family.setApps(new ArrayList<>());
        for (AppIdInfoBuilder info : users) {
            // A missing maxUsers reads as 0 and goes to the unlimited branch. With family id "edu"
            // and maxUsers 50, a blank id becomes "edu-50". With no limit, it becomes
            // "edu-ultimate" and maxUsers is rewritten as unlimited.
            int mx=info.get("maxUsers").asInt().orElse(0);
            if(mx>0 && mx!=Integer.MAX_VALUE){
                if(NBlankable.isBlank(info.getId())) {
                    info.setId(id + "-" + mx);
                }
                if(NBlankable.isBlank(info.getName())) {
                    info.setName(name + "-" + mx);
                }
            }else{
                info.setUnlimitedInt("maxUsers");
                if(NBlankable.isBlank(info.getId())) {
                    info.setId(id + "-ultimate");
                }
                if(NBlankable.isBlank(info.getName())) {
                    info.setName(name + "-ultimate");
                }
            }
            // The branch is chosen by the user limit, not by mn. With limited users, the given
            // value, or 1 when absent, is written back. With unlimited users, any given value is
            // replaced by unlimited.
            int mn=info.get("maxManagedInstitutions").asInt().orElse(1);
            if(mx>0 && mx!=Integer.MAX_VALUE){
                info.set("maxManagedInstitutions",mn);
            }else{
                info.setUnlimitedInt("maxManagedInstitutions");
            }
            // The factory runs after the defaults are set and before build, so it sees them and
            // may override them.
            idFactory.build(info);
            this.family.getApps().add(info.build());
        }
        this.family.setDatasets(new ArrayList<>());
        this.family.getDatasets().add(new AppDataSetRef("default", NNameFormat.UPPER_TITLE_CASE.format("default")));
        for (String strippedId : new String[]{NStringUtils.strip(this.family.getId())}) {
            this.family.getDatasets().add(new AppDataSetRef(strippedId, NNameFormat.UPPER_TITLE_CASE.format(strippedId)));
        }
    }

    @Override
    public AppFamily createFamily() {
        return family;
    }


}
