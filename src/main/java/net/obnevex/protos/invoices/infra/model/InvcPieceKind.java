/*
 * Lists the kinds of invoice piece and maps text onto them, giving a named empty optional rather
 * than an exception when nothing matches.
 */
package net.obnevex.protos.invoices.infra.model;

import net.obnevex.nuts.util.NNameFormat;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.invoices.infra.InvcInvoicesModuleId;

/**
 * Ties the enum to the invoices module, like the other models in this package.
 */
@ForModule(InvcInvoicesModuleId.NAME)
public enum InvcPieceKind {
    /**
     * The case labels in parse spell these constant names exactly, so renaming or adding a
     * constant without a matching label makes parse return empty for it.
     */
    INVOICE,
    ORDER,
    DELIVERY_INVOICE,
    DELIVERY_NOTE,
    CREDIT_NOTE,
    QUOTE,
    PROFORMA,
    STATEMENT_BREAKDOWN,
    FEE_INVOICE
    ;

    /**
     * The trimmed text is passed through NNameFormat.CONST_NAME and then matched against constant
     * names.
     */
    public static NOptional<InvcPieceKind> parse(String s) {
        // The null test must come first, since trim would throw on a null argument.
        if (s != null) {
            // The formatted text must equal a label exactly, and each case returns at once, so
            // nothing falls through.
            switch (NNameFormat.CONST_NAME.format(s.trim())) {
                case "INVOICE": {
                    return NOptional.of(INVOICE);
                }
                case "ORDER": {
                    return NOptional.of(ORDER);
                }
                case "DELIVERY_INVOICE": {
                    return NOptional.of(DELIVERY_INVOICE);
                }
                case "DELIVERY_NOTE": {
                    return NOptional.of(DELIVERY_NOTE);
                }
                case "CREDIT_NOTE": {
                    return NOptional.of(CREDIT_NOTE);
                }
                case "QUOTE": {
                    return NOptional.of(QUOTE);
                }
                case "PROFORMA": {
                    return NOptional.of(PROFORMA);
                }
                case "STATEMENT_BREAKDOWN": {
                    return NOptional.of(STATEMENT_BREAKDOWN);
                }
                case "FEE_INVOICE": {
                    return NOptional.of(FEE_INVOICE);
                }
            }
        }
        // Null or unmatched input gives an empty optional named after that input instead of
        // throwing, so callers must check presence.
        return NOptional.ofNamedEmpty("InvcPieceKind " + s);
    }
}
