package unnamed;

public final class EquipmentLendFactory extends RequestHandler{
    @Override public final Provider createProvider(){return new EquipmentLendApi();}
}
