package unnamed;

public interface Listener {

    public void purchase(final Item item);

    public void complete(final Context2 context, final Callback2 callback, final Options options);

}
