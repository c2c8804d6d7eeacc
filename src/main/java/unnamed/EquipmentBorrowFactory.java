package unnamed;

public final class EquipmentBorrowFactory extends RequestHandler{
    @Override public final Provider createProvider(){return new EquipmentBorrowApi();}
}
