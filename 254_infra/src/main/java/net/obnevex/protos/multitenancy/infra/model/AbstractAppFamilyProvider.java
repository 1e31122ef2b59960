/*
 * Builds one AppFamily in the constructor from an id, a name and application builders, and returns
 * that same object from every createFamily call. Each builder gets a default id, name and limits,
 * is passed to idFactory, and is built into the family's app list; two datasets are added last.
 */
package net.obnevex.protos.multitenancy.infra.model;

import java.util.ArrayList;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NNameFormat;
import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.multitenancy.infra.ref.AppDataSetRef;

public class AbstractAppFamilyProvider implements AppFamilyProvider{
    protected AppFamily family =new AppFamily();
    public AbstractAppFamilyProvider(String id, String name, AppIdInfoBuilder[] users, AppIdInfoFactory idFactory) {
        family.setId(id);
        family.setName(name);
        family.setApps(new ArrayList<>());
        for (AppIdInfoBuilder info : users) {
            // A missing maxUsers reads as 0, which counts as unlimited, as does Integer.MAX_VALUE.
            // For example, family id erp with no maxUsers gives erp-ultimate, while maxUsers 50
            // gives erp-50.
            int maxUsers = info.get("maxUsers").asInt().orElse(0);
            if(maxUsers<=0 || maxUsers==Integer.MAX_VALUE){
                info.setUnlimitedInt("maxUsers");
                if(NBlankable.isBlank(info.getId())) {
                    info.setId(id + "-ultimate");
                }
                if(NBlankable.isBlank(info.getName())) {
                    info.setName(name + "-ultimate");
                }
            }else {
                if(NBlankable.isBlank(info.getId())) {
                    info.setId(id + "-" + maxUsers);
                }
                if(NBlankable.isBlank(info.getName())) {
                    info.setName(name + "-" + maxUsers);
                }
            }
            // Institutions default to 1 and are always written back. When users are unlimited,
            // institutions become unlimited whatever value was stored.
            int maxManagedInstitutions= info.get("maxManagedInstitutions").asInt().orElse(1);
            if(maxUsers<=0 || maxUsers==Integer.MAX_VALUE){
                info.setUnlimitedInt("maxManagedInstitutions");
            }else {
                info.set("maxManagedInstitutions",maxManagedInstitutions);
            }
            // idFactory runs after the defaults are set, so it sees them and may override them
            // before build.
            idFactory.build(info);
            family.getApps().add(info.build());
        }
        family.setDatasets(new ArrayList<>());
        // The datasets are always default plus the trimmed family id, each titled by
        // UPPER_TITLE_CASE.
        family.getDatasets().add(new AppDataSetRef("default", NNameFormat.UPPER_TITLE_CASE.format("default")));
        for (String s : new String[]{NStringUtils.trim(family.getId())}) {
                family.getDatasets().add(new AppDataSetRef(s, NNameFormat.UPPER_TITLE_CASE.format(s)));
        }
    }

    @Override
    public AppFamily createFamily() {
        return family;
    }
}
