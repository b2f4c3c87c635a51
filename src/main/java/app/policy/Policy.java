package app.policy;

/**
 * The fragment strict-mode policy a violation was checked against (BookParseTask mode 0).
 */
public final class Policy {
}
