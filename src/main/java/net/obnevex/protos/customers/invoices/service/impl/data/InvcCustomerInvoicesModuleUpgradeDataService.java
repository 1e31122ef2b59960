/*
 * Runs as an upgrade step on module start and fills in short names on existing piece types. For
 * each type with no short name, it parses the type name into a piece kind. On success it sets the
 * short name to the kebab-case kind name, the form the default data service gives new types, and
 * saves the type. A private helper also parses reference-number text into year, separator and
 * counter parts.
 */
package net.obnevex.protos.customers.invoices.service.impl.data;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.obnevex.nuts.util.NNameFormat;
import net.obnevex.protos.banks.service.api.FncBanksModule;
import net.obnevex.protos.core.infra.decorator.AppModuleStarted;
import net.obnevex.protos.core.infra.decorator.AppModuleUpgradeDataService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.model.common.RefNumberInfo;
import net.obnevex.protos.customers.invoices.infra.entity.InvcCustomerPieceType;
import net.obnevex.protos.customers.invoices.infra.query.InvcCustomerPieceTypeQuery;
import net.obnevex.protos.customers.invoices.service.api.InvcCustomerInvoicesModule;
import net.obnevex.protos.invoices.infra.model.InvcPieceKind;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@ForModule("CustomerInvoices")
@AppModuleStarted
@AppModuleUpgradeDataService
public class InvcCustomerInvoicesModuleUpgradeDataService implements Runnable{

    @Autowired
    InvcCustomerInvoicesModule module;

    @Autowired
    FncBanksModule banksModule;

    @Override
    public void run() {
        // An empty query loads every piece type.
        for (InvcCustomerPieceType piece : module.findCustomerPieceTypesByQuery(new InvcCustomerPieceTypeQuery())) {
            if(piece.getShortName()==null){
                String name = piece.getName();
                InvcPieceKind pieceKind = InvcPieceKind.parse(name).orNull();
                // Names that do not parse to a kind stay without a short name and are tried again
                // on every start.
                if(pieceKind != null){
                    piece.setShortName(NNameFormat.LOWER_KEBAB_CASE.format(pieceKind.name()));
                    module.updateCustomerPieceType(piece);
                }

            }

        }
    }

    private RefNumberInfo extractRefNumberInfo(String text) {
        // Null is treated as empty text, which cannot match, so the method returns null.
        if (text == null) {
            text = "";
        }
        text = text.trim();
        // Looks for four digits, then '-' or '/', then digits, anywhere in the trimmed text; only
        // the first match is used.
        Pattern pattern = Pattern.compile("(?<y>\\d{4}+)(?<s>[-/])(?<c>\\d+)");
        Matcher matcher = pattern.matcher(text);
        if (matcher.find()) {
            // The pattern width below uses the counter's length before zeros are stripped. For
            // example, "1234-0007" gives group name "1234-#", pattern "{y:4}/{#:4}" (always with
            // '/'), and counter 7.
            String groupCounter = matcher.group("c");
            // strip leading zeros, keeping at least one digit
            while (groupCounter.length()>1 && groupCounter.charAt(0)=='0'){
                groupCounter=groupCounter.substring(1);
            }
            return new RefNumberInfo()
                    .setRefNumber(text)
                    .setGroupName( matcher.group("y") + matcher.group("s") + "#")
                    .setPattern("{y:4}/{#:"+matcher.group("c").length()+"}")
                    .setCustom(false)
                    .setGroupCounter(Long.parseLong(groupCounter));
        }
        // Text with no year-separator-counter sequence yields null.
        return null;
    }
}
