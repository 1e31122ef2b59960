package net.obnevex.protos.subscription.service.impl;

import java.util.List;
import java.util.Map;

import lombok.Generated;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppModule;
import net.obnevex.protos.core.infra.decorator.PulledUp;
import net.obnevex.protos.core.infra.model.AppModuleType;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.subscription.infra.entity.AppSubscription;
import net.obnevex.protos.subscription.infra.entity.AppSubscriptionType;
import net.obnevex.protos.subscription.infra.model.AppSubscriptionAndRedirect;
import net.obnevex.protos.subscription.infra.model.AppSubscriptionRequest;
import net.obnevex.protos.subscription.infra.query.AppSubscriptionQuery;
import net.obnevex.protos.subscription.infra.query.AppSubscriptionTypeQuery;
import net.obnevex.protos.subscription.infra.ref.AppSubscriptionRef;
import net.obnevex.protos.subscription.infra.ref.AppSubscriptionTypeRef;
import net.obnevex.protos.subscription.service.api.AppSubscriptionModule;
import net.obnevex.protos.subscription.service.impl.business.AppSubscriptionBusiness;
import net.obnevex.protos.subscription.service.impl.entity.AppSubscriptionService;
import net.obnevex.protos.subscription.service.impl.entity.AppSubscriptionTypeService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@AppModule(name = "Subscription", dependencies = {
    "Users",
}, moduleType = AppModuleType.LIB)
@PulledUp
public class AppSubscriptionModuleImpl implements AppSubscriptionModule {

    @Autowired
    private AppSubscriptionBusiness appSubscriptionBusiness;
    @Autowired
    private AppSubscriptionService subscriptionService;
    @Autowired
    private AppSubscriptionTypeService subscriptionTypeService;

    @Override
    @Generated
    public Boolean addSubscriptionRequest(AppSubscriptionRequest subscribe) {
        return appSubscriptionBusiness.addSubscriptionRequest(subscribe);
    }

    @Override
    @Generated
    public boolean validateSubscription(AppSubscriptionRef id) {
        return appSubscriptionBusiness.validateSubscription(id);
    }

    @Override
    @Generated
    public boolean validateSubscriptions(List<AppSubscriptionRef> ids) {
        return appSubscriptionBusiness.validateSubscriptions(ids);
    }

    @Override
    @Generated
    public boolean rejectSubscription(AppSubscriptionRef id) {
        return appSubscriptionBusiness.rejectSubscription(id);
    }

    @Override
    @Generated
    public boolean rejectSubscriptions(List<AppSubscriptionRef> ids) {
        return appSubscriptionBusiness.rejectSubscriptions(ids);
    }

    @Override
    @Generated
    public AppSubscriptionAndRedirect confirmSubscriptionEmail(String link) {
        return appSubscriptionBusiness.confirmSubscriptionEmail(link);
    }

    @Override
    @Generated
    public AppSubscriptionType addSubscriptionType(AppSubscriptionType value) {
        return appSubscriptionBusiness.addSubscriptionType(value);
    }

    @Override
    @Generated
    public AppSubscriptionType updateSubscriptionType(String id, String subscriptionTypeName) {
        return appSubscriptionBusiness.updateSubscriptionType(id,subscriptionTypeName);
    }

    @Override
    @Generated
    public Boolean removeSubscriptionType(String id) {
        return appSubscriptionBusiness.removeSubscriptionType(id);
    }

    @Override
    @Generated
    public Boolean removeSubscription(String id) {
        return appSubscriptionBusiness.removeSubscription(id);
    }

    @Override
    @Generated
    public Boolean removeUsers(String id, RemoveStrategy removeStrategy) {
        return appSubscriptionBusiness.removeUsers(id, removeStrategy);
    }
    @Override
    @Generated
    public boolean shareSubscriptionTypeFormByEmail(List<String> emailList, String link) {
        return appSubscriptionBusiness.shareSubscriptionTypeFormByEmail(emailList,link);
    }
    @Override
    @Generated
    public String preValidateSubscription(AppSubscriptionType subscriptionType, AppSubscription subscription) {
        return appSubscriptionBusiness.preValidateSubscription(subscriptionType, subscription);
    }

    // delegates to AppSubscriptionService
    @Generated
    public AppSubscription addSubscription(AppSubscription value) {
        return subscriptionService.addSubscription(value);
    }

    @Generated
    public AppSubscription updateSubscription(AppSubscription value) {
        return subscriptionService.updateSubscription(value);
    }

    @Generated
    public boolean removeSubscription(String id, RemoveStrategy removeStrategy) {
        return subscriptionService.removeSubscription(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeSubscriptions(String[] ids) {
        return subscriptionService.removeSubscriptions(ids);
    }

    @Generated
    public boolean removeSubscriptions(String id) {
        return subscriptionService.removeSubscriptions(id);
    }

    @Generated
    public NOptional<AppSubscriptionRef> findSubscriptionRefByName(String name) {
        return subscriptionService.findSubscriptionRefByName(name);
    }

    @Generated
    public NOptional<AppSubscriptionRef> findSubscriptionRefById(String id) {
        return subscriptionService.findSubscriptionRefById(id);
    }

    @Generated
    public NOptional<AppSubscription> findSubscriptionById(String id) {
        return subscriptionService.findSubscriptionById(id);
    }

    @Generated
    public NOptional<AppSubscription> findSubscriptionByRef(AppSubscriptionRef ref) {
        return subscriptionService.findSubscriptionByRef(ref);
    }

    @Generated
    public NOptional<AppSubscription> findSubscriptionByName(String name) {
        return subscriptionService.findSubscriptionByName(name);
    }

    @Generated
    public List<AppSubscriptionRef> findSubscriptionRefsByQuery(AppSubscriptionQuery query) {
        return subscriptionService.findSubscriptionRefsByQuery(query);
    }

    @Generated
    public List<AppSubscription> findSubscriptionsByQuery(AppSubscriptionQuery query) {
        return subscriptionService.findSubscriptionsByQuery(query);
    }

    @Generated
    public AppPaginated<AppSubscription> findPaginatedSubscriptionsByQuery(AppSubscriptionQuery query) {
        return subscriptionService.findPaginatedSubscriptionsByQuery(query);
    }

    // delegates to AppSubscriptionTypeService
    @Generated
    public AppSubscriptionType updateSubscriptionType(AppSubscriptionType value) {
        return subscriptionTypeService.updateSubscriptionType(value);
    }

    @Generated
    public boolean updateSubscriptionTypeById(String id) {
        return subscriptionTypeService.updateSubscriptionTypeById(id);
    }

    @Generated
    public boolean removeSubscriptionType(String id, RemoveStrategy removeStrategy) {
        return subscriptionTypeService.removeSubscriptionType(id, removeStrategy);
    }

    @Generated
    public boolean removeSubscriptionsType(String id) {
        return subscriptionTypeService.removeSubscriptionsType(id);
    }

    @Generated
    public Map<String, Boolean> removeSubscriptionsType(String[] ids) {
        return subscriptionTypeService.removeSubscriptionsType(ids);
    }

    @Generated
    public NOptional<AppSubscriptionTypeRef> findSubscriptionTypeRefByName(String name) {
        return subscriptionTypeService.findSubscriptionTypeRefByName(name);
    }

    @Generated
    public NOptional<AppSubscriptionTypeRef> findSubscriptionTypeRefById(String id) {
        return subscriptionTypeService.findSubscriptionTypeRefById(id);
    }

    @Generated
    public NOptional<AppSubscriptionType> findSubscriptionTypeById(String id) {
        return subscriptionTypeService.findSubscriptionTypeById(id);
    }

    @Generated
    public NCreated<AppSubscriptionType> findOrCreateSubscriptionType(String id) {
        return subscriptionTypeService.findOrCreateSubscriptionType(id);
    }

    @Generated
    public NOptional<AppSubscriptionType> findSubscriptionTypeByRef(AppSubscriptionTypeRef ref) {
        return subscriptionTypeService.findSubscriptionTypeByRef(ref);
    }

    @Generated
    public NOptional<AppSubscriptionType> findSubscriptionTypeByName(String name) {
        return subscriptionTypeService.findSubscriptionTypeByName(name);
    }

    @Generated
    public List<AppSubscriptionTypeRef> findSubscriptionTypeRefsByQuery(AppSubscriptionTypeQuery query) {
        return subscriptionTypeService.findSubscriptionTypeRefsByQuery(query);
    }

    @Generated
    public List<AppSubscriptionType> findSubscriptionsTypeByQuery(AppSubscriptionTypeQuery query) {
        return subscriptionTypeService.findSubscriptionsTypeByQuery(query);
    }

    @Generated
    public AppPaginated<AppSubscriptionType> findPaginatedSubscriptionsTypeByQuery(AppSubscriptionTypeQuery query) {
        return subscriptionTypeService.findPaginatedSubscriptionsTypeByQuery(query);
    }

}
