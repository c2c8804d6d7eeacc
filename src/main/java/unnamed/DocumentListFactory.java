package unnamed;

public final class DocumentListFactory extends RequestHandler{
    @Override public final Provider createProvider(){return new DocumentListAction();}
}
