/*
 * Builds a dashboard item's settings and French chart title from its option values. The
 * constructor first reads the date grouping and the chart type through helpers. It then scans the
 * options named Piece and Value, and turns a DEFAULT grouping into year-month. Last, it fills
 * pieceName, fullPieceName and title in that order, because each one is built from the one before.
 * getPieceName needs customer to be set already, and asTitle needs dateType to be resolved.
 */
package net.obnevex.protos.invoices.infra.model.dashboard;

import net.obnevex.protos.core.infra.util.DatePartType;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItemChartType;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItemOptionValue;
import net.obnevex.protos.extensions.dashboard.infra.util.DashboardInfraHelper;
import net.obnevex.protos.invoices.infra.model.InvcPieceKind;

public class InvoiceDashboardConfigInfo {
    public DatePartType dateType = DatePartType.DEFAULT;
    public InvcPieceKind pieceKind = InvcPieceKind.INVOICE;
    public AppDashboardItemChartType charType = AppDashboardItemChartType.BAR;
    public String pieceName;
    public boolean countOnly = false;
    public String fullPieceName;
    public String title;
    public boolean customer;

    public InvoiceDashboardConfigInfo(AppDashboardItemOptionValue[] options, boolean customer) {
        // This is assigned first because getPieceName reads it to choose the Client or Fournisseur
        // suffix.
        this.customer=customer;
        this.dateType = DashboardInfraHelper.resolveDatePartTypeFromOptions(options).orElse(DatePartType.DEFAULT);
        this.charType = AppDashboardItemChartType.resolveFromOptions(options).orElse(AppDashboardItemChartType.BAR);
        // With null options the loop is skipped, so pieceKind and countOnly keep their field
        // defaults of INVOICE and false.
        if (options != null) {
            for (AppDashboardItemOptionValue filter : options) {
                switch (filter.getName()) {
                    case "Piece": {
                        // If parse yields nothing, the kind falls back to INVOICE; a later Piece
                        // option overrides an earlier one.
                        this.pieceKind = InvcPieceKind.parse(filter.getValue()).orElse(InvcPieceKind.INVOICE);
                        break;
                    }
                    case "Value": {
                        // Any Value other than exactly "Amount", including null, means counting;
                        // for example "Count" sets countOnly to true.
                        this.countOnly = !"Amount".equals(filter.getValue());
                        break;
                    }
                }
            }
        }
        // DEFAULT must be replaced here, because asTitle has no case for it and would throw.
        if (dateType == null || dateType == DatePartType.DEFAULT) {
            dateType = DatePartType.YEAR_MONTH;
        }
        this.pieceName = getPieceName(pieceKind);
        // For example, INVOICE with customer true and countOnly false gives "Montant Facture
        // Client", and with YEAR_MONTH the title becomes "Montant Facture Client par Mois".
        this.fullPieceName = countOnly ? ("Nombre " + pieceName) : ("Montant " + pieceName);
        this.title = asTitle(fullPieceName);
    }

    /**
     * Appends the period label for dateType; any grouping other than the four listed throws
     * IllegalArgumentException.
     */
    public String asTitle(String fullPieceName) {
        return switch (dateType) {
            case YEAR: {
                yield fullPieceName + " par Année";
            }
            case YEAR_MONTH: {
                yield fullPieceName + " par Mois";
            }
            case YEAR_QUARTER: {
                yield fullPieceName + " par Trimestre";
            }
            case YEAR_SEMESTER: {
                yield fullPieceName + " par Semestre";
            }
            default: {
                throw new IllegalArgumentException("unexpected " + dateType);
            }
        };
    }

    /**
     * Maps the kind to a French label plus the party suffix; for example, CREDIT_NOTE with
     * customer false gives "Avoir Fournisseur".
     */
    public String getPieceName(InvcPieceKind pieceKind){
        String suffix = customer?" Client":" Fournisseur";
        return switch (pieceKind){
            case INVOICE: {
                yield "Facture"+suffix;
            }
            case DELIVERY_INVOICE: {
                yield "BL-Fct"+suffix;
            }
            case DELIVERY_NOTE: {
                yield "BL"+suffix;
            }
            case ORDER: {
                yield "Commande"+suffix;
            }
            case PROFORMA: {
                yield "PROFORMA"+suffix;
            }
            case QUOTE: {
                yield "Devis"+suffix;
            }
            case CREDIT_NOTE: {
                yield "Avoir"+suffix;
            }
            case STATEMENT_BREAKDOWN: {
                yield "Decompte"+suffix;
            }
            case FEE_INVOICE: {
                yield "Note"+suffix;
            }
        };
    }

}
