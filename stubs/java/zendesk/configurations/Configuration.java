package zendesk.configurations;

/** Stand-in for the Zendesk SDK's screen configuration type (not served): a config one screen hands another. */
public interface Configuration {
}
