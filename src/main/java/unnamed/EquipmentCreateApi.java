package unnamed;

public class EquipmentCreateApi extends VersionedApiBase {
    public Equipment equipment;

    @Override
    public final Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession session) {
        ApiResult result = new ApiResult(1);
        result.data = equipmentStore.createEquipment(this.equipment);
        return result;
    }
}
