package unnamed;

public final class MyBorrowFactory extends RequestHandler{
    @Override public final Provider createProvider(){return new MyBorrowApi();}
}
