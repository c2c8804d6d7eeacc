package unnamed;

public final class LeaveCancelFactory extends RequestHandler{
    @Override public final Provider createProvider(){return new LeaveCancelApi();}
}
