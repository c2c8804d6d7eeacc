package unnamed;

public final class DialogListFactory extends RequestHandler{
    @Override public final Provider createProvider(){return new DialogListAction();}
}
