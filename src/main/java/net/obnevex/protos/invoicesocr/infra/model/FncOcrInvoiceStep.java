package net.obnevex.protos.invoicesocr.infra.model;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

/**
 * Where an OCR invoice stands: its file stored and waiting for the engine (FILE), read by the
 * engine (RAW), then checked by a user (VALIDATED).
 */
@TypeScriptModel("InvoicesOcr")
public enum FncOcrInvoiceStep {
    FILE,
    RAW,
    VALIDATED
}
