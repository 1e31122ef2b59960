/*
 * Seeds demo banks and hands out random banks. run imports the DEMO dataset for FncBank only when
 * a fresh FncBankQuery reports no banks. findRandomBank loads the bank list once and draws a
 * random item from that cached list on each call.
 */
package net.obnevex.protos.banks.service.impl.data;

import java.util.List;

import net.obnevex.protos.banks.infra.entity.FncBank;
import net.obnevex.protos.banks.infra.query.FncBankQuery;
import net.obnevex.protos.banks.service.api.FncBanksModule;
import net.obnevex.protos.core.infra.decorator.AppModuleDemo;
import net.obnevex.protos.core.infra.model.DatasetSwitch;
import net.obnevex.protos.core.infra.util.RandomUtils;
import net.obnevex.protos.core.service.api.data.AppImportService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@AppModuleDemo(module = "Banks")
public class FncBankDemoDataService implements Runnable {

    @Autowired
    private FncBanksModule banks;
    @Autowired
    private AppImportService importService;

    /**
     * Filled on the first findRandomBank call and never reset here, so banks added afterwards,
     * including by a later run, are not picked.
     */
    private List<FncBank> findRandomBankCache;

    public FncBank findRandomBank() {
        if (findRandomBankCache == null) {
            findRandomBankCache = banks.findBanksByQuery(new FncBankQuery());
        }
        return RandomUtils.randItem(findRandomBankCache);
    }

    public void run() {
        if (banks.isEmptyBanksByQuery(new FncBankQuery())) {
            importService.importEntityData(FncBank.class, DatasetSwitch.DEMO);
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }

}
