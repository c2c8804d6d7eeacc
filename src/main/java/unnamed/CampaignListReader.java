/*
 * Reads the listing part of one campaign record into a new CampaignSummary and appends it to the
 * caller's list. It reads the expiry date at byte 34, then every byte from 59 to the end of the
 * 134-byte record. Counters, approval fields and creator data in between are skipped. Each 8-byte
 * string id is turned back into text through the store's string table.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;

final class CampaignListReader implements FileReadAction {

    private int campaignID;
    private ArrayList results;
    private CampaignStore store;

    CampaignListReader(CampaignStore store, int id, ArrayList results) {
        this.store = store;
        this.campaignID = id;
        this.results = results;
    }

    @Override
    public final void readFrom(RandomAccessFile reader)
            throws IOException {
        // The summary joins the list before any read, so an I/O failure midway leaves it there
        // partly filled.
        CampaignSummary result = new CampaignSummary();
        result.campaignID = campaignID;
        results.add(result);
        // postingExpiryDate
        reader.seek((long) campaignID * store.recordSize + 34L);
        result.postingExpiryDate = reader.readLong();
        // position + campaignDescription + department + office
        reader.seek((long) campaignID * store.recordSize + 59L);
        result.position = store.stringTable.getString(reader.readLong());
        result.campaignDescription = store.stringTable.getString(reader.readLong());
        result.department = store.stringTable.getString(reader.readLong());
        result.office = store.stringTable.getString(reader.readLong());
        // needed + jobLevel + monthExperience + gender + employmentType
        result.needed = reader.readInt();
        result.jobLevel = reader.readByte();
        result.monthExperience = reader.readInt();
        result.gender = reader.readByte();
        result.employmentType = reader.readByte();
        // salaryMin + salaryMax + currency
        result.salaryMin = reader.readDouble();
        result.salaryMax = reader.readDouble();
        result.currency = store.stringTable.getString(reader.readLong());
        // onBoardAt
        result.onBoardAt = reader.readLong();
    }
}
