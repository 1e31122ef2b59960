/*
 * Business logic behind the Customers module. It finds the customers and institutions visible to
 * the current principal and builds reference numbers for customers. Queries go back through the
 * module interface, which is injected lazily because the module implementation itself delegates to
 * this class. Reference numbers come from a configurable pattern whose status part is resolved per
 * customer, checked against stored customers' group counters and numbers.
 */
package net.obnevex.protos.customers.service.impl.business;

import java.util.List;
import java.util.stream.Collectors;

import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.decorator.AppBusiness;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.model.common.RefNumberInfo;
import net.obnevex.protos.core.infra.model.info.AppLegalEntityType;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.util.RefNumberPattern;
import net.obnevex.protos.core.infra.util.RefNumberProcessor;
import net.obnevex.protos.core.service.api.AppSettingsService;
import net.obnevex.protos.customers.infra.entity.InvcCustomer;
import net.obnevex.protos.customers.infra.model.InvcCustomersConfigModel;
import net.obnevex.protos.customers.infra.query.InvcCustomerQuery;
import net.obnevex.protos.customers.infra.query.InvcCustomerUserQuery;
import net.obnevex.protos.customers.infra.ref.InvcCustomerRef;
import net.obnevex.protos.customers.service.api.InvcCustomersModule;
import net.obnevex.protos.institutions.infra.entity.AppInstitution;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionLegalStatusRef;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
@ForModule("Customers")
@AppBusiness
public class InvcCustomersBusiness  {

    @Autowired
    private AppInstitutionsModule institutionsModule;

    /**
     * The lazy proxy breaks a cycle: InvcCustomersModuleImpl injects this class, so eager
     * injection of the module here would be circular.
     */
    @Autowired
    @Lazy
    private InvcCustomersModule customersModule;

    @Autowired
    @Lazy
    private AppSettingsService settings;

    /**
     * Loads customers whose ids are among the related refs, then keeps their institutions,
     * dropping nulls and duplicates shared by several customers.
     */
    public List<AppInstitutionRef> findRelatedInstitutions() {
        return customersModule.findCustomersByQuery(new InvcCustomerQuery().whereId()
                        .includeAll(findRelatedCustomerRefs()).end())
                .stream().map(x -> x.getInstitution()).filter(x -> x != null).distinct().collect(Collectors.toList());
    }

    /**
     * Privileged principals get every customer linked to any user, others only customers linked to
     * their own user. Several links to one customer are collapsed by distinct.
     */
    public List<InvcCustomerRef> findRelatedCustomerRefs() {
        if (AppPrincipal.of().isPrivileged()) {
            return customersModule.findCustomerUsersByQuery(new InvcCustomerUserQuery())
                    .stream().map(x -> x.getCustomer()).distinct()
                    .collect(Collectors.toList());
        }
        return customersModule.findCustomerUsersByQuery(new InvcCustomerUserQuery().whereUser().is(AppPrincipal.of().getUser()))
                .stream().map(x -> x.getCustomer()).distinct()
                .collect(Collectors.toList());
    }

    public RefNumberInfo generateCustomerRefNumber(InvcCustomer customer, long startCounter) {
        // When no config is stored under Customers/main, a default model is used instead.
        InvcCustomersConfigModel foundConfig = settings.findConfigValue("Customers", "main", InvcCustomersConfigModel.class);
        final InvcCustomersConfigModel configModel = foundConfig == null ? new InvcCustomersConfigModel() : foundConfig;
        // The supplier gives the fallback pattern {status}-{yy}-{#:3} to validatePattern. The
        // lambda resolves named parts, returning null for keys it does not handle.
        RefNumberPattern refNumberPattern = RefNumberPattern.of(RefNumberPattern.validatePattern(configModel.getCustomerRefPattern(),
                () -> "{status}-{yy}-{#:3}"), refPart -> {
            switch (refPart.getKey()) {
                case "status": {
                    // With an institution, status is its legal status short name. A missing
                    // institution or legal status leaves the part null.
                    AppInstitutionRef institutionRef = customer.getInstitution();
                    if (institutionRef != null) {
                        AppInstitution institution = institutionsModule.findInstitutionByRef(institutionRef).orNull();
                        if (institution != null) {
                            AppInstitutionLegalStatusRef legalStatus = institution.getInstitutionLegalStatus();
                            if (legalStatus != null) {
                                return RefNumberProcessor.ofNonBlank(legalStatus.getShortName());
                            }
                        }
                    } else {
                        // Without an institution, PERSON gives P and any other type gives SA. So
                        // under the default pattern such a person's number starts with P-.
                        if (customer.getLegalEntityType() != null) {
                            return RefNumberProcessor.ofNonBlank(
                                    (customer.getLegalEntityType() == AppLegalEntityType.PERSON ? "P" : "SA")
                            );
                        }
                    }
                    break;
                }
            }
            return null;
        });

        // The start counter is validated against the configured customer counter. The callbacks
        // let the pattern consult stored customers.
        return refNumberPattern.generateNext(RefNumberPattern.validateCounter(startCounter, configModel::getCustomerRefCounter), new RefNumberPattern.GenerateNext() {
            @Override
            public long findMaxGroupCounterByGroupName(String groupName, long startGroupCounter) {
                return customersModule.findCustomersByQuery(new InvcCustomerQuery()
                                .whereRefNumberGroupName().is(groupName)
                                .whereRefNumberGroupCounter().gte(startGroupCounter)
                                .end())
                        .stream().mapToLong(x -> x.getRefNumberInfo() == null ? -1 : x.getRefNumberInfo().getGroupCounter())
                        .max().orElse(-1);
            }

            @Override
            public boolean existsRefNumber(String refNumber) {
                return customersModule.findCustomersByQuery(new InvcCustomerQuery()
                                .whereShortName().is(refNumber)
                        )
                        .stream().mapToLong(x -> x.getRefNumberInfo() == null ? -1 : x.getRefNumberInfo().getGroupCounter())
                        .max().orElse(-1) > 0;
            }
        });
    }

}
