package unnamed;

public final class HomeDataFactory extends RequestHandler{
    @Override public final Provider createProvider(){return new HomeDataApi();}
}
