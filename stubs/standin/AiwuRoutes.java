package standin;

/**
 * STAND-IN: the Aiwu account / pay / voucher server's paths, answered from stubs/standin/aiwu.json.
 */
public class AiwuRoutes {

    private final StandInServer server;

    AiwuRoutes(StandInServer server) {
        this.server = server;
    }
}
