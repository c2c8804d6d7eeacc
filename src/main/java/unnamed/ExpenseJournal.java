/*
 * Stores expenses as fixed 325-byte records, with the record for ID n starting at n × 325, and
 * keeps strings as eight-byte handles from the shared string store. Setters write single fields at
 * fixed offsets. createExpense and updateExpense write a header block plus the body at 76, and
 * readExpense decodes a whole record in the same layout. Each method that writes a record appends
 * its ID to a version log. getExpensesWithVersion reads that log and returns the records whose IDs
 * appear in a page, together with the page's end value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

// Each expense occupies a fixed 325-byte record in the main file.
public final class ExpenseJournal extends StoreHolder {

  /**
   * Log of expense IDs, appended once per write, so an ID recurs for every change made to it.
   */
  public LongFileStore versions;
  /**
   * Directory ending in a slash; the main file, the version log and the per-expense side files all
   * live under it.
   */
  private String basePath;
  private static ExpenseJournal instance = null;

  /**
   * The directory is ensured before the main file and the version log are opened inside it.
   */
  private ExpenseJournal() {
    this.basePath =
      ExpenseJournal.appSettings.getFundAccountDirectory() + "/cash-disbursements-journal/";
    AppConfig.ensureDirectory(basePath);
    open(325, basePath + "main");
    setSize(325);
    this.versions = new LongFileStore(basePath + "main.version");
  }

  /**
   * Side files are named by expense ID plus a suffix, e.g. ID 12 gives basePath + "12.a"; these
   * three methods only build paths.
   */
  public final String getAttachmentPath(long expenseId) {
    return basePath + expenseId + ".a";
  }

  public final String getEmployeeSignaturePath(long expenseId) {
    return basePath + expenseId + ".se";
  }

  public final String getSupplierSignaturePath(long expenseId) {
    return basePath + expenseId + ".ss";
  }

  /**
   * Reads the first body slot at 76, which createExpense fills with withdrawnAt and updateExpense
   * with its accountingPeriod argument; e.g. ID 2 reads bytes 726 to 733.
   */
  public final long getAccountingPeriod(long expenseID) {
    return readLongAt((expenseID * 325) + 76);
  }

  /**
   * Accepts only IDs from 1 to countRecords() − 1, so record 0 never gets a status here; a
   * rejected ID returns false and is not logged. The status is byte 0, which CreationRecord2 sets
   * to 1.
   */
  public final boolean setStatus(long expenseID, byte status) {

    if (0 >= expenseID || expenseID >= countRecords()) {
      return false;
    }
    versions.append(expenseID);
    writeByteAt(expenseID * 325, status);
    return true;
  }

  /**
   * Tests the byte at 46, which readExpense returns as sharingAccessLevel, and is true only when
   * every bit of flag is set there: with 0b0110 stored, flag 0b0010 gives true, 0b0011 gives
   * false, and 0 gives true.
   */
  public final boolean hasFlag(long expenseID, byte flag) {

    if ((readByteAt((expenseID * 325) + 46) & flag) == flag) {
      return true;
    }
    return false;
  }

  /**
   * Eight bytes at offset 30, the same slot that getEmployeeSigningTimeout reads. There is no range check.
   */
  public final void setEmployeeSigningTimeout(long expenseID, long createdAt) {
    versions.append(expenseID);
    writeLongAt((expenseID * 325) + 30, createdAt);
  }

  public final long getEmployeeSigningTimeout(long expenseID) {
    return readLongAt((expenseID * 325) + 30);
  }

  /**
   * Eight bytes at offset 47, the same slot that getSupplierSigningTimeout reads.
   */
  public final void setSupplierSigningTimeout(long expenseID, long updatedAt) {
    versions.append(expenseID);
    writeLongAt((expenseID * 325) + 47, updatedAt);
  }

  public final long getSupplierSigningTimeout(long expenseID) {
    return readLongAt((expenseID * 325) + 47);
  }

  /**
   * ApprovalRecord fills 63 to 75, which readExpense returns as acceptanceStatus, acceptor and
   * acceptanceTime, ending just before the body.
   */
  public final void setApprovalRecord(
    long expenseID,
    byte flag,
    int userID,
    long signedAt
  ) {
    versions.append(expenseID);
    super.writeWith(
        (expenseID * 325) + 63,
        new ApprovalRecord(flag, userID, signedAt)
      );
  }

  public final void setEmployeeSigned(long expenseID, boolean signed) {
    versions.append(expenseID);

    // Signing stores the current clock time at offset 38. Clearing it stores 0, so 0 means not
    // signed.
    if (signed) writeLongAt(
      (expenseID * 325) + 38,
      System.currentTimeMillis()
    ); else writeLongAt((expenseID * 325) + 38, 0L);
  }

  /**
   * Same scheme as setEmployeeSigned, but at offset 55, which readExpense returns as
   * signingTime_supplier.
   */
  public final void setSupplierSigned(long expenseID, boolean set) {
    versions.append(expenseID);

    if (set) writeLongAt(
      (expenseID * 325) + 55,
      System.currentTimeMillis()
    ); else writeLongAt((expenseID * 325) + 55, 0L);
  }

  public final void setProposalID(long expenseID, int proposalID) {
    versions.append(expenseID);
    writeIntAt((expenseID * 325) + 25, proposalID);
  }

  public final void setHasAttachment(long expenseID, boolean set) {
    versions.append(expenseID);
    writeBooleanAt((expenseID * 325) + 29, set);
  }

  /**
   * Replaces all bits of byte 46 at once; hasFlag tests against this byte.
   */
  public final void setFlags(long expenseID, byte flags) {
    versions.append(expenseID);
    writeByteAt((expenseID * 325) + 46, flags);
  }

  /**
   * Packs six string handles, three doubles and a long, 80 bytes in all, into 197 to 276.
   * readExpense reads this region as the six invoice strings, the three invoice amounts and
   * invoiceDate. The next slot, at 277, belongs to setTypeDetails.
   */
  public final void setInvoiceDetails(
    long expenseID,
    String expenseName,
    String expenseGroup,
    String description,
    String currencyCode,
    String externalRef,
    String unitOfMeasure,
    double expenseAmount,
    double exchangeRate,
    double quantity,
    long expenseDate
  ) {
    versions.append(expenseID);
    ByteWriter writer = new ByteWriter(0);
    writer.writeLong(ExpenseJournal.stringStore.encode((expenseName)));
    writer.writeLong(ExpenseJournal.stringStore.encode((expenseGroup)));
    writer.writeLong(ExpenseJournal.stringStore.encode((description)));
    writer.writeLong(ExpenseJournal.stringStore.encode((currencyCode)));
    writer.writeLong(ExpenseJournal.stringStore.encode((externalRef)));
    writer.writeLong(ExpenseJournal.stringStore.encode((unitOfMeasure)));
    writer.writeDouble(expenseAmount);
    writer.writeDouble(exchangeRate);
    writer.writeDouble(quantity);
    writer.writeLong(expenseDate);
    writeBytesAt((expenseID * 325) + 197, writer.buffer);
  }

  /**
   * Six handles, 48 bytes, fill 277 to 324, the end of the record, which readExpense reads as
   * typeFunction through office in this order.
   */
  public final void setTypeDetails(
    long expenseID,
    String funcCode,
    String behavCode,
    String traceCode,
    String projectCode,
    String departCode,
    String officeCode
  ) {
    versions.append(expenseID);
    ByteWriter writer = new ByteWriter(0);
    writer.writeLong(ExpenseJournal.stringStore.encode((funcCode)));
    writer.writeLong(ExpenseJournal.stringStore.encode((behavCode)));
    writer.writeLong(ExpenseJournal.stringStore.encode((traceCode)));
    writer.writeLong(ExpenseJournal.stringStore.encode((projectCode)));
    writer.writeLong(ExpenseJournal.stringStore.encode((departCode)));
    writer.writeLong(ExpenseJournal.stringStore.encode((officeCode)));
    writeBytesAt((expenseID * 325) + 277, writer.buffer);
  }

  /**
   * Reads the record in one call and decodes it in sequence, so each read must keep the writers'
   * order; expenseID is not range-checked.
   */
  public final Expense readExpense(long expenseID) {
    byte[] buffer = new byte[325];
    super.readBytesInto(expenseID * 325, buffer);

    ByteReader reader = new ByteReader(buffer, buffer.length, (byte) 0);

    Expense expense = new Expense();
    // Bytes 0 to 12, written by CreationRecord2.
    expense.status = reader.readByte();
    expense.createBy = reader.readInt();
    expense.createAt = reader.readLong();
    // Bytes 13 to 24, written by ModificationRecord in updateExpense.
    expense.updateBy = reader.readInt();
    expense.updateAt = reader.readLong();
    expense.proposalID = reader.readInt();
    expense.hasAttachment = reader.readBoolean();
    // Bytes 30 to 62: employee timeout and signing time, the flag byte at 46, then the supplier
    // timeout and signing time.
    expense.signingTimeout_Employee = reader.readLong();
    expense.signingTime_Employee = reader.readLong();
    expense.sharingAccessLevel = reader.readByte();
    expense.signingTimeout_supplier = reader.readLong();
    expense.signingTime_supplier = reader.readLong();
    expense.acceptanceStatus = reader.readByte();
    expense.acceptor = reader.readInt();
    expense.acceptanceTime = reader.readLong();
    // From 76 to 196 the fields follow writeExpenseRecord's order.
    expense.accountingPeriod = reader.readLong();
    expense.withdrawnAt = reader.readLong();
    // readLong runs before decode, so a failing decode has still consumed its eight bytes and
    // later fields stay aligned; the field keeps whatever the new Expense held.
    try {
      expense.expenseName =
        ExpenseJournal.stringStore.decode((reader.readLong()));
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      expense.expenseGroup =
        ExpenseJournal.stringStore.decode((reader.readLong()));
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      expense.description =
        ExpenseJournal.stringStore.decode((reader.readLong()));
    } catch (Exception e) {
      e.printStackTrace();
    }
    expense.expenseAmount = reader.readDouble();
    try {
      expense.currencyCode =
        ExpenseJournal.stringStore.decode((reader.readLong()));
    } catch (Exception e) {
      e.printStackTrace();
    }
    expense.exchangeRate = reader.readDouble();
    try {
      expense.externalRef =
        ExpenseJournal.stringStore.decode((reader.readLong()));
    } catch (Exception e) {
      e.printStackTrace();
    }
    expense.quantity = reader.readDouble();
    try {
      expense.unitOfMeasure =
        ExpenseJournal.stringStore.decode((reader.readLong()));
    } catch (Exception e) {
      e.printStackTrace();
    }
    expense.unitPrice = reader.readDouble();
    expense.accountantID = reader.readInt();
    expense.fundAccountID = reader.readInt();
    try {
      expense.receiver =
        ExpenseJournal.stringStore.decode((reader.readLong()));
    } catch (Exception e) {
      e.printStackTrace();
    }
    expense.paymentMethod = reader.readByte();
    try {
      expense.supplier =
        ExpenseJournal.stringStore.decode((reader.readLong()));
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      // From 197 to 276, the region setInvoiceDetails writes.
      expense.invoiceSupplierTaxNumber =
        ExpenseJournal.stringStore.decode((reader.readLong()));
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      expense.invoiceSupplierName =
        ExpenseJournal.stringStore.decode((reader.readLong()));
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      expense.invoiceNumber =
        ExpenseJournal.stringStore.decode((reader.readLong()));
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      expense.invoiceSupplierAddress =
        ExpenseJournal.stringStore.decode((reader.readLong()));
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      expense.invoiceLookupCode =
        ExpenseJournal.stringStore.decode((reader.readLong()));
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      expense.invoiceSymbol =
        ExpenseJournal.stringStore.decode((reader.readLong()));
    } catch (Exception e) {
      e.printStackTrace();
    }
    expense.invoiceTotalAmount = reader.readDouble();
    expense.invoicePreTaxAmount = reader.readDouble();
    expense.invoiceVatAmount = reader.readDouble();
    expense.invoiceDate = reader.readLong();
    try {
      // From 277 to 324, the handles setTypeDetails writes.
      expense.typeFunction =
        ExpenseJournal.stringStore.decode((reader.readLong()));
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      expense.typeBehavior =
        ExpenseJournal.stringStore.decode((reader.readLong()));
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      expense.typeTraceability =
        ExpenseJournal.stringStore.decode((reader.readLong()));
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      expense.project =
        ExpenseJournal.stringStore.decode((reader.readLong()));
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      expense.department =
        ExpenseJournal.stringStore.decode((reader.readLong()));
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      expense.office =
        ExpenseJournal.stringStore.decode((reader.readLong()));
    } catch (Exception e) {
      e.printStackTrace();
    }
    // The ID is not stored in the record; it comes from the record's position.
    expense.expenseID = expenseID;
    return expense;
  }

  /**
   * Only bytes 0 to 12, the body from 76 to 196 and the final byte are written here; 13 to 75 and
   * 197 to 323 are not.
   */
  public final long createExpense(
    int userID,
    long withdrawnAt,
    String expenseName,
    String expenseGroup,
    String description,
    double expenseAmount,
    String currencyCode,
    double exchangeRate,
    String externalRef,
    double quantity,
    String unitOfMeasure,
    double unitPrice,
    int accountantID,
    int fundAccountID,
    String receiver,
    byte paymentMethod,
    String supplier
  ) {
    // The next index is the current count, e.g. with 3 records: ID 3, header at 975, body at 1051,
    // last byte 1299.
    long expenseID = countRecords();
    writeWith(expenseID * 325, new CreationRecord2(userID));
    // The withdrawnAt value fills both accountingPeriod and withdrawnAt, the first two slots at offset 76.
    writeExpenseRecord(
      expenseID,
      withdrawnAt,
      withdrawnAt,
      expenseName,
      expenseGroup,
      description,
      expenseAmount,
      currencyCode,
      exchangeRate,
      externalRef,
      quantity,
      unitOfMeasure,
      unitPrice,
      accountantID,
      fundAccountID,
      receiver,
      paymentMethod,
      supplier
    );
    // Touch the last byte so the file grows to cover the whole record
    writeByteAt(((expenseID + 1) * 325) - 1, 0);
    return expenseID;
  }

  /**
   * Has no range check and takes no new index, so the ID must name an existing record; the caller
   * supplies accountingPeriod and withdrawnAt separately, and bytes 0 to 12 stay as they were.
   */
  public final void updateExpense(
    long expenseID,
    int userID,
    long accountingPeriod,
    long withdrawnAt,
    String expenseName,
    String expenseGroup,
    String description,
    double expenseAmount,
    String currencyCode,
    double exchangeRate,
    String externalRef,
    double quantity,
    String unitOfMeasure,
    double unitPrice,
    int accountantID,
    int fundAccountID,
    String receiver,
    byte paymentMethod,
    String supplier
  ) {
    // Bytes 13 to 24 get this user and the current time before the body is rewritten.
    writeWith((expenseID * 325) + 13, new ModificationRecord(userID));
    writeExpenseRecord(
      expenseID,
      accountingPeriod,
      withdrawnAt,
      expenseName,
      expenseGroup,
      description,
      expenseAmount,
      currencyCode,
      exchangeRate,
      externalRef,
      quantity,
      unitOfMeasure,
      unitPrice,
      accountantID,
      fundAccountID,
      receiver,
      paymentMethod,
      supplier
    );
  }

  /**
   * Shared body for create and update. Its fields add up to 121 bytes (9 longs, 4 doubles, 2 ints,
   * 1 byte), covering offsets 76 to 196 and ending where setInvoiceDetails writes at 197.
   */
  private void writeExpenseRecord(
    long expenseID,
    long accountingPeriod,
    long withdrawnAt,
    String expenseName,
    String expenseGroup,
    String description,
    double expenseAmount,
    String currencyCode,
    double exchangeRate,
    String externalRef,
    double quantity,
    String unitOfMeasure,
    double unitPrice,
    int accountantID,
    int fundAccountID,
    String receiver,
    byte paymentMethod,
    String supplier
  ) {
    versions.append(expenseID);
    ByteWriter writer = new ByteWriter(0);
    writer.writeLong(accountingPeriod);
    writer.writeLong(withdrawnAt);
    // Each string becomes an eight-byte handle, so its length never changes the record layout.
    writer.writeLong(ExpenseJournal.stringStore.encode((expenseName)));
    writer.writeLong(ExpenseJournal.stringStore.encode((expenseGroup)));
    writer.writeLong(ExpenseJournal.stringStore.encode((description)));
    writer.writeDouble(expenseAmount);
    writer.writeLong(ExpenseJournal.stringStore.encode((currencyCode)));
    writer.writeDouble(exchangeRate);
    writer.writeLong(ExpenseJournal.stringStore.encode((externalRef)));
    writer.writeDouble(quantity);
    writer.writeLong(ExpenseJournal.stringStore.encode((unitOfMeasure)));
    writer.writeDouble(unitPrice);
    writer.writeInt(accountantID);
    writer.writeInt(fundAccountID);
    writer.writeLong(ExpenseJournal.stringStore.encode((receiver)));
    writer.writeByte(paymentMethod);
    writer.writeLong(ExpenseJournal.stringStore.encode((supplier)));
    // Field order here must stay in step with the slots that getAccountingPeriod and the other readers
    // use.
    writeBytesAt((expenseID * 325) + 76, writer.buffer);
  }

  /**
   * The map always holds "version", the page's end value, and holds "data" only when the page has
   * IDs. distinct reads a repeated ID once, in first-seen order, e.g. values [4, 7, 4] read
   * records 4 and 7.
   */
  public final HashMap getExpensesWithVersion(long key) {
    HashMap toReturn = new HashMap();
    LongPage longPage = versions.read(key);

    if (
      longPage.values == null || longPage.values.length == 0
    ) {} else {
      ArrayList expenses = new ArrayList();
      Arrays.stream(longPage.values).distinct().forEach(
          expenseID -> expenses.add(readExpense(expenseID))
        );
      toReturn.put("data", expenses);
    }
    toReturn.put("version", longPage.end);
    return toReturn;
  }

  /**
   * Lazy and synchronized, so two first calls share one store.
   */
  public static synchronized ExpenseJournal getInstance() {
    if (ExpenseJournal.instance == null) {
      ExpenseJournal.instance = new ExpenseJournal();
    }
    return ExpenseJournal.instance;
  }
}
