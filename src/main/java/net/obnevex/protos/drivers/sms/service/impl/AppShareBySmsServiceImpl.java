/*
 * Sends shared content as SMS messages. shareContent accepts only the "sms" medium type and
 * returns a runnable with score 10 that calls shareAsync. Sending first builds a config map,
 * either from the content's custom config or from static properties merged with stored settings.
 * It then picks a provider from the config's mediumProvider key and sends each body part, prefixed
 * by the subject, to every phone number in the to, cc and bcc lists. Named configs are listed in
 * the "Share"/"sms.names" setting, and each one's map is stored under "sms.item." plus the
 * normalized name.
 */
package net.obnevex.protos.drivers.sms.service.impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import net.obnevex.nuts.concurrent.NScoredRunnable;
import net.obnevex.nuts.io.NInputContentProvider;
import net.obnevex.nuts.io.NInputSource;
import net.obnevex.nuts.text.NMsg;
import net.obnevex.nuts.util.NAssert;
import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NMaps;
import net.obnevex.nuts.util.NNameFormat;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.nuts.util.NStringMap;
import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.core.infra.App;
import net.obnevex.protos.core.infra.model.AppResourceMessage;
import net.obnevex.protos.core.infra.model.AppTraceData;
import net.obnevex.protos.core.infra.model.AppTraceSeverity;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.service.api.AppCoreTraceService;
import net.obnevex.protos.core.service.api.AppSettingsService;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.drivers.sms.service.impl.providers.WinSms_SmsProvider;
import net.obnevex.protos.extensions.share.infra.AppContent;
import net.obnevex.protos.extensions.share.infra.AppContentContact;
import net.obnevex.protos.extensions.share.service.spi.AppShareContentSPI;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.core.env.Environment;
import org.springframework.scheduling.annotation.Async;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.stereotype.Component;

@Component
@EnableAsync
@Slf4j
public class AppShareBySmsServiceImpl implements AppShareContentSPI {

    @Lazy
    @Autowired
    private AppCoreTraceService appCoreTraceComponent;
    @Lazy
    @Autowired
    private AppSettingsService settingsService;
    @Autowired
    private App app;
    @Autowired
    private Environment environment;


    /**
     * Splits the stored value on semicolons, commas or spaces and drops empty pieces, so "a, b;c"
     * yields {a, b, c}. A missing setting yields an empty set.
     */
    public Set<String> findSmsConfigIds() {
        String smsNames = settingsService.findConfigValue("Share", "sms.names", String.class);
        if (smsNames == null) {
            smsNames = "";
        }
        return Arrays.stream(smsNames.split("[;, ]"))
                .filter(x -> !x.isEmpty())
                .collect(Collectors.toSet());
    }

    /**
     * Returns true only when the normalized id was absent and has now been added. The whole list
     * is rewritten comma-joined in set iteration order, so earlier semicolon or space separators
     * become commas.
     */
    public boolean findOrCreateSmsConfigId(String smsId) {
        String uniformId = uniformId(smsId);
        Set<String> old = findSmsConfigIds();
        if (!old.contains(uniformId)) {
            old.add(uniformId);
            settingsService.updateConfigValue("Share", "sms.names", String.join(",", old));
            return true;
        }
        return false;
    }

    /**
     * A null or blank id becomes "default". Otherwise the id is stripped and formatted with
     * NNameFormat.LOWER_SNAKE_CASE, so saves and lookups of the same name use the same key.
     */
    private String uniformId(String did) {
        return NNameFormat.LOWER_SNAKE_CASE
                .format(NStringUtils.strip(NStringUtils.firstNonBlank(did, "default")));
    }

    /**
     * The medium type is compared case-insensitively. Any other type, including null, gets an
     * invalid runnable that carries a missing-value message.
     */
    @Override
    public NScoredRunnable shareContent(AppContent content) {
        if ("sms".equalsIgnoreCase(content.getMediumType())) {
            // Exceptions raised while sending are caught inside shareAsync, so running this
            // runnable does not report send failures to its caller.
            return NScoredRunnable.of(10, () -> shareAsync(content));
        }
        return NScoredRunnable.ofInvalid(() -> NMsg.ofMissingValue("Share of Type " + content.getMediumType()));
    }

    /**
     * Parses "sms.names" with the same separators and empty-piece filtering as findSmsConfigIds.
     */
    public Set<String> findSmsConfigNames() {
        String sms = settingsService.findConfigValue("Share", "sms.names", String.class);
        return Arrays.stream((sms == null ? "" : sms).split("[;, ]"))
                .filter(x -> !x.isEmpty())
                .collect(Collectors.toSet());
    }

    /**
     * A null map is stored as an empty map. The name is registered in sms.names before its map is
     * written under the normalized key.
     */
    private void saveSmsConfig(String name, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        findOrCreateSmsConfigId(name);
        String formattedName = uniformId(name);
        settingsService.updateConfigValue("Share", "sms.item." + formattedName, map);
    }

    /**
     * Reads the map written by saveSmsConfig. A missing entry gives a new empty map, so
     * loadSmsConfig can merge it without a null check.
     */
    private Map<String, String> loadDbSmsConfig(String name) {
        Map<String, String> sms = settingsService.findConfigValue("Share", "sms.item." + uniformId(name), Map.class);
        if (sms == null) {
            sms = new HashMap<>();
        }
        return sms;
    }

    /**
     * Later putAll calls win, so entries under the name-specific prefix override those under the
     * general prefix. Placeholders in the values are resolved.
     */
    private Map<String, String> loadStaticSmsConfig(String name) {
        String validName = uniformId(name);
        Map<String, String> stringObjectMap = app.loadSourcePropertiesAsStrings();
        // Wraps the flat properties with '.' as the key separator, so toMap can select all keys
        // under a dotted prefix.
        NStringMap<String> m = NStringMap.of(stringObjectMap, '.');
        Map<String, String> staticConfig = new HashMap<>();
        staticConfig.putAll(m.toMap("protos.sms"));
        staticConfig.putAll(m.toMap("protos.sms." + validName));
        // Null values stay null. Other values go through the Spring Environment, which resolves
        // ${...} placeholders.
        staticConfig.replaceAll((k, v) -> v == null ? null : environment.resolvePlaceholders(v));
        return staticConfig;
    }


    /**
     * A custom config, when present and not empty, replaces the stored config entirely, and
     * entries with a null key or value are skipped. Otherwise database values override static
     * ones. In both cases a blank defaultEncoding falls back to UTF-8.
     */
    private Map<String, String> loadSmsConfig(AppContent content) {
        // Builds a new map so the content's custom config and the loaded maps are never modified.
        Map<String, String> smsProperties = new HashMap<>();
        if (content.getCustomMediumConfig() != null && !content.getCustomMediumConfig().isEmpty()) {
            for (Map.Entry<String, String> e : content.getCustomMediumConfig().entrySet()) {
                String k = e.getKey();
                String v = e.getValue();
                if (k != null && v != null) {
                    smsProperties.put(k, v);
                }
            }
        } else {
            String mediumName = content.getMediumName();
            smsProperties.putAll(loadStaticSmsConfig(mediumName));
            smsProperties.putAll(loadDbSmsConfig(mediumName));
        }
        if (NBlankable.isBlank(smsProperties.get("defaultEncoding"))) {
            smsProperties.put("defaultEncoding", "UTF-8");
        }
        return smsProperties;
    }

    private NOptional<SmsProvider> resolveSmsProvider(Map<String, String> smsProperties) {
        // A missing or blank mediumProvider fails here, before any message is sent.
        String mediumProvider = NAssert.requireNamedNonBlank(smsProperties.get("mediumProvider"), "mediumProvider");
        // Stripping and lower-casing let values such as " WinSms" match. Any other value falls
        // through to an empty optional named after the raw value.
        switch (NStringUtils.strip(mediumProvider).toLowerCase()) {
            case "winsms": {
                return NOptional.of(new WinSms_SmsProvider(smsProperties));
            }
        }
        return NOptional.ofNamedEmpty("mediumProvider " + mediumProvider);
    }

    @Async
    protected void shareAsync(AppContent content) {
        // Any Exception escaping the privileged run is turned into a trace and not rethrown. This
        // covers config loading, provider resolution and the first failed send. The trace has FINE
        // severity, module "Sms", and the exception's toString as the error.
        try {
            Sudo.runPrivileged(() -> {
                shareSync(content);
            });
        } catch (Exception e) {
            appCoreTraceComponent.addTrace(new AppTraceData()
                    .setUser(AppPrincipal.of().getUser())
                    .setModule("Sms")
                    .setAction("Sms")
                    .setSeverity(AppTraceSeverity.FINE)
                    .setMessage(new AppResourceMessage(
                            "Send Sms Failed : ${error}",
                            NMaps.of("error", e.toString())
                    ))
            );
        }
    }

    /**
     * The config and the provider are resolved once per share, before any message is built.
     */
    private void shareSync(AppContent content) {
        Map<String, String> smsConfig = loadSmsConfig(content);
        SmsProvider smsProvider = resolveSmsProvider(smsConfig).get();
        String subject = NStringUtils.strip(content.getSubject());
        // Each body part becomes its own SMS to every recipient. Two parts and three numbers give
        // six sends: all numbers get part one before any gets part two.
        for (NInputContentProvider nInputContentProvider : content.getBody()) {
            String txt = NStringUtils.strip(NInputSource.of(nInputContentProvider).readString());
            // A non-empty subject is prepended, so subject "Alert" and body "Server down" send
            // "Alert : Server down".
            if (subject.length() > 0) {
                txt = subject + " : " + txt;
            }
            // The to, cc and bcc lists are handled identically, and every recipient receives the
            // same text.
            for (AppContentContact c : content.getTo()) {
                String phoneNumber = c.getPhoneNumber();
                safeSendSms(phoneNumber, txt, smsProvider);
            }
            for (AppContentContact c : content.getCc()) {
                String phoneNumber = c.getPhoneNumber();
                safeSendSms(phoneNumber, txt, smsProvider);
            }
            for (AppContentContact c : content.getBcc()) {
                String phoneNumber = c.getPhoneNumber();
                safeSendSms(phoneNumber, txt, smsProvider);
            }
        }
    }

    /**
     * A contact field may hold several numbers separated by commas or semicolons, so "111,222;333"
     * sends three messages.
     */
    private void safeSendSms(String phoneNumber, String txt, SmsProvider smsProvider) {
        for (String to : NStringUtils.split(phoneNumber, ",;", true, true)) {
            try {
                smsProvider.sendSms(new SmsMessage(to, txt));
                log.info("sms sent to {} : {}...", to, txt);
            } catch (RuntimeException ex) {
                log.error("error sending sms to {} : {}... : {}", to, txt, ex.toString());
                log.error("error sending sms", ex);
                throw ex;
            }
        }
    }
}
