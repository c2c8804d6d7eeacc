/*
 * Stores or removes the file of a quotation from the bytes cached on the request. It keeps
 * quotationStore's hasAttachment flag in step and grants access by tokenStore.quotationAccess.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class SaveQuotationFile extends TokenAccessPolicy {
    public int quotationID;

    @Override
    public final long[] getAllowedIds() {
        return tokenStore.quotationAccess;
    }
    @Override
    public final ApiResult accessDenied() {
        // Taken from ProposalAction's static field because this class does not inherit it.
        QuotationStore quotationStore       = ProposalAction.quotationStore;
        // No body, or an empty one, means removal: delete the file at the quotation's path, clear
        // the flag and return SUCCESS.
        if (super.cachedBytes == null || super.cachedBytes.length == 0) {
            File file = new File(quotationStore.getFilePath(quotationID));
            file.delete();
            quotationStore.setHasAttachment(quotationID, false);
            return BaseHandler.SUCCESS;
        }

        try {
            // Writes to the same getFilePath location that QuotationFileQuery reads.
            // TRUNCATE_EXISTING drops any longer previous content.
            Files.write(Paths.get(quotationStore.getFilePath(quotationID)), super.cachedBytes, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
            // Follows the write, so a failed write leaves the flag untouched.
            quotationStore.setHasAttachment(quotationID, true);
        } catch (IOException e) {
            e.printStackTrace();
            throw new UncheckedIOException(e);
        }
        return BaseHandler.SUCCESS;
    }
}
