/*
 * Fills a caller-supplied Campaign from the whole record at campaignID * recordSize, reading every
 * field strictly in file order so each read lands on its offset. Bytes 0 to 58 hold the header,
 * approval data and counters. Four string ids follow from 59, then job details, salary, the
 * currency id, and onBoardAt ending at byte 133. campaignID is copied last, and
 * CampaignStore.loadCampaign treats a matching id as the sign that the read finished.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

final class CampaignRecordReader implements FileReadAction {

    private int campaignID;
    private Campaign campaign;
    private CampaignStore store;

    CampaignRecordReader(CampaignStore store, int id, Campaign c) {
        this.store = store;
        this.campaignID = id;
        this.campaign = c;
    }

    @Override
    public final void readFrom(RandomAccessFile reader)
            throws IOException {
        reader.seek((long) campaignID * store.recordSize);
        campaign.status = reader.readByte();
        campaign.createBy = reader.readInt();
        campaign.createAt = reader.readLong();
        campaign.approvingStatus = reader.readByte();
        campaign.approvingEmployee = reader.readInt();
        campaign.approvingTime = reader.readLong();
        campaign.interviewRounds = reader.readInt();
        campaign.hirePlatforms = reader.readInt();
        campaign.postingExpiryDate = reader.readLong();
        // readBoolean consumes the single byte at offset 42.
        campaign.isJobDescription = reader.readBoolean();
        campaign.views = reader.readInt();
        campaign.totalCV = reader.readInt();
        campaign.interviewees = reader.readInt();
        // accepted occupies bytes 55 to 58, the last field before the string block.
        campaign.accepted = reader.readInt();
        // position + campaignDescription + department + office
        campaign.position = store.stringTable.getString(reader.readLong());
        campaign.campaignDescription = store.stringTable.getString(reader.readLong());
        campaign.department = store.stringTable.getString(reader.readLong());
        campaign.office = store.stringTable.getString(reader.readLong());
        // needed + jobLevel + monthExperience + gender + employmentType
        campaign.needed = reader.readInt();
        campaign.jobLevel = reader.readByte();
        campaign.monthExperience = reader.readInt();
        campaign.gender = reader.readByte();
        campaign.employmentType = reader.readByte();
        // salaryMin + salaryMax + currency
        campaign.salaryMin = reader.readDouble();
        campaign.salaryMax = reader.readDouble();
        campaign.currency = store.stringTable.getString(reader.readLong());
        // onBoardAt
        campaign.onBoardAt = reader.readLong();
        // Set only after every read succeeded; loadCampaign accepts only ids above 0, so the
        // default 0 never matches an interrupted read.
        campaign.campaignID = campaignID;
    }
}
