package standin;

/** One endpoint of the stand-in server. Handlers run one at a time (under the store's lock). */
@FunctionalInterface
public interface Handler {
    Reply handle(Request request) throws Exception;
}
