/*
 * Spring component that returns a new DefaultSheetDocumentBuilder on each call, so every export
 * gets its own workbook and builder state.
 */
package net.obnevex.protos.drivers.exportdoc.service.impl;

import net.obnevex.protos.extensions.exportdoc.service.api.SheetDocumentBuilder;
import net.obnevex.protos.extensions.exportdoc.service.api.SheetDocumentBuilderService;

import org.springframework.stereotype.Component;

@Component
public class DefaultSheetDocumentBuilderService implements SheetDocumentBuilderService {
    @Override
    public SheetDocumentBuilder createSheetDocumentBuilder() {
        return new DefaultSheetDocumentBuilder();
    }
}
