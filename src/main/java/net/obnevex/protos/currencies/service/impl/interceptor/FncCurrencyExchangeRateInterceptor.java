/*
 * Derives the display name of a currency exchange rate each time one is added or updated. The
 * class annotation binds it to the Currencies module and the FncCurrencyExchangeRate type. The
 * method annotation limits it to the before-add and before-update phases. The value date and both
 * currencies are required, and the name joins the formatted date with the source and target
 * currency names using hyphens.
 */
package net.obnevex.protos.currencies.service.impl.interceptor;

import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import net.obnevex.nuts.util.NAssert;
import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.currencies.infra.entity.FncCurrencyExchangeRate;
import net.obnevex.protos.currencies.service.impl.entity.FncCurrencyExchangeRateService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@AppEntityInterceptor(module = "Currencies", types = FncCurrencyExchangeRate.class)
@Component
public class FncCurrencyExchangeRateInterceptor {
    @Autowired
    private FncCurrencyExchangeRateService currencyExchangeRateService;

    @AppEntityInterceptor(phases = {AppEntityInterceptorPhase.BEFORE_ADD, AppEntityInterceptorPhase.BEFORE_UPDATE})
    public void onBeforeAddOrUpdate(AppInterceptorEvent e) {
        FncCurrencyExchangeRate value = (FncCurrencyExchangeRate) e.getUserValue();
        // These checks come first because the name built below dereferences all three values.
        NAssert.requireNamedNonBlank(value.getValueDate(), "valueDate");
        NAssert.requireNamedNonBlank(value.getFromCurrency(), "from");
        NAssert.requireNamedNonBlank(value.getToCurrency(), "to");
        // The zone lets the formatter render date values that carry no zone, using the server's
        // default zone. The same rate can therefore get a different name on machines set to
        // different zones.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd-HH:mm").withZone(ZoneId.systemDefault());
        value.setName(formatter.format(value.getValueDate())
                + "-" + value.getFromCurrency().getName()
                + "-" + value.getToCurrency().getName());
    }
}
