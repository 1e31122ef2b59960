/*
 * Implements the two workflow operations that need more than one service: registering an uploaded
 * invoice file and finding the most recently modified CSV file. uploadInvoice resolves the
 * workspace by name and writes the file under a per-workspace folder through FsFilesModule. It
 * then saves an FncOcrInvoice at the FILE step that points at the stored path, which is the state
 * the scheduler polls for.
 */
package net.obnevex.protos.invoicesocr.service.impl.business;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

import net.obnevex.protos.core.infra.model.FsResource;
import net.obnevex.protos.customers.invoices.infra.ref.InvcCustomerPieceRef;
import net.obnevex.protos.extensions.fs.infra.ExistingAction;
import net.obnevex.protos.invoicesocr.infra.entity.FncOcrInvoice;
import net.obnevex.protos.invoicesocr.infra.model.FncOcrInvoiceStep;
import net.obnevex.protos.invoicesocr.infra.ref.FncOcrWorkspaceRef;
import net.obnevex.protos.invoicesocr.service.impl.entity.OcrInvoiceService;
import net.obnevex.protos.invoicesocr.service.impl.entity.OcrProductService;
import net.obnevex.protos.invoicesocr.service.impl.entity.OcrRawInvoiceService;
import net.obnevex.protos.invoicesocr.service.impl.entity.OcrWorkspaceService;
import net.obnevex.protos.modules.files.infra.model.AddFileWithContentRequest;
import net.obnevex.protos.modules.files.infra.model.FsFile;
import net.obnevex.protos.modules.files.service.api.FsFilesModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OcrInvoiceBusiness {

    @Autowired
    private OcrRawInvoiceService validationInvoiceService;

    @Autowired
    private OcrInvoiceService invoiceService;

    @Autowired
    private OcrProductService productService;

    @Autowired
    private OcrWorkspaceService documentWorkspaceService;
    @Autowired
    private FsFilesModule fsFilesModule;


    public FncOcrInvoice uploadInvoice(String workspaceName, FsResource multipartFile, InvcCustomerPieceRef customerId) {
        // The workspace is resolved first because its id names the storage folder; the invoice
        // keeps only a ref to it.
        FncOcrWorkspaceRef wr = documentWorkspaceService.findDocumentWorkspaceByName(workspaceName).get().toRef();
        // With RENAME, a second upload of the same name into the same workspace is stored under a
        // new name, so the invoice must record fsFile.getFullPath() rather than the requested
        // path. Example: workspace id w1 and upload C:\scan\a.pdf request /Lib/Ocr/w1/a.pdf.
        FsFile fsFile = fsFilesModule.addFile(
                new AddFileWithContentRequest()
                        .setContent(multipartFile)
                        .setPath("/Lib/Ocr/" + wr.getId() + "/" + fileNameOnly(multipartFile.getOriginalFilename()))
                        .setWhenExists(ExistingAction.RENAME)
        );
        FncOcrInvoice ocrInvoice = FncOcrInvoice.builder()
                .path(fsFile.getFullPath())
                .step(FncOcrInvoiceStep.FILE)
                .workspace(wr)
                .build();

        return invoiceService.addOcrInvoice(ocrInvoice, customerId);
    }

    /**
     * Splits on both / and \ so a client path from either style loses its directory part. With no
     * separator, both lastIndexOf calls give -1, so sep + 1 is 0 and the whole string is kept;
     * x/.. leaves .. and is rejected.
     */
    private static String fileNameOnly(String originalFilename) {
        if (originalFilename == null) {
            return null;
        }
        int sep = Math.max(originalFilename.lastIndexOf('/'), originalFilename.lastIndexOf('\\'));
        String name = originalFilename.substring(sep + 1);
        if (name.isEmpty() || name.equals(".") || name.equals("..")) {
            throw new IllegalArgumentException("invalid file name: " + originalFilename);
        }
        return name;
    }


    public File getRecentCSVFile(){
        // Relative to the process working directory, not to the FsFilesModule store used for
        // uploads.
        String directoryPath = "./files-store/temp/csvFiles";
        File directory = new File(directoryPath);
        File[] files = directory.listFiles();
        // listFiles returns null when the path is missing or not a directory, so that case and an
        // empty folder both give null.
        if (files == null || files.length == 0) {
            return null;
        }

        // Sorting files based on last modification time in descending order
        Arrays.sort(files, Comparator.comparingLong(File::lastModified).reversed());

        // After the descending sort, index 0 is the newest file; the sort is stable, so ties keep
        // listFiles order.
        return files[0];

    }





}
