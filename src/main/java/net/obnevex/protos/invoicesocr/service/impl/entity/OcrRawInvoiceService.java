package net.obnevex.protos.invoicesocr.service.impl.entity;

import java.util.List;
import java.util.stream.Collectors;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.model.FsResource;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.extensions.fs.infra.ExistingAction;
import net.obnevex.protos.invoicesocr.dal.api.FncOcrInvoiceRepo;
import net.obnevex.protos.invoicesocr.infra.entity.FncOcrInvoice;
import net.obnevex.protos.invoicesocr.infra.model.FncOcrInvoiceStep;
import net.obnevex.protos.invoicesocr.infra.model.FncOcrRawInvoice;
import net.obnevex.protos.invoicesocr.infra.query.FncOcrInvoiceQuery;
import net.obnevex.protos.modules.files.infra.model.AddFileWithContentRequest;
import net.obnevex.protos.modules.files.infra.model.FsFile;
import net.obnevex.protos.modules.files.infra.model.FsPath;
import net.obnevex.protos.modules.files.service.api.FsFilesModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Generated
@Service
public class OcrRawInvoiceService {

    @Autowired
    private FncOcrInvoiceRepo invoiceRepo;
    @Autowired
    private AppEntityManager entityManager;

    @Autowired
    private FsFilesModule fsFilesModule;

    @Value("${protos.invoicesocr.engine.address:http://localhost}")
    private String engineAddress;

    @Value("${protos.invoicesocr.engine.port:8000}")
    private int enginePort;

    /**
     * A client of the OCR engine at the settings protos.invoicesocr.engine.address and .port.
     */
    public OcrInvoicesEngineClient newEngineClient() {
        OcrInvoicesEngineClient invoicesOcrClient = new OcrInvoicesEngineClient();
        invoicesOcrClient.setServerAddress(engineAddress);
        invoicesOcrClient.setServerPort(enginePort);
        invoicesOcrClient.setUri("/invoices-ocr/version_1.0.0.0-SNAPSHOT/");
        return invoicesOcrClient;
    }

    public FncOcrRawInvoice addOcrRawInvoice(FncOcrRawInvoice value) {
        value.getProductList();
        FncOcrInvoice ocrInvoice = FncOcrInvoice.builder().raw(value).step(FncOcrInvoiceStep.RAW).build();
        entityManager.addWithTrace(ocrInvoice, invoiceRepo);
        return value;
    }

    public FncOcrRawInvoice findOcrRawInvoice(String id) {
        return invoiceRepo.findById(id).get().getRaw();
    }

    public List<FncOcrRawInvoice> findAllOcrRawInvoice() {
        List<FncOcrRawInvoice> ocrRawInvoice = invoiceRepo.findByQuery(new FncOcrInvoiceQuery().whereStep().eq(FncOcrInvoiceStep.RAW)).stream().map(ocrInvoice -> {
            FncOcrRawInvoice rawInvoice = ocrInvoice.getRaw();
            rawInvoice.setCreationDate(ocrInvoice.getTrace().getCreationDate());
            rawInvoice.setId(ocrInvoice.getId());
            return rawInvoice;
        }).collect(Collectors.toList());

        return ocrRawInvoice;
    }

    public List<FncOcrRawInvoice> uploadInvoiceLegacy(FsResource multipartFile) {
        String originalFilename = baseFileName(multipartFile.getOriginalFilename());
        if (originalFilename == null) {
            throw new IllegalArgumentException("missing file name");
        }
        FsFile fsFile = fsFilesModule.addFile(new AddFileWithContentRequest()
                .setContent(multipartFile).setPath("/Lib/Ocr/wr.getId()/" + originalFilename)
                .setWhenExists(ExistingAction.RENAME));
        int lastDotIndex = originalFilename.lastIndexOf('.');
        if (lastDotIndex < 0) {
            // no extension: append the suffix at the end of the name
            lastDotIndex = originalFilename.length();
        }
        String filename = originalFilename.substring(0, lastDotIndex) + "_" +
                OcrInvoicesEngineClient.getAlphaNumericString(8) +
                originalFilename.substring(lastDotIndex);

        // Configure the OCR engine client
        OcrInvoicesEngineClient invoicesOcrClient = newEngineClient();
        FsResource fileContentResource = fsFilesModule.findFileContentResource(new FsPath(null, null, fsFile.getFullPath())).get();

        List<FncOcrRawInvoice> invoicesOcrResults = invoicesOcrClient.runOcr(fileContentResource);
        for (FncOcrRawInvoice ocrRawInvoice : invoicesOcrResults) {
            FncOcrInvoice ocrInvoice = FncOcrInvoice.builder().raw(ocrRawInvoice).step(FncOcrInvoiceStep.RAW).path(fsFile.getFullPath()).build();
            entityManager.addWithTrace(ocrInvoice, invoiceRepo);
        }
        return invoicesOcrResults;
    }

    private static String baseFileName(String name) {
        if (name == null) {
            return null;
        }
        String base = name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1);
        if (base.equals(".") || base.equals("..")) {
            throw new IllegalArgumentException("invalid file name: " + name);
        }
        return base;
    }

    public FncOcrRawInvoice updateOcrRawInvoice(String id, FncOcrRawInvoice ocrRawInvoice) {
        FncOcrInvoice ocrInvoice = invoiceRepo.findById(id).get();
        ocrInvoice.setRaw(ocrRawInvoice);
        entityManager.updateWithTrace(ocrInvoice, invoiceRepo);
        return ocrRawInvoice;
    }
}
