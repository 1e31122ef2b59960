/*
 * Admin REST endpoints under /subscription/admin for managing subscriptions and subscription
 * types, each passing its work to the injected subscription module. Every handler wraps its module
 * call in a lambda and hands it to a base-class helper picked by the kind of operation: updated,
 * created, removed, foundList or foundOptional. Bulk endpoints either loop over the ids here or
 * pass the whole list to the module in one call. Query endpoints first run their bound query data
 * through validateQuery before searching.
 */
package net.obnevex.protos.subscription.ws.rest;

import java.util.List;

import net.obnevex.protos.core.infra.decorator.AppModuleWS;
import net.obnevex.protos.core.service.api.AppContext;
import net.obnevex.protos.core.ws.util.AppFacadeWSBase;
import net.obnevex.protos.subscription.infra.entity.AppSubscription;
import net.obnevex.protos.subscription.infra.entity.AppSubscriptionType;
import net.obnevex.protos.subscription.infra.model.EmailLinkData;
import net.obnevex.protos.subscription.infra.query.AppSubscriptionQuery;
import net.obnevex.protos.subscription.infra.query.AppSubscriptionQueryData;
import net.obnevex.protos.subscription.infra.query.AppSubscriptionTypeQuery;
import net.obnevex.protos.subscription.infra.query.AppSubscriptionTypeQueryData;
import net.obnevex.protos.subscription.infra.ref.AppSubscriptionRef;
import net.obnevex.protos.subscription.service.api.AppSubscriptionModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@AppModuleWS(AppSubscriptionModule.class)
@RestController
@RequestMapping("/subscription/admin")
public class AppSubscriptionAdminWs extends AppFacadeWSBase {
    @Autowired
    private AppSubscriptionModule subscriptionModule;
    @Autowired
    protected AppContext context;

    public AppSubscriptionAdminWs() {
        super("Subscription", "Admin");
    }

    @PostMapping("/subscription/reject/{id}")
    public ResponseEntity<Boolean> rejectSubscription(@PathVariable("id") String id) {
        // The path id is turned into a reference with AppSubscriptionRef.of. The lambda returns
        // true whenever the module call returns without throwing.
        return updated(() -> {
            subscriptionModule.rejectSubscription(AppSubscriptionRef.of(id));
            return true;
        });
    }
    @PostMapping("/subscription/reject")
    public ResponseEntity<Boolean> rejectSubscriptions(@RequestBody List<AppSubscriptionRef> subscriptionIds) {
        return updated(() -> {
            // A missing or null body skips the loop, so the response is still true. Refs are
            // rejected one at a time, and the loop stops at the first call that throws.
            if (subscriptionIds != null) {
                for (AppSubscriptionRef subscriptionId : subscriptionIds) {
                    subscriptionModule.rejectSubscription(subscriptionId);
                }
            }
            return true;
        });
    }

    @PostMapping("/subscription/validate/{id}")
    public ResponseEntity<Boolean> validateSubscription(@PathVariable("id") String id) {
        return updated(() -> {
            subscriptionModule.validateSubscription(AppSubscriptionRef.of(id));
            return true;
        });
    }
    @PostMapping("/subscription/validate")
    public ResponseEntity<Boolean> validateSubscriptions(@RequestBody List<AppSubscriptionRef> subscriptionIds) {
        // Unlike bulk reject, the whole list goes to the module in a single call, and no null
        // check is made here.
        return updated(() -> {
            subscriptionModule.validateSubscriptions(subscriptionIds);
            return true;
        });
    }

    @GetMapping("/subscription/find")
    public ResponseEntity<List<AppSubscription>> findMessagesByQuery(AppSubscriptionQueryData query) {
        return foundList(() ->
                subscriptionModule.findSubscriptionsByQuery(validateQuery(query,
                        AppSubscriptionQueryData::new,
                        AppSubscriptionQuery::new)));
    }

    @PostMapping("/subscription-type")
    public ResponseEntity<AppSubscriptionType> addSubscriptionType(@RequestBody AppSubscriptionType value) {
        // The response body is the same request object that was given to addSubscriptionType, not
        // a value returned by the module.
        return created(() -> {
            subscriptionModule.addSubscriptionType(value);
            return value;
        });
    }

    @DeleteMapping("/subscription-type/{id}")
    public ResponseEntity<Boolean> removeSubscriptionType(@PathVariable("id") String id) {
        return removed(() -> subscriptionModule.removeSubscriptionType(id));
    }

    @DeleteMapping("/subscription-types")
    public ResponseEntity<Boolean> removeSubscriptionTypes(@RequestBody String[] ids) {
        return removed(() -> {
            // ok starts false and ORs in each result, so the answer is true if at least one id was
            // removed. For example, ids ["a","b"] with only "b" removed gives false | false | true
            // = true. Every id is tried even after a false, and an empty array gives false.
            boolean ok = false;
            for (String id : ids) {
                ok |= subscriptionModule.removeSubscriptionType(id);
            }
            return ok;
        });
    }

    @GetMapping("/subscription-type/find")
    public ResponseEntity<List<AppSubscriptionType>> findSubscriptionTypeByQuery(AppSubscriptionTypeQueryData query) {
        return foundList(() -> {
            return subscriptionModule.findSubscriptionsTypeByQuery(validateQuery(query,
                            AppSubscriptionTypeQueryData::new,
                            AppSubscriptionTypeQuery::new));
        });
    }

    @DeleteMapping("/subscription/{id}")
    public ResponseEntity<Boolean> removeSubscription(@PathVariable("id") String id) {
        return removed(() -> subscriptionModule.removeSubscription(id));
    }

    @DeleteMapping("/subscriptions")
    public ResponseEntity<Boolean> removeSubscriptions(@RequestBody String[] ids) {
        return removed(() -> {
            // Same accumulation as the subscription-type bulk removal: true if any single removal
            // returned true, false for an empty array.
            boolean ok = false;
            for (String id : ids) {
                ok |= subscriptionModule.removeSubscription(id);
            }
            return ok;
        });
    }

    @GetMapping("/subscription-type/{id}")
    public ResponseEntity<AppSubscriptionType> findSubscriptionTypeById(@PathVariable("id") String id) {
        // The module's lookup result for the raw string id is handed directly to foundOptional.
        return foundOptional(() -> subscriptionModule.findSubscriptionTypeById(id));
    }

    @PutMapping("/subscription-type")
    public ResponseEntity<AppSubscriptionType> updateMessageDisposition(@RequestBody AppSubscriptionType value) {
        // Unlike addSubscriptionType, the response body is whatever updateSubscriptionType
        // returns.
        return updated(() -> subscriptionModule.updateSubscriptionType(value));
    }

    @PostMapping("/subscription-type/find")
    public ResponseEntity<List<AppSubscriptionType>> findSubscriptionTypeByQueryy(AppSubscriptionTypeQueryData query) {
        return foundList(() -> {
            return subscriptionModule.findSubscriptionsTypeByQuery(validateQuery(query,
                            AppSubscriptionTypeQueryData::new,
                            AppSubscriptionTypeQuery::new));
        });
    }

    @PostMapping("/subscription-type/share/email")
    public ResponseEntity<Boolean> sendEmails(@RequestBody EmailLinkData emailLinkData) {
        // The email list and link are read from the body before created runs, so these reads
        // happen outside the wrapped call.
        List<String> emailList = emailLinkData.getEmails();
        String link = emailLinkData.getUrl();
        return created(() -> {
            subscriptionModule.shareSubscriptionTypeFormByEmail(emailList, link);
            return true;
        });
    }
}
