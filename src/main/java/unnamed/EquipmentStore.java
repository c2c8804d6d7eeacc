package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

// Each equipment occupies a fixed 185-byte record in the main file; string fields are StringStore ids.
public final class EquipmentStore extends StoreHolder {

  /**
   * Log of changed equipment ids, kept in the separate main.version file.
   */
  public IntFileStore versionIndex;
  /**
   * Ends in "/"; rootPath + id + "/" holds the equipment's history and its attachments.
   */
  public String rootPath;
  public HistoryStore recordStore;
  private static EquipmentStore instance = null;

  private EquipmentStore() {
    rootPath = AppConfig.load().pathData + "/outflow-equipment/";
    AppConfig.ensureDirectory(rootPath);
    open(185, rootPath + "main");
    setSize(185);
    versionIndex = new IntFileStore(rootPath + "main.version");
    recordStore = HistoryStore.getInstance();
    recordStore.equipmentStore = this;
  }

  /**
   * Layout: status, createAt, color, hasGiveAttachment, then the current lending (historyID,
   * lenderID, lendAt, dueTime, lendNote, borrowerID, claimAt), then the info flags, signing times,
   * managerID and the descriptive fields.
   */
  public final Equipment getEquipment(int equipmentID) {
    byte[] buffer = new byte[185];
    readBytesInto(equipmentID * 185L, buffer);
    ByteReader reader = new ByteReader(buffer, buffer.length, (byte) 0);

    Equipment equipment = new Equipment();
    equipment.equipmentID = equipmentID;
    equipment.status = reader.readByte();
    equipment.createAt = reader.readLong();
    equipment.color = reader.readByte();
    equipment.hasGiveAttachment = reader.readBoolean();
    equipment.historyID = reader.readInt();
    equipment.lenderID = reader.readInt();
    equipment.lendAt = reader.readLong();
    equipment.dueTime = reader.readLong();
    equipment.lendNote = stringStore.getString(reader.readLong());
    equipment.borrowerID = reader.readInt();
    equipment.claimAt = reader.readLong();
    equipment.hasInfoAttachment = reader.readBoolean();
    equipment.hasInfoDescription = reader.readBoolean();
    equipment.signingTimeout = reader.readLong();
    equipment.signingTime = reader.readLong();
    equipment.managerID = reader.readInt();
    equipment.deviceName = stringStore.getString(reader.readLong());
    equipment.deviceCode = stringStore.getString(reader.readLong());
    equipment.category = stringStore.getString(reader.readLong());
    equipment.note = stringStore.getString(reader.readLong());
    equipment.replacementCost = reader.readDouble();
    equipment.expenseID = reader.readInt();
    equipment.expireAt = reader.readLong();
    equipment.vendor = stringStore.getString(reader.readLong());
    equipment.brand = stringStore.getString(reader.readLong());
    equipment.modelName = stringStore.getString(reader.readLong());
    equipment.modelCode = stringStore.getString(reader.readLong());
    equipment.position = stringStore.getString(reader.readLong());
    equipment.department = stringStore.getString(reader.readLong());
    equipment.office = stringStore.getString(reader.readLong());
    return equipment;
  }

  /**
   * The employee who lent the equipment out; 0 when it is not lent.
   */
  public final int getLenderID(int equipmentID) {
    return readIntAt(equipmentID * 185L + 15);
  }

  public final int getBorrowerID(int equipmentID) {
    return readIntAt(equipmentID * 185L + 43);
  }

  public final long getClaimAt(int equipmentID) {
    return readLongAt(equipmentID * 185L + 47);
  }

  /**
   * The borrower has taken the equipment: stamps claimAt, logs the change and adds the
   * equipment to the borrower's list.
   */
  public final void markClaimed(int equipmentID) {
    writeLongAt(equipmentID * 185L + 47, System.currentTimeMillis());
    versionIndex.append(equipmentID);
    BorrowStore.getInstance().addBorrow(getBorrowerID(equipmentID), equipmentID);
  }

  /**
   * Appends a record in getEquipment's layout: createAt now, the lend block empty, no attachments
   * or signing yet, then the given fields. Makes the equipment's directory and logs the id.
   */
  public final int createEquipment(Equipment equipment) {
    int equipmentID = (int) countRecords();
    writeWith(equipmentID * 185L, file -> {
      file.writeByte(equipment.status);
      file.writeLong(System.currentTimeMillis());
      file.writeByte(equipment.color);
      file.writeBoolean(false);   //hasGiveAttachment
      new EmptyEquipmentRecord().writeTo(file);
      file.writeBoolean(false);   //hasInfoAttachment
      file.writeBoolean(false);   //hasInfoDescription
      new EmptyTrailerRecord().writeTo(file);
      file.writeInt(equipment.managerID);
      file.writeLong(stringStore.encode(equipment.deviceName));
      file.writeLong(stringStore.encode(equipment.deviceCode));
      file.writeLong(stringStore.encode(equipment.category));
      file.writeLong(stringStore.encode(equipment.note));
      file.writeDouble(equipment.replacementCost);
      file.writeInt(equipment.expenseID);
      file.writeLong(equipment.expireAt);
      file.writeLong(stringStore.encode(equipment.vendor));
      file.writeLong(stringStore.encode(equipment.brand));
      file.writeLong(stringStore.encode(equipment.modelName));
      file.writeLong(stringStore.encode(equipment.modelCode));
      file.writeLong(stringStore.encode(equipment.position));
      file.writeLong(stringStore.encode(equipment.department));
      file.writeLong(stringStore.encode(equipment.office));
    });
    AppConfig.ensureDirectory(rootPath + equipmentID);
    versionIndex.append(equipmentID);
    return equipmentID;
  }

  /**
   * Sets the current lending: historyID, then lender, lendAt, dueTime, lendNote and borrower in
   * the order HistoryStore.appendRecord writes them, with claimAt cleared; logs the id.
   */
  public final void lend(int equipmentID, int historyID, int lenderID, long lendAt, long dueTime, long lendNoteId, int borrowerID) {
    writeIntAt(equipmentID * 185L + 11, historyID);
    writeWith(equipmentID * 185L + 15, new EquipmentRecord(lenderID, lendAt, dueTime, lendNoteId, borrowerID));
    writeLongAt(equipmentID * 185L + 47, 0L);
    versionIndex.append(equipmentID);
  }

  /**
   * Same shape as SupplierStore.getSuppliersWithVersion: "version" always, "data" when equipment
   * changed since the given version.
   */
  public final HashMap listEquipments(int version) {
    HashMap toReturn = new HashMap();
    IntPage versionPage = versionIndex.read(version);
    if (versionPage.values != null && versionPage.values.length != 0) {
      ArrayList records = new ArrayList();
      Arrays.stream(versionPage.values).distinct().forEach(id -> records.add(getEquipment(id)));
      toReturn.put("data", records);
    }
    toReturn.put("version", versionPage.end);
    return toReturn;
  }

  public static synchronized EquipmentStore getInstance() {
    if (instance == null) {
      instance = new EquipmentStore();
    }
    return instance;
  }
}
