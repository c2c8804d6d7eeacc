/*
 * Stores suppliers as fixed 220-byte records, with the record for ID n starting at n × 220, and
 * keeps strings as eight-byte handles from the shared string store. Bytes 0 to 3 hold a status and
 * three flags that writeSupplier never touches; only the setters and createSupplier write them.
 * writeSupplier rewrites the body from offset 4 for both create and update. Changes append the
 * supplier ID to an int version log, which getSuppliersWithVersion reads to return the listed
 * suppliers with the page's end.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

// Each supplier occupies a fixed 220-byte record in the main file.
public final class SupplierStore extends StoreHolder {

  /**
   * Log of supplier IDs; flag setters append only on an actual change, while status writes and
   * body writes always append.
   */
  public IntFileStore versions;
  private String basePath;
  private static SupplierStore instance = null;

  /**
   * Ensures the directory, then opens the 220-byte-record main file and the main.version log
   * inside it.
   */
  private SupplierStore() {
    this.basePath =
      SupplierStore.appSettings.getFundAccountDirectory() + "/outflow-supplier/";
    AppConfig.ensureDirectory(basePath);
    open(220, basePath + "main");
    setSize(220);
    this.versions = new IntFileStore(basePath + "main.version");
  }

  /**
   * Side files are named by ID plus a suffix, e.g. ID 7 gives basePath + "7.a".
   */
  public final String getAvatarPath(int supplierID) {
    return basePath + supplierID + ".a";
  }

  public final String getDocumentPath(int supplierID) {
    return basePath + supplierID + ".d";
  }

  public final String getPayInfoPath(int supplierID) {
    return basePath + supplierID + ".p";
  }

  /**
   * Writes only when supplierID is at least recordCount and below countRecords(), e.g. with
   * recordCount 0 and five records, IDs 0 to 4 pass and 5 is silently ignored; the status is
   * logged even if unchanged.
   */
  public final void setStatus(int supplierID, byte status) {
    if (supplierID >= recordCount && countRecords() > supplierID) {
      writeByteAt(supplierID * 220, status);
      versions.append(supplierID);
    }
  }

  /**
   * Compares the flag at offset 1 first, so repeating the current value neither writes nor logs.
   */
  public final void setHasAvatar(int supplierID, boolean hasAvatar) {
    if (supplierID >= recordCount && countRecords() > supplierID) {
      if (readBooleanAt(supplierID * 220 + 1) != hasAvatar) {
        writeBooleanAt(supplierID * 220 + 1, hasAvatar);
        versions.append(supplierID);
      }
    }
  }

  /**
   * Same compare-then-write rule, at offset 2.
   */
  public final void setHasDocument(int supplierID, boolean hasDocument) {
    if (supplierID >= recordCount && countRecords() > supplierID) {
      if (readBooleanAt(supplierID * 220 + 2) != hasDocument) {
        writeBooleanAt(supplierID * 220 + 2, hasDocument);
        versions.append(supplierID);
      }
    }
  }

  /**
   * Same rule, at offset 3.
   */
  public final void setHasPayInfo(int supplierID, boolean hasPayInfo) {
    if (supplierID >= recordCount && countRecords() > supplierID) {
      if (readBooleanAt(supplierID * 220 + 3) != hasPayInfo) {
        writeBooleanAt(supplierID * 220 + 3, hasPayInfo);
        versions.append(supplierID);
      }
    }
  }

  /**
   * Decodes in the order writeSupplier writes from offset 4; supplierID is not range-checked.
   */
  public final Supplier readSupplier(int supplierID) {
    byte[] buffer = new byte[220];
    super.readBytesInto(supplierID * 220, buffer);
    ByteReader reader = new ByteReader(buffer, buffer.length, (byte) 0);

    Supplier supplier = new Supplier();
    supplier.status = reader.readByte();
    supplier.hasAvatar = reader.readBoolean();
    supplier.hasDocument = reader.readBoolean();
    supplier.hasPayInfo = reader.readBoolean();
    // readLong runs before decode, so a failing decode still consumes eight bytes and later fields
    // stay aligned; the field keeps whatever the new Supplier held.
    try {
      supplier.name =
        SupplierStore.stringStore.decode((reader.readLong()));
    } catch (Exception e) {
      e.printStackTrace();
    }
    supplier.phoneNumber = reader.readLong();
    try {
      supplier.email =
        SupplierStore.stringStore.decode((reader.readLong()));
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      supplier.address =
        SupplierStore.stringStore.decode((reader.readLong()));
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      supplier.organizationName =
        SupplierStore.stringStore.decode((reader.readLong()));
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      supplier.identify =
        SupplierStore.stringStore.decode((reader.readLong()));
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      supplier.website =
        SupplierStore.stringStore.decode((reader.readLong()));
    } catch (Exception e) {
      e.printStackTrace();
    }
    supplier.latitude = reader.readDouble();
    supplier.longitude = reader.readDouble();
    // Three contact blocks follow, each 48 bytes of name, phone, email, address, latitude and
    // longitude: 76 to 123, 124 to 171 and 172 to 219.
    try {
      supplier.contactName1 =
        SupplierStore.stringStore.decode((reader.readLong()));
    } catch (Exception e) {
      e.printStackTrace();
    }
    supplier.contactPhone1 = reader.readLong();
    try {
      supplier.contactEmail1 =
        SupplierStore.stringStore.decode((reader.readLong()));
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      supplier.contactAddress1 =
        SupplierStore.stringStore.decode((reader.readLong()));
    } catch (Exception e) {
      e.printStackTrace();
    }
    supplier.contactLatitude1 = reader.readDouble();
    supplier.contactLongitude1 = reader.readDouble();
    try {
      supplier.contactName2 =
        SupplierStore.stringStore.decode((reader.readLong()));
    } catch (Exception e) {
      e.printStackTrace();
    }
    supplier.contactPhone2 = reader.readLong();
    try {
      supplier.contactEmail2 =
        SupplierStore.stringStore.decode((reader.readLong()));
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      supplier.contactAddress2 =
        SupplierStore.stringStore.decode((reader.readLong()));
    } catch (Exception e) {
      e.printStackTrace();
    }
    supplier.contactLatitude2 = reader.readDouble();
    supplier.contactLongitude2 = reader.readDouble();
    try {
      supplier.contactName3 =
        SupplierStore.stringStore.decode((reader.readLong()));
    } catch (Exception e) {
      e.printStackTrace();
    }
    supplier.contactPhone3 = reader.readLong();
    try {
      supplier.contactEmail3 =
        SupplierStore.stringStore.decode((reader.readLong()));
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      supplier.contactAddress3 =
        SupplierStore.stringStore.decode((reader.readLong()));
    } catch (Exception e) {
      e.printStackTrace();
    }
    supplier.contactLatitude3 = reader.readDouble();
    supplier.contactLongitude3 = reader.readDouble();
    // The ID comes from the record's position, not from its bytes.
    supplier.supplierID = supplierID;
    return supplier;
  }

  /**
   * Writes 216 bytes of fields at offset 4, so an update never changes the status or the flags;
   * the offset comes from supplier.supplierID, which callers set first.
   */
  private void writeSupplier(Supplier supplier) {
    ByteWriter writer = new ByteWriter(0);
    writer.writeLong(SupplierStore.stringStore.encode((supplier.name)));
    writer.writeLong(supplier.phoneNumber);
    writer.writeLong(SupplierStore.stringStore.encode((supplier.email)));
    writer.writeLong(SupplierStore.stringStore.encode((supplier.address)));
    writer.writeLong(
      SupplierStore.stringStore.encode((supplier.organizationName))
    );
    writer.writeLong(SupplierStore.stringStore.encode((supplier.identify)));
    writer.writeLong(SupplierStore.stringStore.encode((supplier.website)));
    writer.writeDouble(supplier.latitude);
    writer.writeDouble(supplier.longitude);
    writer.writeLong(SupplierStore.stringStore.encode((supplier.contactName1)));
    writer.writeLong(supplier.contactPhone1);
    writer.writeLong(SupplierStore.stringStore.encode(
          (supplier.contactEmail1)
        ));
    writer.writeLong(SupplierStore.stringStore.encode(
          (supplier.contactAddress1)
        ));
    writer.writeDouble(supplier.contactLatitude1);
    writer.writeDouble(supplier.contactLongitude1);
    writer.writeLong(SupplierStore.stringStore.encode((supplier.contactName2)));
    writer.writeLong(supplier.contactPhone2);
    writer.writeLong(SupplierStore.stringStore.encode(
          (supplier.contactEmail2)
        ));
    writer.writeLong(SupplierStore.stringStore.encode(
          (supplier.contactAddress2)
        ));
    writer.writeDouble(supplier.contactLatitude2);
    writer.writeDouble(supplier.contactLongitude2);
    writer.writeLong(SupplierStore.stringStore.encode((supplier.contactName3)));
    writer.writeLong(supplier.contactPhone3);
    writer.writeLong(SupplierStore.stringStore.encode(
          (supplier.contactEmail3)
        ));
    writer.writeLong(SupplierStore.stringStore.encode(
          (supplier.contactAddress3)
        ));
    writer.writeDouble(supplier.contactLatitude3);
    writer.writeDouble(supplier.contactLongitude3);
    writeBytesAt((supplier.supplierID * 220) + 4, writer.buffer);
    versions.append(supplier.supplierID);
  }

  /**
   * With 5 records the new ID is 5 and the record starts at 1100; the body goes first, then status
   * byte 1 at 1100. Setting supplier.status never reaches the file, since writeSupplier skips byte
   * 0, and bytes 1 to 3 are not written here.
   */
  public final void createSupplier(Supplier supplier) {
    supplier.supplierID = (int) countRecords();
    supplier.status = 1;
    writeSupplier(supplier);
    writeByteAt(supplier.supplierID * 220, 1);
  }

  /**
   * Uses the same range check as the setters and returns false, writing nothing, when it fails.
   */
  public final boolean updateSupplier(Supplier supplier) {
    if (
      supplier.supplierID >= recordCount &&
      countRecords() > supplier.supplierID
    ) {
      writeSupplier(supplier);
      return true;
    }
    return false;
  }

  /**
   * "version" is always the page's end; "data" appears only for a non-empty page, with repeated
   * IDs read once in first-seen order.
   */
  public final HashMap getSuppliersWithVersion(int key) {
    HashMap toReturn = new HashMap();
    IntPage versionPage = versions.read(key);

    if (
      versionPage.values == null || versionPage.values.length == 0
    ) {} else {
      ArrayList records = new ArrayList();
      Arrays.stream(versionPage.values).distinct().forEach(
          supplierID -> records.add(readSupplier(supplierID))
        );
      toReturn.put("data", records);
    }
    toReturn.put("version", versionPage.end);
    return toReturn;
  }

  /**
   * Lazy and synchronized, so two first calls share one store.
   */
  public static synchronized SupplierStore getInstance() {
    if (SupplierStore.instance == null) {
      SupplierStore.instance = new SupplierStore();
    }
    return SupplierStore.instance;
  }
}
