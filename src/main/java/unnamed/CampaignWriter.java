/*
 * Writes the descriptive tail of a campaign record, bytes 59 to 133, in the order
 * CampaignRecordReader and CampaignListReader read it back. Each string field is replaced by the
 * 8-byte id from the string table's getOrCreateId. It does not seek itself; writeCampaign
 * positions it at byte 59 of the record.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

final class CampaignWriter implements FileWriteAction {

    private Campaign campaign;
    private CampaignStore store;

    CampaignWriter(CampaignStore store, Campaign c) {
        this.store = store;
        this.campaign = c;
    }

    @Override
    public final void writeTo(RandomAccessFile writer)
            throws IOException {
        // position + campaignDescription + department + office
        writer.writeLong(store.stringTable.getOrCreateId(this.campaign.position));
        writer.writeLong(store.stringTable.getOrCreateId(this.campaign.campaignDescription));
        writer.writeLong(store.stringTable.getOrCreateId(this.campaign.department));
        writer.writeLong(store.stringTable.getOrCreateId(this.campaign.office));
        // needed + jobLevel + monthExperience + gender + employmentType
        writer.writeInt(this.campaign.needed);
        writer.writeByte(this.campaign.jobLevel);
        writer.writeInt(this.campaign.monthExperience);
        writer.writeByte(this.campaign.gender);
        writer.writeByte(this.campaign.employmentType);
        // salaryMin + salaryMax + currency + onBoardAt
        writer.writeDouble(this.campaign.salaryMin);
        writer.writeDouble(this.campaign.salaryMax);
        writer.writeLong(store.stringTable.getOrCreateId(this.campaign.currency));
        writer.writeLong(this.campaign.onBoardAt);
    }
}
