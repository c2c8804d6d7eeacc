/*
 * Returns the equipment for a list of requested IDs, matched by position.
 */
package unnamed;

public class EquipmentListApi extends EquipmentApiBase {
    public int[] listEquipmentID;   //int32

    @Override
    public final Object handleEmployee(EmployeeRecord2 employee, AbstractHttpSession session) {
        ApiResult result = new ApiResult(1);
        EquipmentStore store = EquipmentApiBase.equipmentStore;
        int[] ids = this.listEquipmentID;
        int count = (int)store.countRecords();
        Equipment[] equipments = new Equipment[ids.length];
        int length = ids.length;

        for(int index = 0; index < length; ++index) {
            // IDs outside 1..count-1 leave a null in their slot, so the result keeps the request's
            // length and order.
            if (0 < ids[index] && ids[index] < count) {
                equipments[index] = store.getEquipment(ids[index]);
            }
        }

        result.data = equipments;
        return result;
    }

    @Override
    public final void prepare(AbstractHttpSession session) {
        // prepare supplies the default ID list 1 to 10.
        this.listEquipmentID = new int[]{1,2,3,4,5,6,7,8,9,10};
    }
}
