/*
 * Empty Spring configuration class for the accounting service layer, declaring nothing.
 */
package net.obnevex.protos.accounting.service.impl.config;

import org.springframework.context.annotation.Configuration;

@Configuration
public class AccountingConfig {


}
