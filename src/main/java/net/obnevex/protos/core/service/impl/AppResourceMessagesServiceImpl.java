/*
 * Looks up localized strings in the "messages" resource bundle family, caches one bundle per
 * locale, and can fill placeholders through AppResourceMessage. A blank locale falls back to the
 * current principal's connection locale, so the result depends on who is calling. The overloads
 * without a locale pass null down to that fallback.
 */
package net.obnevex.protos.core.service.impl;

import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.concurrent.ConcurrentHashMap;

import net.obnevex.nuts.text.NMsg;
import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppService;
import net.obnevex.protos.core.infra.model.AppResourceMessage;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.util.Locales;
import net.obnevex.protos.core.service.api.AppResourceMessagesService;
import net.obnevex.protos.core.service.api.security.AppSecurityService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@Component
@AppService(module = "Core")
public class AppResourceMessagesServiceImpl implements AppResourceMessagesService {

    private final Map<String, ResourceBundle> bundles = new ConcurrentHashMap<>();
    @Lazy
    @Autowired
    private AppSecurityService security;

    private ResourceBundle getResourceBundle(String locale) {
        if (NBlankable.isBlank(locale)) {
            locale = AppPrincipal.of().getConnexionInfo().getLocale();
        }
        Locale localeObj = Locales.of(locale);
        // The cache key is the Locale's toString, so two spellings that Locales.of maps to the
        // same Locale share one entry; a miss loads the bundle and stores it for later calls.
        ResourceBundle bundle = bundles.get(localeObj.toString());
        if (bundle == null) {
            bundle = ResourceBundle.getBundle("messages", localeObj);
            bundles.put(localeObj.toString(), bundle);
        }
        return bundle;
    }

    @Override
    public NOptional<String> get(String id, String locale) {
        try {
            // getBundle throws MissingResourceException when no bundle is found, and getString
            // throws it for an unknown key, so both cases end as an empty optional whose message
            // shows the id and the locale argument as it was passed, which is null from the
            // one-argument overload.
            return NOptional.of(getResourceBundle(locale).getString(id));
        } catch (MissingResourceException e) {
            return NOptional.ofEmpty(() -> NMsg.ofC("message not found : %s (locale %s)", id, locale));
        }
    }

    @Override
    public NOptional<String> get(String id) {
        return get(id, null);
    }

    @Override
    public NOptional<String> getFormatted(String id, String locale, Map<String, String> args) {
        // An empty lookup stays empty; only a found string is combined with args through
        // AppResourceMessage, and that object's toString is returned.
        return get(id, locale)
                .map(s -> new AppResourceMessage(s,args).toString());
    }

    public NOptional<String> getFormatted(String id, Map<String, String> args) {
        return getFormatted(id, null, args);
    }
}
