/*
 * Creates single-row customer invoices for the current principal: one method for a physical
 * product with a quantity, one for a service with a tax-free price. Both follow the same steps.
 * They resolve the customer by name, copy the principal's first home institution, load the piece
 * type named "invoice", and find or create the product, setting its type and its sell and buy
 * options. They then build the row, stamp the current instant, a year/month refNumber and the
 * matching period, and persist the invoice with trace through the entity manager and the customer
 * piece repository.
 */
package net.obnevex.protos.customers.invoices.service.impl.entity;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.ZoneId;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.customers.infra.ref.InvcCustomerRef;
import net.obnevex.protos.customers.invoices.dal.api.InvcCustomerPieceRepo;
import net.obnevex.protos.customers.invoices.infra.entity.InvcCustomerPiece;
import net.obnevex.protos.customers.invoices.infra.entity.InvcCustomerPieceType;
import net.obnevex.protos.customers.invoices.service.api.InvcCustomerInvoicesModule;
import net.obnevex.protos.customers.service.api.InvcCustomersModule;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;
import net.obnevex.protos.invoices.infra.entity.InvcPieceRow;
import net.obnevex.protos.modules.fncperiods.service.api.FncPeriodsModule;
import net.obnevex.protos.modules.products.infra.entity.InvrProduct;
import net.obnevex.protos.modules.products.infra.entity.InvrProductType;
import net.obnevex.protos.modules.products.infra.model.InvrProductBuyOption;
import net.obnevex.protos.modules.products.infra.model.InvrProductInventoryOption;
import net.obnevex.protos.modules.products.infra.model.InvrProductSellOption;
import net.obnevex.protos.modules.products.infra.ref.InvrProductTypeRef;
import net.obnevex.protos.modules.products.service.api.InvrProductsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@ForModule("CustomerInvoices")
public class SimpleInvcCustomerInvoicesService{

	@Autowired
	private InvcCustomerPieceRepo customerPieceRepo;

	@Autowired
	private FncPeriodsModule periods;

	@Autowired
	private InvcCustomersModule customersModule;

	@Autowired
	private InvcCustomerInvoicesModule customerInvoicesModule;

	@Autowired
	private AppInstitutionsModule institutions;

	@Autowired
	private InvrProductsModule productsModule;

	@Autowired
	private AppEntityManager entityManager;

	public InvcCustomerPiece addProductInvoice(String customer, String product, Double quantity) {
		AppPrincipal principal=AppPrincipal.of();
		InvcCustomerPiece invoice=new InvcCustomerPiece();
		NOptional<InvcCustomerRef> c = customersModule.findCustomerRefByName(customer);
		// An unknown customer name stops the call before any product or period is looked up or
		// created.
		if(!c.isPresent()){
			throw new IllegalArgumentException("Customer '"+customer+"' does not exist");
		}
		//setting invoice
		if(!principal.getHomeInstitutions().isEmpty()){
			AppHomeInstitutionRef homeInstitution = principal.getHomeInstitutions().get(0);
			if (homeInstitution==null){
				throw new IllegalArgumentException("No Home Institution defined for user "+principal.getUser().getName());
			}else{
				invoice.setHomeInstitution(homeInstitution);
			}
		}
		// Requires an existing piece type named "invoice"; it is looked up by name, not created.
		InvcCustomerPieceType t = customerInvoicesModule.findCustomerPieceTypeByName("invoice").get();
		Instant instant = Instant.now();
		// Year and month are taken in the JVM's default time zone, so the refNumber follows local
		// time rather than UTC.
		int year = instant.atZone(ZoneId.systemDefault()).getYear();
		int monthValue = instant.atZone(ZoneId.systemDefault()).getMonthValue();

		// The product is found or created by the given name, and its type is found or created
		// under "Produit"; the rest of the method edits the product held in p.
		NCreated<InvrProduct> p = productsModule.findOrCreateProduct(product);
		InvrProductTypeRef productType = productsModule.findOrCreateProductType("Produit").map(InvrProductType::toRef).get();
		p.get().setProductType(productType);

		InvrProductInventoryOption invrProductInventoryOption=new InvrProductInventoryOption();
		// A null quantity becomes zero; the same BigDecimal is used for both the inventory option
		// and the row quantity.
		BigDecimal v = BigDecimal.valueOf(quantity == null ? 0 : quantity);
		invrProductInventoryOption.setQuantity(v);

		p.get().setInventory(invrProductInventoryOption);

		// Sell and buy options are read from the product, marked supported and enabled, then set
		// back.
		InvrProductSellOption sell = p.get().getSell();
		sell.setSupported(true);
		sell.setEnabled(true);
		InvrProductBuyOption buy = p.get().getBuy();
		buy.setEnabled(true);
		buy.setSupported(true);
		p.get().setSell(sell);
		p.get().setBuy(buy);

		InvcPieceRow row=new InvcPieceRow();
		row.setProduct(p.get().toRef());
		row.setQuantity(v);
		invoice.setRows(new InvcPieceRow[]{
				row
		});
		invoice.setCustomer(c.get());
		invoice.setPieceType(t.toRef());
		invoice.setDate(instant);
		// The month is not zero-padded, e.g. the year followed by "/3" for March, and every
		// invoice created in the same month gets the same refNumber.
		invoice.setRefNumber(year+"/"+monthValue);

		// The period covering the instant is found or created.
		invoice.setPeriod(periods.findOrCreatePeriodFor(instant).get().toRef());
		// Returns the instance just persisted.
		entityManager.addWithTrace(invoice, customerPieceRepo);
		return invoice;
	}
	public InvcCustomerPiece addServiceInvoice(String customer, String service, Double price) {
		AppPrincipal principal=AppPrincipal.of();
		InvcCustomerPiece invoice=new InvcCustomerPiece();
		NOptional<InvcCustomerRef> c = customersModule.findCustomerRefByName(customer);
		if(!c.isPresent()){
			throw new IllegalArgumentException("Customer '"+customer+"' does not exist");
		}
		//setting invoice
		if(!principal.getHomeInstitutions().isEmpty()){
			AppHomeInstitutionRef homeInstitution = principal.getHomeInstitutions().get(0);
			if (homeInstitution==null){
				throw new IllegalArgumentException("No Home Institution defined for user "+principal.getUser().getName());
			}else{
				invoice.setHomeInstitution(homeInstitution);
			}
		}
		InvcCustomerPieceType t = customerInvoicesModule.findCustomerPieceTypeByName("invoice").get();
		Instant instant = Instant.now();
		int year = instant.atZone(ZoneId.systemDefault()).getYear();
		// Here refNumber is the year followed by the month, a value from 1 to 12.
		int monthValue = instant.atZone(ZoneId.systemDefault()).getMonthValue();

		NCreated<InvrProduct> p = productsModule.findOrCreateProduct(service);
		InvrProductTypeRef productType = productsModule.findOrCreateProductType("Service").map(InvrProductType::toRef).get();
		p.get().setProductType(productType);
		// Service products are flagged as such and get an empty inventory option with no quantity.
		p.get().setServiceProduct(true);

		InvrProductInventoryOption invrProductInventoryOption=new InvrProductInventoryOption();
		p.get().setInventory(invrProductInventoryOption);

		InvrProductSellOption sell = p.get().getSell();
		sell.setSupported(true);
		sell.setEnabled(true);
		InvrProductBuyOption buy = p.get().getBuy();
		buy.setEnabled(true);
		buy.setSupported(true);
		p.get().setSell(sell);
		p.get().setBuy(buy);

		InvcPieceRow row=new InvcPieceRow();
		row.setProduct(p.get().toRef());
		// The row carries a tax-free price and no quantity; a null price is not defaulted, so
		// unboxing it throws NullPointerException.
		row.setTaxFreePrice(BigDecimal.valueOf(price));
		invoice.setRows(new InvcPieceRow[]{
				row
		});
		invoice.setCustomer(c.get());
		invoice.setPieceType(t.toRef());
		invoice.setDate(instant);
		invoice.setRefNumber(year+"/"+monthValue);

		invoice.setPeriod(periods.findOrCreatePeriodFor(instant).get().toRef());
		entityManager.addWithTrace(invoice, customerPieceRepo);
		return invoice;
	}
}
