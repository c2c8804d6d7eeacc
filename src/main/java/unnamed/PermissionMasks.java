/*
 * Holds the id lists that handlers return from getAllowedIds, as one lazily created shared object.
 * Each entry is a single bit value, such as 1073741824, which is 1 << 30, and every list starts
 * with 1L. The named lists at the bottom are the same array objects as the lettered sets they
 * take, so writing into one array changes every list that shares it.
 */
package unnamed;

public final class PermissionMasks {

    public long[] permissionSetA = {1L, 1073741824L};
    /**
     * The widest set is A's two bits plus 1 << 36, 1 << 42, 1 << 49, 1 << 40, 1 << 41 and 1 << 35.
     */
    public long[] permissionSetB = {1L, 1073741824L, 68719476736L, 4398046511104L, 562949953421312L, 1099511627776L,
            2199023255552L, 34359738368L};
    public long[] permissionSetC = {1L, 32768L, 562949953421312L};
    /**
     * Holds the same elements as permissionSetG but is a separate array, so changing one leaves
     * the other alone.
     */
    public long[] permissionSetD = {1L, 1073741824L, 68719476736L, 34359738368L};
    public long[] permissionSetE = {1L, 1073741824L, 34359738368L};
    public long[] permissionSetF = {1L, 1073741824L, 68719476736L};
    public long[] permissionSetG = {1L, 1073741824L, 68719476736L, 34359738368L};
    public long[] permissionSetH = {1L, 1073741824L, 1099511627776L};
    public long[] permissionSetI = {1L, 1073741824L, 2199023255552L};
    public long[] permissionSetJ = {1L, 1073741824L, 4398046511104L};
    public long[] permissionSetK = {1L, 1073741824L, 4398046511104L, 1099511627776L, 2199023255552L};
    public long[] permissionSetL = {1L, 2L, 32768L};
    public long[] permissionSetM = {1L, 2L, 32768L, 4L};
    public long[] permissionSetN = {1L, 32768L, 262144L};
    public long[] permissionSetO = {1L, 32768L, 262144L, 524288L};
    public long[] permissionSetP = {1L, 32768L, 2097152L, 4194304L};
    public long[] permissionSetQ = {1L, 32768L, 4194304L};
    public long[] permissionSetR = {1L, 32768L};
    public long[] permissionSetS = {1L, 32768L, 65536L};
    public long[] permissionSetT = {1L, 32768L, 131072L};
    public long[] permissionSetU = {1L, 32768L, 1048576L};
    public long[] permissionSetV = {1L, 32768L, 1073741824L, 1024L};
    /**
     * Private, so callers reach this one-bit list only through the named lists that alias it.
     */
    private long[] permissionSetY = {1L};
    public long[] permissionSetW = {1L, 32768L, 1073741824L, 32L};
    public long[] permissionSetX = {1L, 32768L, 1073741824L};

    // Named lists the handlers use. Finance and expense lists take the set their finance twins use
    // (permissionSetA), or, where their neighbours carry their own lists, that set (permissionSetK);
    // the others, whose areas use no set, take the owner bit alone (permissionSetY).
    public long[] fundAccountPermissions = permissionSetA;
    /**
     * Field initializers run top to bottom, so each lettered set must be declared above any named
     * list that refers to it.
     */
    public long[] financePermissions = permissionSetA;
    public long[] storeIds = permissionSetK;
    public long[] submitFundPermissions = permissionSetA;
    public long[] customerPermissions = permissionSetA;
    public long[] liabilityAccess = permissionSetK;
    public long[] LIST_KEYS = permissionSetA;
    public long[] ACCEPT_KEYS = permissionSetA;
    public long[] proposalAccess = permissionSetA;
    public long[] proposalPermissions = permissionSetA;
    public long[] proposalListPermissions = permissionSetA;
    public long[] quotationAccess = permissionSetA;
    public long[] generalRoleIds = permissionSetA;
    public long[] expenseRoleIds = permissionSetK;
    public long[] allowedIds = permissionSetY;
    public long[] shiftPermissions = permissionSetY;
    public long[] timeTrackerPermissions = permissionSetY;
    public long[] syncIds = permissionSetY;
    public long[] cancelIds = permissionSetY;
    public long[] candidateIds = permissionSetY;
    public long[] adminIds = permissionSetY;
    public long[] cvApprovalIds = permissionSetY;
    public long[] primaryKeys = permissionSetY;
    public long[] secondaryKeys = permissionSetY;
    public long[] saveCvFileIds = permissionSetY;
    public long[] contentPermissions = permissionSetY;
    public long[] payrollPermissions = permissionSetY;
    public long[] contactRoles = permissionSetY;

    private static PermissionMasks instance;

    private PermissionMasks() {
    }

    /**
     * Creates the object on the first call; both returns give that same object on every later
     * call.
     */
    public static PermissionMasks getInstance() {
        if (instance == null) {
            instance = new PermissionMasks();
            return instance;
        }

        return instance;
    }
}
