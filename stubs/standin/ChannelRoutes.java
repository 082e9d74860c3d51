package standin;

/**
 * STAND-IN: the channel server's paths (login verify, channel order), answered from stubs/standin/channel.json.
 */
public class ChannelRoutes {

    private final StandInServer server;

    ChannelRoutes(StandInServer server) {
        this.server = server;
    }
}
