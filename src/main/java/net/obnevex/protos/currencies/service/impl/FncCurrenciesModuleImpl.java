package net.obnevex.protos.currencies.service.impl;

import lombok.Generated;

import net.obnevex.protos.core.infra.decorator.AppModule;
import net.obnevex.protos.core.infra.decorator.PulledUp;
import net.obnevex.protos.core.infra.model.AppModuleType;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.currencies.infra.query.FncCurrencyQuery;
import net.obnevex.protos.currencies.service.api.FncCurrenciesModule;
import net.obnevex.protos.currencies.service.impl.business.FncCurrencyBusiness;
import net.obnevex.protos.currencies.service.impl.entity.FncCurrenciesConfigModuleService;
import net.obnevex.protos.currencies.service.impl.entity.FncCurrencyExchangeRateService;
import net.obnevex.protos.currencies.service.impl.entity.FncCurrencyService;
import net.obnevex.protos.currencies.service.impl.entity.FncCurrencyTypeService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@AppModule(name = "Currencies",moduleType = AppModuleType.UNIT)
@PulledUp
public class FncCurrenciesModuleImpl implements FncCurrenciesModule {

    @Autowired
    private FncCurrencyService currencyService;
    @Autowired
    private FncCurrencyTypeService currencyTypeService;
    @Autowired
    private FncCurrencyExchangeRateService currencyExchangeRateService;

    @Autowired
    private FncCurrencyBusiness currencyBusiness;

    @Autowired
    private FncCurrenciesConfigModuleService configService;

    @Override
    @Generated
    public net.obnevex.protos.currencies.infra.entity.FncCurrency addCurrency(final net.obnevex.protos.currencies.infra.entity.FncCurrency value)  {
       return currencyService.addCurrency(value);
    }

    @Generated
    public net.obnevex.protos.currencies.infra.entity.FncCurrency updateCurrency(final net.obnevex.protos.currencies.infra.entity.FncCurrency value)  {
       return currencyService.updateCurrency(value);
    }

    @Generated
    public  boolean removeCurrency(final String id, final RemoveStrategy removeStrategy)  {
        return currencyService.removeCurrency(id, removeStrategy);
    }

    @Generated
    public  java.util.Map<String,Boolean> removeCurrencies(final String[] ids)  {
        return currencyService.removeCurrencies(ids);
    }

    @Generated
    public  net.obnevex.nuts.util.NOptional<net.obnevex.protos.currencies.infra.ref.FncCurrencyRef> findCurrencyRefByName(final String name)  {
        return currencyService.findCurrencyRefByName(name);
    }

    @Generated
    public  net.obnevex.nuts.util.NOptional<net.obnevex.protos.currencies.infra.ref.FncCurrencyRef> findCurrencyRefById(final String id)  {
        return currencyService.findCurrencyRefById(id);
    }

    @Generated
    public  net.obnevex.nuts.util.NOptional<net.obnevex.protos.currencies.infra.entity.FncCurrency> findCurrencyById(final String id)  {
        return currencyService.findCurrencyById(id);
    }

    @Generated
    public  net.obnevex.nuts.util.NOptional<net.obnevex.protos.currencies.infra.entity.FncCurrency> findCurrencyByRef(final net.obnevex.protos.currencies.infra.ref.FncCurrencyRef ref)  {
        return currencyService.findCurrencyByRef(ref);
    }

    @Generated
    public  net.obnevex.nuts.util.NOptional<net.obnevex.protos.currencies.infra.entity.FncCurrency> findCurrencyByName(final String name)  {
        return currencyService.findCurrencyByName(name);
    }

    @Generated
    public  java.util.List<net.obnevex.protos.currencies.infra.ref.FncCurrencyRef> findCurrencyRefsByQuery(final net.obnevex.protos.currencies.infra.query.FncCurrencyQuery query)  {
        return currencyService.findCurrencyRefsByQuery(query);
    }

    @Override
    @Generated
    public  java.util.List<net.obnevex.protos.currencies.infra.entity.FncCurrency> findCurrenciesByQuery(final net.obnevex.protos.currencies.infra.query.FncCurrencyQuery query)  {
        return currencyService.findCurrenciesByQuery(query);
    }

    @Generated
    public  net.obnevex.protos.core.infra.util.AppPaginated<net.obnevex.protos.currencies.infra.entity.FncCurrency> findPaginatedCurrenciesByQuery(final net.obnevex.protos.currencies.infra.query.FncCurrencyQuery query)  {
        return currencyService.findPaginatedCurrenciesByQuery(query);
    }

    @Override
    @Generated
    public boolean isEmptyCurrenciesByQuery(final FncCurrencyQuery query)  {
        return currencyService.isEmptyCurrenciesByQuery(query);
    }

    @Generated
    public boolean existsCurrenciesByQuery(final FncCurrencyQuery query)  {
        return currencyService.existsCurrenciesByQuery(query);
    }

    @Generated
    public long countCurrenciesByQuery(final FncCurrencyQuery query)  {
        return currencyService.countCurrenciesByQuery(query);
    }

    @Override
    @Generated
    public net.obnevex.nuts.util.NCreated<net.obnevex.protos.currencies.infra.entity.FncCurrency> findOrCreateCurrency(final java.lang.String idOrName, final net.obnevex.protos.currencies.infra.ref.FncCurrencyTypeRef currencyType)  {
       return currencyService.findOrCreateCurrency(idOrName, currencyType);
    }

    @Override
    @Generated
    public net.obnevex.protos.currencies.infra.entity.FncCurrencyType addCurrencyType(final net.obnevex.protos.currencies.infra.entity.FncCurrencyType value)  {
       return currencyTypeService.addCurrencyType(value);
    }

    @Generated
    public net.obnevex.protos.currencies.infra.entity.FncCurrencyType updateCurrencyType(final net.obnevex.protos.currencies.infra.entity.FncCurrencyType value)  {
       return currencyTypeService.updateCurrencyType(value);
    }

    @Generated
    public  boolean removeCurrencyType(final String id, final RemoveStrategy removeStrategy)  {
        return currencyTypeService.removeCurrencyType(id, removeStrategy);
    }

    @Generated
    public  java.util.Map<String,Boolean> removeCurrencyTypes(final String[] ids)  {
        return currencyTypeService.removeCurrencyTypes(ids);
    }

    @Generated
    public  net.obnevex.nuts.util.NOptional<net.obnevex.protos.currencies.infra.ref.FncCurrencyTypeRef> findCurrencyTypeRefByName(final String name)  {
        return currencyTypeService.findCurrencyTypeRefByName(name);
    }

    @Generated
    public  net.obnevex.nuts.util.NOptional<net.obnevex.protos.currencies.infra.ref.FncCurrencyTypeRef> findCurrencyTypeRefById(final String id)  {
        return currencyTypeService.findCurrencyTypeRefById(id);
    }

    @Generated
    public  net.obnevex.nuts.util.NOptional<net.obnevex.protos.currencies.infra.entity.FncCurrencyType> findCurrencyTypeById(final String id)  {
        return currencyTypeService.findCurrencyTypeById(id);
    }

    @Generated
    public  net.obnevex.nuts.util.NOptional<net.obnevex.protos.currencies.infra.entity.FncCurrencyType> findCurrencyTypeByRef(final net.obnevex.protos.currencies.infra.ref.FncCurrencyTypeRef ref)  {
        return currencyTypeService.findCurrencyTypeByRef(ref);
    }

    @Generated
    public  net.obnevex.nuts.util.NOptional<net.obnevex.protos.currencies.infra.entity.FncCurrencyType> findCurrencyTypeByName(final String name)  {
        return currencyTypeService.findCurrencyTypeByName(name);
    }

    @Generated
    public  java.util.List<net.obnevex.protos.currencies.infra.ref.FncCurrencyTypeRef> findCurrencyTypeRefsByQuery(final net.obnevex.protos.currencies.infra.query.FncCurrencyTypeQuery query)  {
        return currencyTypeService.findCurrencyTypeRefsByQuery(query);
    }

    @Override
    @Generated
    public  java.util.List<net.obnevex.protos.currencies.infra.entity.FncCurrencyType> findCurrencyTypesByQuery(final net.obnevex.protos.currencies.infra.query.FncCurrencyTypeQuery query)  {
        return currencyTypeService.findCurrencyTypesByQuery(query);
    }

    @Generated
    public  net.obnevex.protos.core.infra.util.AppPaginated<net.obnevex.protos.currencies.infra.entity.FncCurrencyType> findPaginatedCurrencyTypesByQuery(final net.obnevex.protos.currencies.infra.query.FncCurrencyTypeQuery query)  {
        return currencyTypeService.findPaginatedCurrencyTypesByQuery(query);
    }

    @Override
    @Generated
    public net.obnevex.nuts.util.NCreated<net.obnevex.protos.currencies.infra.entity.FncCurrencyType> findOrCreateCurrencyType(final java.lang.String idOrName)  {
       return currencyTypeService.findOrCreateCurrencyType(idOrName);
    }

    @Generated
    public net.obnevex.protos.currencies.infra.entity.FncCurrencyExchangeRate addCurrencyExchangeRate(final net.obnevex.protos.currencies.infra.entity.FncCurrencyExchangeRate value)  {
       return currencyExchangeRateService.addCurrencyExchangeRate(value);
    }

    @Generated
    public net.obnevex.protos.currencies.infra.entity.FncCurrencyExchangeRate updateCurrencyExchangeRate(final net.obnevex.protos.currencies.infra.entity.FncCurrencyExchangeRate value)  {
       return currencyExchangeRateService.updateCurrencyExchangeRate(value);
    }

    @Generated
    public  boolean removeCurrencyExchangeRate(final String id, final RemoveStrategy removeStrategy)  {
        return currencyExchangeRateService.removeCurrencyExchangeRate(id, removeStrategy);
    }

    @Generated
    public  java.util.Map<String,Boolean> removeCurrencyExchangeRates(final String[] ids)  {
        return currencyExchangeRateService.removeCurrencyExchangeRates(ids);
    }

    @Generated
    public  net.obnevex.nuts.util.NOptional<net.obnevex.protos.currencies.infra.ref.FncCurrencyExchangeRateRef> findCurrencyExchangeRateRefByName(final String name)  {
        return currencyExchangeRateService.findCurrencyExchangeRateRefByName(name);
    }

    @Generated
    public  net.obnevex.nuts.util.NOptional<net.obnevex.protos.currencies.infra.ref.FncCurrencyExchangeRateRef> findCurrencyExchangeRateRefById(final String id)  {
        return currencyExchangeRateService.findCurrencyExchangeRateRefById(id);
    }

    @Generated
    public  net.obnevex.nuts.util.NOptional<net.obnevex.protos.currencies.infra.entity.FncCurrencyExchangeRate> findCurrencyExchangeRateById(final String id)  {
        return currencyExchangeRateService.findCurrencyExchangeRateById(id);
    }

    @Generated
    public  net.obnevex.nuts.util.NOptional<net.obnevex.protos.currencies.infra.entity.FncCurrencyExchangeRate> findCurrencyExchangeRateByRef(final net.obnevex.protos.currencies.infra.ref.FncCurrencyExchangeRateRef ref)  {
        return currencyExchangeRateService.findCurrencyExchangeRateByRef(ref);
    }

    @Generated
    public  net.obnevex.nuts.util.NOptional<net.obnevex.protos.currencies.infra.entity.FncCurrencyExchangeRate> findCurrencyExchangeRateByName(final String name)  {
        return currencyExchangeRateService.findCurrencyExchangeRateByName(name);
    }

    @Generated
    public  java.util.List<net.obnevex.protos.currencies.infra.ref.FncCurrencyExchangeRateRef> findCurrencyExchangeRateRefsByQuery(final net.obnevex.protos.currencies.infra.query.FncCurrencyExchangeRateQuery query)  {
        return currencyExchangeRateService.findCurrencyExchangeRateRefsByQuery(query);
    }

    @Generated
    public  java.util.List<net.obnevex.protos.currencies.infra.entity.FncCurrencyExchangeRate> findCurrencyExchangeRatesByQuery(final net.obnevex.protos.currencies.infra.query.FncCurrencyExchangeRateQuery query)  {
        return currencyExchangeRateService.findCurrencyExchangeRatesByQuery(query);
    }

    @Generated
    public  net.obnevex.protos.core.infra.util.AppPaginated<net.obnevex.protos.currencies.infra.entity.FncCurrencyExchangeRate> findPaginatedCurrencyExchangeRatesByQuery(final net.obnevex.protos.currencies.infra.query.FncCurrencyExchangeRateQuery query)  {
        return currencyExchangeRateService.findPaginatedCurrencyExchangeRatesByQuery(query);
    }

    @Generated
    public  java.math.BigDecimal findExchangeRateValue(final net.obnevex.protos.currencies.infra.model.FncCurrencyExchangeRequest request)  {
        return currencyBusiness.findExchangeRateValue(request);
    }

    @Generated
    public  net.obnevex.protos.currencies.infra.entity.FncCurrency findBaseCurrency()  {
        return currencyBusiness.findBaseCurrency();
    }

    @Generated
    public  net.obnevex.protos.currencies.infra.entity.FncCurrencyExchangeRate findExchangeRateByValueDate(final net.obnevex.protos.currencies.infra.model.FncCurrencyExchangeRequest request)  {
        return currencyBusiness.findExchangeRateByValueDate(request);
    }

    @Generated
    public  java.math.BigDecimal convertToBase(final java.math.BigDecimal value, final net.obnevex.protos.currencies.infra.ref.FncCurrencyRef currency, final java.time.Instant valueDate)  {
        return currencyBusiness.convertToBase(value, currency, valueDate);
    }

    @Generated
    public  java.math.BigDecimal convertFromBase(final java.math.BigDecimal value, final net.obnevex.protos.currencies.infra.ref.FncCurrencyRef currency, final java.time.Instant valueDate)  {
        return currencyBusiness.convertFromBase(value, currency, valueDate);
    }

    @Generated
    public net.obnevex.protos.currencies.infra.model.FncCurrenciesConfigModel updateModuleConfig(final net.obnevex.protos.currencies.infra.model.FncCurrenciesConfigModel value) 
    {
       return configService.updateModuleConfig(value);
     }

    @Generated
    public net.obnevex.protos.currencies.infra.model.FncCurrenciesConfigModel findModuleConfig() 
    {
        return configService.findModuleConfig();
     }
}
