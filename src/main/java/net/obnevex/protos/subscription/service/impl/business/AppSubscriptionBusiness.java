/*
 * Runs the self-service subscription lifecycle on top of the users, security, settings and sharing
 * services. A request is checked and then packed into an encrypted link that is emailed to the
 * applicant; nothing is stored at that point. Confirming the link decrypts it and stores a
 * subscription record. For auto-validating types the record is also validated at once. Validation
 * creates the user account, sets or arms a password, sends the welcome emails, adds the group and
 * notifies interceptors, while rejection marks a pending record invalid and emails the applicant.
 * preValidateSubscription is shared by the request and validation paths, and the passphrase ties
 * link encryption to decryption.
 */
package net.obnevex.protos.subscription.service.impl.business;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import net.obnevex.nuts.io.NPath;
import net.obnevex.nuts.text.NMsg;
import net.obnevex.nuts.util.NMaps;
import net.obnevex.nuts.util.NNameFormat;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.util.JsonUtils;
import net.obnevex.protos.core.service.api.AppContext;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.core.service.api.AppSettingsService;
import net.obnevex.protos.core.service.api.security.AppPasswordValidator;
import net.obnevex.protos.core.service.api.security.AppSecurityService;
import net.obnevex.protos.core.service.api.security.AppSecurityUtils;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppWebUtils;
import net.obnevex.protos.core.service.impl.util.CypherTool;
import net.obnevex.protos.extensions.share.infra.AppEmailBuilder;
import net.obnevex.protos.extensions.share.service.api.AppShareModule;
import net.obnevex.protos.subscription.infra.entity.AppSubscription;
import net.obnevex.protos.subscription.infra.entity.AppSubscriptionType;
import net.obnevex.protos.subscription.infra.model.AppSubscriptionAndRedirect;
import net.obnevex.protos.subscription.infra.model.AppSubscriptionRequest;
import net.obnevex.protos.subscription.infra.model.AppSubscriptionUsernameStrategy;
import net.obnevex.protos.subscription.infra.query.AppSubscriptionTypeQuery;
import net.obnevex.protos.subscription.infra.ref.AppSubscriptionRef;
import net.obnevex.protos.subscription.service.api.AppSubscriptionInterceptor;
import net.obnevex.protos.subscription.service.impl.entity.AppSubscriptionService;
import net.obnevex.protos.subscription.service.impl.entity.AppSubscriptionTypeService;
import net.obnevex.protos.subscription.service.impl.model.AppSubscriptionRequestLink;
import net.obnevex.protos.users.infra.entity.AppUser;
import net.obnevex.protos.users.infra.entity.AppUserGroup;
import net.obnevex.protos.users.infra.query.AppUserQuery;
import net.obnevex.protos.users.service.api.AppUsersModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

import static net.obnevex.nuts.util.NAssert.requireNamedNonBlank;
import static net.obnevex.nuts.util.NBlankable.isBlank;

/**
 * Spring singleton that keeps no per-request state of its own; everything it changes lives behind
 * the injected services.
 */
@Service
@Slf4j
public class AppSubscriptionBusiness {
    @Autowired
    private AppEntityManager entityManager;
    /**
     * Supplies the web front-end URL used for redirects and for the links placed in emails.
     */
    @Autowired
    private AppCoreModule core;
    /**
     * Optional bean. Every method that emails logs an error and returns false when it is absent.
     */
    @Autowired(required = false)
    private AppShareModule shareModule;

    @Autowired
    private AppSubscriptionService subscriptionService;
    @Autowired
    private AppUsersModule usersModule;
    @Autowired
    private AppCoreModule coreModule;
    @Autowired
    private AppSettingsService settingsModule;
    /**
     * The same key encrypts the link in addSubscriptionRequest and decrypts it in
     * confirmSubscriptionEmail, so changing it makes every outstanding confirmation link
     * undecryptable.
     */
    @Value("${protos.security.passphrase}")
    private String passphrase;
    /**
     * Base URL of the confirmation link; the public confirm path is appended to it.
     */
    @Value("${protos.ws.url}")
    private String protosWsUrl;
    @Autowired
    AppSubscriptionEmailService subscriptionEmailService;

    @Autowired
    private AppSubscriptionTypeService subscriptionTypeService;

    /**
     * Stays null when no interceptor bean exists, which is why validateSubscription checks it
     * before looping.
     */
    @Autowired(required = false)
    private List<AppSubscriptionInterceptor> interceptors;

    @Autowired
    protected AppContext context;

    @Autowired
    protected AppSecurityService securityService;

    /**
     * Nothing is persisted here: the whole request travels inside the encrypted link. Returns
     * false only when no share module is present; invalid input throws IllegalArgumentException
     * instead.
     */
    public Boolean addSubscriptionRequest(AppSubscriptionRequest subscribe) {
        String subscriptionTypeNameOrId = subscribe.getSubscriptionType();
        // Transient record built only so preValidateSubscription can run its checks. It is never
        // saved, and the username that call returns is discarded here.
        AppSubscription preSubscription=new AppSubscription();
        // Accepts an id, a short name or a name, and throws when none of them matches.
        AppSubscriptionType subscriptionType = findOrErrorSubscriptionType(subscriptionTypeNameOrId);
        preSubscription.setSubscriptionType(subscriptionType.toRef());
        preSubscription.setChannel(subscribe.getChannel());
        preSubscription.setPassword(subscribe.getPassword());
        preSubscription.setPhoneNumber(subscribe.getPhoneNumber());
        preSubscription.setUsername(subscribe.getUsername());
        preSubscription.setFirstName(subscribe.getFirstName());
        preSubscription.setLastName(subscribe.getLastName());
        preSubscription.setEmailAddress(subscribe.getEmailAddress());
        this.preValidateSubscription(subscriptionType, preSubscription);

        AppSubscriptionRequestLink lnk=new AppSubscriptionRequestLink();
        // First name, last name, email and phone must be non-blank and fail here otherwise.
        // Username, password and channel are optional and become null when blank.
        lnk.setFn(requireNamedNonBlank(subscribe.getFirstName(),"first Name"));
        lnk.setLn(requireNamedNonBlank(subscribe.getLastName(),"last Name"));
        lnk.setMl(requireNamedNonBlank(subscribe.getEmailAddress(),"email address"));
        lnk.setPh(requireNamedNonBlank(subscribe.getPhoneNumber(),"phone number"));
        lnk.setU(NStringUtils.stripToNull(subscribe.getUsername()));
        lnk.setP(NStringUtils.stripToNull(subscribe.getPassword()));
        lnk.setCh(NStringUtils.stripToNull(subscribe.getChannel()));
        // The type is stored by id so confirmSubscriptionEmail can fetch it directly without
        // repeating the name lookup.
        lnk.setSt(subscriptionType.getId());
        // Refuses a request for an address that already belongs to a user, before any link is
        // built or sent.
        checkEmailAvailable(subscribe.getEmailAddress());
        // LinkedHashMap keeps the JSON keys in order, hash then tenant. The whole JSON object is
        // URL-encoded into the single t query parameter.
        Map<String,String> t = new LinkedHashMap<>();
        t.put("hash", CypherTool.ofB64Url(passphrase).encryptJsonifiedOf(lnk));
        // Records the current principal's tenant alongside the encrypted payload so the
        // confirmation can be tied to the same tenant.
        t.put("tenant", AppPrincipal.of().getTenant());
        String confirmationLink = protosWsUrl + "/public/subscription/confirm?t=" + AppWebUtils.urlEncode(JsonUtils.toJson(t));
        // Checked after the link is built, but nothing has been stored yet, so returning false
        // leaves no trace.
        if(shareModule==null){
            log.error("unable to send email \"{}\" to account {} : {}","Login Success","SubscriptionRequest","missing shareModule implementation");
            return false;
        }
        shareModule.sendEmail(new AppEmailBuilder()
                .setSubject("Confirmez votre adresse e-mail")
                .setTo(subscribe.getEmailAddress())
                .setVars(s->{
                    // Template placeholder resolver: it answers only firstName, email, phone and
                    // link, and yields null for any other name.
                    switch (s){
                        case "firstName":return subscribe.getFirstName();
                        case "email":return subscribe.getEmailAddress();
                        case "phone":return subscribe.getPhoneNumber();
                        case "link":return confirmationLink;
                    }
                    return null;
                })
                .setContent(
                        NPath.of("classpath:/net/obnevex/protos/subscription/service/impl/confirm-email-address-template.html",getClass().getClassLoader())
                )
        );
        return true;
    }

    /**
     * Acts only when valid is null or false, so a pending or previously rejected subscription can
     * be validated, while an already valid one returns false. The subscription and its type are
     * expected to exist, since get() is called on both lookups.
     */
    public boolean validateSubscription(AppSubscriptionRef id) {
        AppSubscription subscription = subscriptionService.findSubscriptionById(id.getId()).get();
        if (subscription.getValid() == null || !subscription.getValid()) {
            // The flag is set only in memory. It is persisted by the updateSubscription call after
            // the user branch, so a failure before that leaves the stored flag unchanged.
            subscription.setValid(true);
            AppSubscriptionType subscriptionType = subscriptionTypeService.findSubscriptionTypeById(subscription.getSubscriptionType().getId()).get();
            // Re-runs the request checks against the stored data and gets the preferred username
            // for the type's strategy.
            String preferredUserName = preValidateSubscription(subscriptionType, subscription);
            AppUser user;
            // A user is created only the first time. A subscription already linked to a user just
            // reloads that user and sends no emails.
            if(subscription.getUser()==null){
                // Bails out before creating the user or touching the stored subscription.
                if(shareModule==null){
                    log.error("unable to send email \"{}\" to account {} : {}","validateSubscription",id,"missing shareModule implementation");
                    return false;
                }
                // Appends a numeric suffix when the name is taken; for example, if "abc" exists
                // the account becomes "abc.2".
                String userName = resolveValidUserName(preferredUserName);
                user = new AppUser();
                // The resolved name serves as both the short name and the name.
                user.setShortName(userName);
                user.setFirstName(subscription.getFirstName());
                user.setLastName(subscription.getLastName());
                user.setPhoneNumber(subscription.getPhoneNumber());
                user.setEmailAddress(subscription.getEmailAddress());
                user.setName(userName);
                user.setLongName(AppSecurityUtils.getLongName(subscription.getFirstName(), subscription.getLastName()));
                user.setEnabled(true);

                // Second email check, which catches an account registered with the same address
                // between the request and this validation.
                checkEmailAvailable(subscription.getEmailAddress());

                // user is reassigned to the stored instance returned by addUser, so the later
                // toRef, getId and updateUser calls work on the persisted user.
                subscription.setUser(
                        (user = usersModule.addUser(user)).toRef()
                );
                Map<String, Object> vars=new HashMap<>();
                // With no password in the subscription, a password challenge is armed and its
                // token is put in vars for both emails. Otherwise the password is set right away
                // and no token exists.
                boolean requireCreatePassword = isBlank(subscription.getPassword());
                if(requireCreatePassword) {
                    vars.put("createPasswordFlag", true);
                    vars.put("createPasswordToken", securityService.armPasswordChallenge(user.toRef(), null, null, null).getToken());
                } else {
                    securityService.updatePassword(user.toRef(), subscription.getPassword());
                }
                // The channel is reformatted so it yields a flag named channel<Channel>Flag. A
                // blank channel adds no flag.
                String channel = NNameFormat.CLASS_NAME.format(NStringUtils.strip(subscription.getChannel()));
                if (!isBlank(channel)) {
                    vars.put("channel" + channel + "Flag", true);
                }
                if (subscriptionType.isAutoValidate()) {
                    vars.put("autoValidateFlag", true);
                }
                // When the type's redirect URL is blank, the front-end URL is used instead.
                if (subscriptionType.isRedirectWebOnSuccess()) {
                    vars.put("redirectWebFlag", true);
                    String redirectWebUrl=subscriptionType.getRedirectWebUrlOnSuccess();
                    if(isBlank(redirectWebUrl)){
                        redirectWebUrl=core.getProtosNgUrl();
                    }
                    vars.put("redirectWeb", redirectWebUrl);
                }

                // Two emails go out: the validation email built by subscriptionEmailService from
                // vars, and the confirm-account template sent directly through the share module.
                subscriptionEmailService.sendAccountValidationEmail(user,vars);
                // The lambda needs an effectively final copy, because user is assigned more than
                // once in this method.
                AppUser finalUser = user;
                shareModule.sendEmail(new AppEmailBuilder()
                        .setSubject("Votre compte a été validé")
                        .setTo(user.getEmailAddress())
                        .setVars(s->{
                            switch (s){
                                case "userFirstName":return finalUser.getFirstName();
                                // Builds the create-password link by substituting the URL-encoded
                                // map values into the $ placeholders. connect carries the type's
                                // redirect flag. token is null when the password was set directly.
                                case "createPasswordUrl":return NMsg.ofV("$protosNgUrl/#/public/users/create-password/$tenant/?id=$userId&token=$token&firstname=$firstName&connect="+subscriptionType.isRedirectWebOnSuccess(), NMaps.of(
                                        "protosNgUrl",core.getProtosNgUrl(),
                                        "tenant", AppWebUtils.urlEncode(AppPrincipal.of().getTenant()),
                                        "userId", AppWebUtils.urlEncode(finalUser.getId()),
                                        "token", AppWebUtils.urlEncode((String) vars.get("createPasswordToken")),
                                        "firstName", AppWebUtils.urlEncode(finalUser.getFirstName())
                                )).toString();
                                case "protosMainUrl":return core.getProtosNgUrl()+"/#";
                                case "accountName":return finalUser.getName();
                            }
                            // Names the switch does not answer, such as createPasswordFlag,
                            // autoValidateFlag or redirectWeb, fall back to vars.
                            if(vars!=null) {
                                return vars.get(s);
                            }
                            return null;
                        })
                        .setContent(
                                NPath.of("classpath:/net/obnevex/protos/subscription/service/impl/confirm-account-template.html",getClass().getClassLoader())
                        )
                );
                // The user is marked as welcomed only after both emails were handed off.
                user.setWelcomeSent(true);
                usersModule.updateUser(user);
            }else{
                user=usersModule.findUserById(subscription.getUser().getId()).get();
            }
            // Persists valid=true together with the link to the user created or reloaded above.
            subscriptionService.updateSubscription(subscription);

            // The group is found by its trimmed name and must exist, since get() is used. It is
            // added to the user on every successful validation.
            if(user!=null && !isBlank(subscriptionType.getUserGroupName())){
                String gn = subscriptionType.getUserGroupName().trim();
                AppUserGroup ug = usersModule.findUserGroupByName(gn).get();
                user.getGroups().add(ug.toRef());
                usersModule.updateUser(user);
            }
            // Interceptors run after the subscription is persisted, in list order. An exception
            // from one stops the rest and propagates.
            if(interceptors!=null) {
                for (AppSubscriptionInterceptor interceptor : interceptors) {
                    interceptor.onValidateSubscription(subscription);
                }
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * |= does not short-circuit, so every id is processed. The result is true if at least one
     * validation returned true, and an exception stops the loop and propagates.
     */
    public boolean validateSubscriptions(List<AppSubscriptionRef> ids) {
        boolean isUpdated = false;
        for (AppSubscriptionRef id : ids) {
            isUpdated |= validateSubscription(id);
        }
        return isUpdated;
    }

    /**
     * Only pending records (valid null) can be rejected; valid or already rejected ones return
     * false. The rejection is persisted before the share-module check, so without that module it
     * still stands but the method returns false.
     */
    public boolean rejectSubscription(AppSubscriptionRef id) {
        AppSubscription s = subscriptionService.findSubscriptionById(id.getId()).get();
        if (s.getValid() == null) {
            s.setValid(false);
            subscriptionService.updateSubscription(s);
            if(shareModule==null){
                log.error("unable to send email \"{}\" to account {} : {}","rejectSubscription",id,"missing shareModule implementation");
                return false;
            }
            shareModule.sendEmail(new AppEmailBuilder()
                    .setSubject("Votre demande a été refusée")
                    .setTo(s.getEmailAddress())
                    .setContent(
                            NPath.of("classpath:/net/obnevex/protos/subscription/service/impl/reject-email-template.html",getClass().getClassLoader())
                    )
                    .setVar("firstName", s::getFirstName)
            );
            return true;
        }
        return false;
    }


    /**
     * Rejects every id without short-circuiting and returns true when at least one was actually
     * rejected.
     */
    public boolean rejectSubscriptions(List<AppSubscriptionRef> ids) {
        boolean b=false;
        for (AppSubscriptionRef id : ids) {
            b |= rejectSubscription(id);
        }
        return b;
    }

    /**
     * Decrypts the encrypted payload with the passphrase. A payload that cannot be decrypted is
     * reported as SecurityException, with the original cause dropped.
     */
    public AppSubscriptionAndRedirect confirmSubscriptionEmail(String link) {
        requireNamedNonBlank(link,"subscription-link");



        String decryptedData=null;
        try {
            decryptedData = CypherTool.ofB64Url(passphrase).decryptString(link);
        }catch (Exception ex){
            throw new SecurityException("invalid subscription-link");
        }
        // A decrypted text that does not map onto the link fields is wrapped in a
        // RuntimeException.
        ObjectMapper mapper = JsonUtils.newObjectMapper();
        AppSubscriptionRequestLink requestLink=null;
        try {
            requestLink = mapper.readValue(decryptedData, AppSubscriptionRequestLink.class);
        } catch (JsonProcessingException e) {
            throw new RuntimeException(e);
        }

        // A fresh record is built from the link fields. Each call adds a new subscription, so
        // confirming the same link twice stores two records.
        AppSubscription subscription=new AppSubscription();
        subscription.setFirstName(requestLink.getFn());
        subscription.setLastName(requestLink.getLn());
        subscription.setEmailAddress(requestLink.getMl());
        subscription.setPhoneNumber(requestLink.getPh());
        subscription.setUsername(requestLink.getU());
        subscription.setPassword(requestLink.getP());
        subscription.setChannel(requestLink.getCh());
        AppSubscriptionType subscriptionType = subscriptionTypeService.findSubscriptionTypeById(requestLink.getSt()).get();

        subscription.setSubscriptionType(subscriptionType.toRef());
        // The record is stored before the hash is built so that getId and toRef are available to
        // the validation step below.
        subscriptionService.addSubscription(subscription);
        AppSubscriptionAndRedirect d = new AppSubscriptionAndRedirect();
        d.setSubscription(subscription);
        // The user is normally still null here because the record was just created, so userId
        // starts as null. The map is then encoded with toJson64 into the t parameter of the
        // redirect.
        Map<String, String> t = new LinkedHashMap<>();
        t.put("firstName", subscription.getFirstName());
        t.put("lastName", subscription.getLastName());
        t.put("longName", subscription.getLongName());
        t.put("email", subscription.getEmailAddress());
        t.put("userId", subscription.getUser()==null?null:subscription.getUser().getId());
        t.put("tenant", AppPrincipal.of().getTenant());
        String hash = JsonUtils.toJson64(t);
        // A failed auto-validation is logged and turns into a redirect to the
        // invalid-email-address page instead of an exception. The stored subscription remains
        // pending.
        if (subscriptionType.isAutoValidate()) {
            try {
                this.validateSubscription(subscription.toRef());
            } catch (Exception ex) {
                log.error("unable to validate subscription {}", subscription.getId(), ex);
                d.setUrl(NMsg.ofV(
                        "$protosNgUrl/#/public/subscription/invalid-email-address?t=" + hash
                        , subscriptionEmailParams(subscription)
                ).toString());
                return d;
            }
            // Tested against the in-memory copy from the link. A password given at request time
            // means validation has already set it.
            boolean passwordAlreadyDefined = !isBlank(subscription.getPassword());
            if (!passwordAlreadyDefined) {
                // Reloaded because validateSubscription worked on its own copy; only the stored
                // record carries the user link it set.
                subscription = subscriptionService.findSubscriptionById(subscription.getId()).get();
                t.put("userId", subscription.getUser()==null?null:subscription.getUser().getId());
                // Uses the token of the retype-password challenge that was armed during
                // validation, and re-encodes t with userId and token added.
                t.put("token", subscription.getUser()==null?null:securityService.findAuthenticator(subscription.getUser()).get().getRetypePassword().getToken());
                hash = JsonUtils.toJson64(t);
                d.setUrl(NMsg.ofV(
                        "$protosNgUrl/#/public/subscription/create-password?t=" + hash
                        , subscriptionEmailParams(subscription)
                ).toString());
            } else {
                // A custom redirect URL gets no t parameter, but it still goes through NMsg.ofV,
                // so it can use the $protosNgUrl, $firstName, $email, $userId and $tenant
                // placeholders.
                if (subscriptionType.isRedirectWebOnSuccess()) {
                    String url = subscriptionType.getRedirectWebUrlOnSuccess();
                    if (isBlank(url)) {
                        url = "$protosNgUrl/#/public/subscription/valid-email-address?t=" + hash;
                    }
                    d.setUrl(NMsg.ofV(url
                            , subscriptionEmailParams(subscription)
                    ).toString());

                } else {
                    d.setUrl(NMsg.ofV(
                            "$protosNgUrl/#/public/subscription/valid-email-address?t=" + hash
                            , subscriptionEmailParams(subscription)
                    ).toString());
                }
            }
        } else {
            // Without auto-validation the record stays pending until validateSubscription or
            // rejectSubscription is called on it.
            d.setUrl(NMsg.ofV(
                    "$protosNgUrl/#/public/subscription/confirm-email-address?t=" + hash
                    , subscriptionEmailParams(subscription)
            ).toString());
        }
        return d;
    }

    /**
     * Returns the same instance that was passed in, after the service has stored it.
     */
    public AppSubscriptionType addSubscriptionType(AppSubscriptionType value) {
        subscriptionTypeService.addSubscriptionType(value);
        return value;
    }

    /**
     * Only the name changes, and the type must exist because get() is called unchecked.
     */
    public AppSubscriptionType updateSubscriptionType(String id, String subscriptionTypeName) {
        //find the subscription type with the provided Id
        NOptional<AppSubscriptionType> existingSubscriptionType = subscriptionTypeService.findSubscriptionTypeById(id);
        AppSubscriptionType subscriptionType = existingSubscriptionType.get();
        //update some fields
        subscriptionType.setName(subscriptionTypeName);
        //update in db
        subscriptionTypeService.updateSubscriptionType(subscriptionType);
        return subscriptionType;
    }

    /**
     * Always returns true; any failure surfaces as an exception from the service.
     */
    public Boolean removeSubscriptionType(String id) {
        subscriptionTypeService.removeSubscriptionsType(id);
        return true;
    }

    public Boolean removeSubscription(String id) {
        subscriptionService.removeSubscriptions(id);
        return true;
    }

    /**
     * Delegates to the users module, which applies the given remove strategy.
     */
    public Boolean removeUsers(String id, RemoveStrategy removeStrategy) {
        usersModule.removeUser(id,removeStrategy);
        return true;
    }


    /**
     * Sends one email per address, in list order. A null or empty list throws
     * IllegalArgumentException.
     */
    public boolean shareSubscriptionTypeFormByEmail(List<String> emailList, String link) {
        if (emailList != null && !emailList.isEmpty()) {
            for (String email : emailList) {
                subscriptionEmailService.sendEmailToSubscriptionType(email, link);
            }
            return true;
        } else {
            throw new IllegalArgumentException("La liste d'emails est vide.");
        }
    }

    /**
     * The lookup order is id, then short name, then name. When a query matches several types, the
     * first one returned wins.
     */
    private AppSubscriptionType findOrErrorSubscriptionType(String idOrShortCode) {
        AppSubscriptionType a = subscriptionTypeService.findSubscriptionTypeById(idOrShortCode).orNull();
        if (a != null) {
            return a;
        }
        a = subscriptionTypeService.findSubscriptionsTypeByQuery(
                new AppSubscriptionTypeQuery().whereShortName().is(idOrShortCode)
        ).stream().findFirst().orElse(null);
        if (a != null) {
            return a;
        }
        a = subscriptionTypeService.findSubscriptionsTypeByQuery(
                new AppSubscriptionTypeQuery().whereName().is(idOrShortCode)
        ).stream().findFirst().orElse(null);
        if (a != null) {
            return a;
        }
        throw new IllegalArgumentException("subscription type not found " + idOrShortCode);
    }

    /**
     * Throws when any user already has this exact address. The address is passed as given, with no
     * normalization in this method.
     */
    private void checkEmailAvailable(String emailAddress){
        List<AppUser> oldUsersWithTheSameEmailAddress = usersModule.findUsersByQuery(new AppUserQuery().whereEmailAddress().is(emailAddress));
        if (!oldUsersWithTheSameEmailAddress.isEmpty()) {
            throw new IllegalArgumentException("Email already registered : " + emailAddress);
        }
    }

    /**
     * Returns the preferred username for the type's strategy and throws IllegalArgumentException
     * at the first failed check. The order is email, first name, last name, phone, password,
     * channel, then username.
     */
    public String preValidateSubscription(AppSubscriptionType subscriptionType, AppSubscription subscription) {
        if (!AppSecurityUtils.isValidEmail(subscription.getEmailAddress())) {
            throw new IllegalArgumentException("invalid email " + subscription.getEmailAddress());
        }
        if (!AppSecurityUtils.isValidFirstName(subscription.getFirstName())) {
            throw new IllegalArgumentException("invalid firstName " + subscription.getFirstName());
        }
        if (!AppSecurityUtils.isValidLastName(subscription.getLastName())) {
            throw new IllegalArgumentException("invalid lastName " + subscription.getLastName());
        }
        // A type with no strategy behaves as CUSTOM.
        AppSubscriptionUsernameStrategy userNameStrategy = subscriptionType.getUserNameStrategy();
        if (userNameStrategy == null) {
            userNameStrategy = AppSubscriptionUsernameStrategy.CUSTOM;
        }
        // Reduces to (phone required or strategy PHONE) and phone invalid. For example,
        // phoneRequired=false with strategy EMAIL skips the phone check entirely, while strategy
        // PHONE always checks it.
        if (!(!subscriptionType.isPhoneRequired() && (userNameStrategy != AppSubscriptionUsernameStrategy.PHONE)) && !AppSecurityUtils.isValidPhone(subscription.getPhoneNumber())) {
            throw new IllegalArgumentException("invalid phone number " + subscription.getPhoneNumber());
        }
        // An early password must be non-blank. It is also checked by the
        // Subscription/PasswordValidator setting when one is configured.
        if (subscriptionType.isEarlyPassword()) {
            if (isBlank(subscription.getPassword())) {
                throw new IllegalArgumentException("missing password");
            }
            AppPasswordValidator passwordValidator = settingsModule.findConfigValue("Subscription", "PasswordValidator", AppPasswordValidator.class);
            if (passwordValidator != null) {
                passwordValidator.validatePassword(subscription.getPassword());
            }
        }
        // Channels are compared in kebab-case form on both sides; a null channel becomes empty.
        String channel = subscription.getChannel() == null ? "" : NNameFormat.KEBAB_CASE.format(subscription.getChannel());
        String[] acceptableChannels = subscriptionType.getAcceptableChannels();
        Set<String> acceptableChannelsSet;
        if (acceptableChannels != null) {
            acceptableChannelsSet = Arrays.stream(acceptableChannels).map(x -> x == null ? "" : NNameFormat.KEBAB_CASE.format(x)).filter(x -> !x.isEmpty())
                    .collect(Collectors.toSet());
        } else {
            acceptableChannelsSet = new HashSet<>();
        }

        // A channel is refused only when one is given, the type lists acceptable channels, and the
        // channel is not among them. An empty or missing list accepts any channel.
        if (!channel.isEmpty() && !acceptableChannelsSet.isEmpty() && !acceptableChannelsSet.contains(channel)) {
            throw new IllegalArgumentException(NMsg.ofC("channel %s is not supported", subscription.getChannel()).toString());
        }
        String userName = subscription.getUsername();
        switch (userNameStrategy) {
            case EMAIL: {
                if (!AppSecurityUtils.isValidEmail(subscription.getEmailAddress())) {
                    throw new IllegalArgumentException("invalid email " + subscription.getEmailAddress());
                }
                // The email strategy derives the username from the normalized email; a blank
                // result is treated as an invalid email.
                String un = AppSecurityUtils.normalizeUsernameAsEmail(subscription.getEmailAddress());
                if (isBlank(un)) {
                    throw new IllegalArgumentException("invalid email " + subscription.getEmailAddress());
                }
                userName = un;
                break;
            }
            case PHONE: {
                if (!AppSecurityUtils.isValidPhone(subscription.getPhoneNumber())) {
                    throw new IllegalArgumentException("invalid phone number " + subscription.getPhoneNumber());
                }
                // The phone strategy derives the username from the normalized phone number; a
                // blank result is treated as an invalid phone.
                String un = AppSecurityUtils.normalizeUsernameAsPhoneNumber(subscription.getPhoneNumber());
                if (isBlank(un)) {
                    throw new IllegalArgumentException("invalid phone number " + subscription.getPhoneNumber());
                }
                userName = un;
                break;
            }
            case USER_DEFINED: {
                // With early usernames, the supplied name is trimmed, normalized and already
                // suffixed to a free name here. Otherwise the name is derived from first and last
                // name, as with CUSTOM.
                if (subscriptionType.isEarlyUsername()) {
                    if (isBlank(userName)) {
                        throw new IllegalArgumentException("missing user name");
                    }
                    if (isBlank(userName)) {
                        throw new IllegalArgumentException("invalid userName " + userName);
                    }
                    userName = resolveValidUserName(AppSecurityUtils.normalizeUsername(userName.trim()));
                } else {
                    String un = AppSecurityUtils.normalizeUsername(subscription.getFirstName(), subscription.getLastName());
                    if (isBlank(un)) {
                        throw new IllegalArgumentException("invalid firstname and last name " + subscription.getFirstName() + " / " + subscription.getLastName());
                    }
                    userName = un;
                }
                break;
            }
            case CUSTOM: {
                // Derived from first and last name; a blank normalization result means neither
                // name produced usable characters.
                String un = AppSecurityUtils.normalizeUsername(subscription.getFirstName(), subscription.getLastName());
                if (isBlank(un)) {
                    throw new IllegalArgumentException("invalid firstname and last name " + subscription.getFirstName() + " / " + subscription.getLastName());
                }
                userName = un;
                break;
            }
        }
        return userName;
    }

    /**
     * Substitution values for the redirect URLs. First name and email are URL-encoded, while
     * userId and tenant are inserted as they are, and userId is null when no user is linked.
     */
    private Map<String, String> subscriptionEmailParams(AppSubscription subscription) {
        return NMaps.of(
                "protosNgUrl", core.getProtosNgUrl(),
                "firstName", AppWebUtils.urlEncode(subscription.getFirstName()),
                "email", AppWebUtils.urlEncode(subscription.getEmailAddress()),
                        "userId", subscription.getUser()==null?null:subscription.getUser().getId(),
                        "tenant", AppPrincipal.of().getTenant()
                );
    }

    /**
     * Tries the bare name first, then name.2, name.3 and so on, with one user lookup per try. It
     * loops until a name is free, and the first candidate never gets a ".1" suffix.
     */
    private String resolveValidUserName(String userName){
        String cLogin;
        int index = 1;
        //append a numeric suffix until the name is not taken
        while (true) {
            cLogin = userName + ((index == 1) ? "" : ("." + index));
            AppUser appUser = usersModule.findUserByName(cLogin).orNull();
            if(appUser==null){
                break;
            }
            index++;
        }
        return cLogin;
    }
}
