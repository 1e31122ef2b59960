/*
 * Runs a Spring scheduled job that advances one waiting invoice per tenant from the FILE step to
 * RAW. For each tenant with the InvoicesOcr module, it takes the first invoice findOldestByStep
 * returns and counts the pages of its stored file. It checks that the workspace's document quota
 * can absorb those pages and runs the OCR engine. It then saves the workspace's new usage count
 * and the invoice with its raw result. The bean exists only when spring.task.scheduling.enabled is
 * true or unset.
 */
package net.obnevex.protos.invoicesocr.service.impl.business;

import java.io.IOException;
import java.util.List;

import net.obnevex.protos.core.infra.model.FsResource;
import net.obnevex.protos.core.service.api.AppContext;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.invoicesocr.infra.entity.FncOcrInvoice;
import net.obnevex.protos.invoicesocr.infra.entity.FncOcrWorkspace;
import net.obnevex.protos.invoicesocr.infra.model.FncOcrInvoiceStep;
import net.obnevex.protos.invoicesocr.infra.model.FncOcrRawInvoice;
import net.obnevex.protos.invoicesocr.service.impl.entity.OcrInvoiceService;
import net.obnevex.protos.invoicesocr.service.impl.entity.OcrInvoicesEngineClient;
import net.obnevex.protos.invoicesocr.service.impl.entity.OcrRawInvoiceService;
import net.obnevex.protos.invoicesocr.service.impl.entity.OcrWorkspaceService;
import net.obnevex.protos.modules.files.infra.model.FsPath;
import net.obnevex.protos.modules.files.service.api.FsFilesModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Service;

@Service
@ConditionalOnProperty(name = "spring.task.scheduling.enabled", havingValue = "true", matchIfMissing = true)
public class SchedulerBusiness {

    @Autowired
    private AppContext   context;

    @Autowired
    private OcrInvoiceService ocrInvoiceService;

    @Autowired
    private OcrWorkspaceService ocrWorkspaceService;

    @Autowired
    private FsFilesModule fsFilesModule;

    @Autowired
    private OcrRawInvoiceService ocrRawInvoiceService;

    /**
     * Each tick handles at most one invoice per tenant, so a backlog drains at one document per
     * tenant every 10 seconds.
     */
    @Scheduled(fixedRate = 10000) // 10 second interval
    public void executeOcr() {
            // pick the oldest invoice still waiting at the FILE step, per tenant
            Sudo.runForAllTenantsWithModule("InvoicesOcr",()->{
                    List<FncOcrInvoice> ocrInvoices = ocrInvoiceService.findOldestByStep();
                    // Check if there is any file with status FILE
                    if(ocrInvoices.isEmpty()){
                        return;
                    }
                    // Only the first element is processed; any others wait for later ticks.
                    FncOcrInvoice ocrInvoice = ocrInvoices.get(0);
                    String path = ocrInvoice.getPath();

                FncOcrWorkspace ocrWorkspace = ocrWorkspaceService.findDocumentWorkspaceByRef(ocrInvoice.getWorkspace()).get();
                // current is a local copy until setCurrentNumberDocument writes the updated total
                // back to the workspace.
                int current = ocrWorkspace.getCurrentNumberDocument();
                int max = ocrWorkspace.getMaxNumberDocument();
                // Stays 0 when countPages throws IOException; the file then adds nothing to the
                // usage count but is still sent to OCR.
                int numberPages=0;
                //run ocr to read the invoicesocr and estimate numbers invoicesocr to read
                // The engine endpoint comes from the settings protos.invoicesocr.engine.address and
                // .port, not from the module config.
                OcrInvoicesEngineClient invoicesOcrClient = ocrRawInvoiceService.newEngineClient();
                // Looked up by the full path saved on the invoice at upload; the same resource
                // feeds both page counting and OCR.
                FsResource fileContentResource = fsFilesModule.findFileContentResource(new FsPath(null, null, path)).get();
                try {
                    numberPages = OcrInvoicesEngineClient.countPages(fileContentResource);
                } catch (IOException e) {
                            e.printStackTrace();
                    }
                    // Locks this singleton bean, so the quota check, OCR call and saves run one
                    // tenant at a time within the process.
                    synchronized (this){
                            current += numberPages;
                            // Example: current 95, max 100. A 6-page file gives 101 > 100 and
                            // throws before OCR, leaving the invoice at FILE and the stored count
                            // unchanged; a 5-page file reaches exactly 100 and is allowed.
                            if(current > max){
                                    throw new RuntimeException("You have achieve limit in OCR engine");
                                }
                            List<FncOcrRawInvoice> invoicesOcrResults = invoicesOcrClient.runOcr(fileContentResource);
                            // Only the first raw result is kept; with none, the invoice still
                            // moves to RAW and keeps whatever raw value it already had.
                            if(!invoicesOcrResults.isEmpty()){
                                ocrInvoice.setRaw(invoicesOcrResults.get(0));
                            }
                            ocrInvoice.setStep(FncOcrInvoiceStep.RAW);
                            //update currentnumberdocument
                            ocrWorkspace.setCurrentNumberDocument(current);
                            // The workspace count is saved before the invoice update, so the pages
                            // are already counted when the invoice is written.
                            ocrWorkspaceService.updateDocumentWorkspace(ocrWorkspace);
                            //update invoice OCR:RAw
                            ocrInvoiceService.updateOcrInvoiceByEngine(ocrInvoice);
                        }

            });
            // Printed once per tick after the tenant loop returns, whether or not any invoice was
            // found.
            System.out.println("############################### Executing scheduled task... ############################################");
    }

}
