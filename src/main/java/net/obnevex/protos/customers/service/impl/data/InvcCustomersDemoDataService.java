/*
 * Seeds the Customers module with two demo customers, each tied to an identity and an institution
 * that share its short name. run calls the per-customer routine once for each short name. That
 * routine returns early when a customer with that short name already exists, so repeated runs add
 * no duplicates. Otherwise it finds or creates the identity, then the institution, and finally
 * builds the customer from their refs and snapshots and stores it through the customers module.
 */
package net.obnevex.protos.customers.service.impl.data;

import java.util.List;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.nuts.util.NStringBuilder;
import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
import net.obnevex.protos.core.infra.decorator.AppModuleDemo;
import net.obnevex.protos.core.infra.model.info.AppLegalEntityType;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.customers.infra.entity.InvcCustomer;
import net.obnevex.protos.customers.infra.query.InvcCustomerQuery;
import net.obnevex.protos.customers.service.api.InvcCustomersModule;
import net.obnevex.protos.identities.infra.entity.AppIdentity;
import net.obnevex.protos.identities.service.api.AppIdentitiesModule;
import net.obnevex.protos.institutions.infra.entity.AppInstitution;
import net.obnevex.protos.institutions.infra.model.AppInstitutionsConfigModel;
import net.obnevex.protos.institutions.infra.query.AppInstitutionQuery;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@AppModuleDemo(module = "Customers")
public class InvcCustomersDemoDataService implements Runnable {
    @Autowired
    private InvcCustomersModule customersModule;
    @Autowired
    private AppIdentitiesModule identitiesModule;
    @Autowired
    private AppInstitutionsModule institutionsModule;
    @Autowired
    private AppCoreModule coreModule;

    @Override
    public void run() {
        createDefaultDemoCustomer("demo-customer-cli");
        createDefaultDemoCustomer("demo-customer-cli2");
    }

    /**
     * Reuses existing records where it can: the customer and identity are looked up by short name,
     * the institution by name. Only the records that are missing get created.
     */
    private void createDefaultDemoCustomer(String demoCustomerShortName) {
        // ofNamedFirst keeps just the first match, so even several customers with this short name
        // count as already present and stop the routine.
        InvcCustomer customer = NOptional.ofNamedFirst(customersModule.findCustomersByQuery(new InvcCustomerQuery()
                .whereShortName().is(demoCustomerShortName)
        ), demoCustomerShortName + " Of The System").orNull();
        if (customer != null) {
            return;
        }
        // A new identity starts from a random one, with its names overwritten by the short name so
        // the next run finds it. It is stored before toRef is taken below.
        AppIdentity identity = identitiesModule.findIdentityByShortName(demoCustomerShortName).orNull();
        if (identity == null) {
            identity = identitiesModule.generateRandomIdentity();
            identity.setShortName(demoCustomerShortName);
            identity.setName(demoCustomerShortName);
            identity.getPerson().setFirstName(demoCustomerShortName);
            identity.getPerson().setLastName("Of The System");
            identitiesModule.addIdentity(identity);
        }
        AppInstitutionsConfigModel i = institutionsModule.findModuleConfig();
        if (i == null) {
            i = new AppInstitutionsConfigModel();
        }
        i.getHomeInstitution();


        customer = new InvcCustomer();
        customer.setShortName(demoCustomerShortName);
        customer.setName(demoCustomerShortName + " Of The System");
        // The customer keeps both a ref and a full snapshot of the identity, and the same is done
        // for the institution further down.
        customer.setIdentity(identity.toRef());
        customer.setIdentitySnapshot(identity);
        customer.setHomeInstitution(coreModule.findDefaultHomeInstitution().get());

        // Institutions are matched on name, not short name. A created institution sets both fields
        // to the short name, so later runs find it by this query.
        List<AppInstitution> institutions = institutionsModule.findInstitutionsByQuery(new AppInstitutionQuery()
                .whereName().is(demoCustomerShortName));
        if (institutions.isEmpty()) {
            AppInstitution institution1 = new AppInstitution();
            institution1.setShortName(demoCustomerShortName);
            institution1.setName(demoCustomerShortName);
            institution1.setTaxIdNumber(generateTaxIdNumber(6));
            institutionsModule.addInstitution(institution1);
            // Queries again after adding so that index 0 below holds the institution as stored.
            // This relies on the new institution matching the query; an empty list here would make
            // get(0) throw.
            institutions = institutionsModule.findInstitutionsByQuery(new AppInstitutionQuery()
                    .whereName().is(demoCustomerShortName));
        }

        customer.setInstitution(
                institutions.get(0).toRef());
        customer.setInstitutionSnapshot(
                institutions.get(0));
        customer.setLegalEntityType(AppLegalEntityType.PERSON);
        customersModule.addCustomer(customer);
    }

    /**
     * Each character is drawn from 36 symbols (26 capital letters and 10 digits). With length 6
     * that gives 36^6 = 2,176,782,336 possible values, and a result looks like K7Q2ZA.
     */
    private String generateTaxIdNumber(int length) {
        return new NStringBuilder().appendRandom(length, "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789").toString();
    }

}
