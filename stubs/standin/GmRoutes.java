package standin;

/**
 * STAND-IN: the GM store server's paths, answered from stubs/standin/gm.json.
 */
public class GmRoutes {

    private final StandInServer server;

    GmRoutes(StandInServer server) {
        this.server = server;
    }
}
