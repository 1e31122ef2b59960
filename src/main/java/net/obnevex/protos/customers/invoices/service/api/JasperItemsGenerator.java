package net.obnevex.protos.customers.invoices.service.api;

import java.util.Map;

import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;
import net.obnevex.protos.customers.invoices.infra.entity.InvcCustomerPiece;

/**
 * Gives the Jasper template of a customer piece, its rows as a data source and its parameters.
 */
public interface JasperItemsGenerator {
    JasperReport getReport();

    JRBeanCollectionDataSource generate(InvcCustomerPiece piece);

    Map<String, Object> generateParameters(InvcCustomerPiece invoice);
}
