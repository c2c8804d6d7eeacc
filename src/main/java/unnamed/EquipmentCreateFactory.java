package unnamed;

public final class EquipmentCreateFactory extends RequestHandler{
    @Override public final Provider createProvider(){return new EquipmentCreateApi();}
}
