package zendesk.support;

/**
 * Stand-in for the Zendesk Guide SDK's help-center section row (SDK not served); the tree's copy of
 * the Guide model interface takes it as a parameter type only.
 */
public class SectionItem {
}
