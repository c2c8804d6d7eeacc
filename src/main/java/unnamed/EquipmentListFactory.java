package unnamed;

public final class EquipmentListFactory extends RequestHandler{
    @Override public final Provider createProvider(){return new EquipmentListApi();}
}
