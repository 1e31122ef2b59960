/*
 * Hands out SheetDocumentBuilder instances for assembling sheet documents.
 */
package net.obnevex.protos.extensions.exportdoc.service.api;

public interface SheetDocumentBuilderService {
    SheetDocumentBuilder createSheetDocumentBuilder();
}
