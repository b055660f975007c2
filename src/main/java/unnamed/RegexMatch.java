/*
 * One match of a regular expression (kotlin's MatcherMatchResult): the java.util.regex Matcher
 * that found it. GroupCollection reads the groups through it.
 */
package unnamed;

import java.util.regex.Matcher;

public final class RegexMatch {
    public final Matcher matcher;

    public RegexMatch(Matcher matcher) {
        this.matcher = matcher;
    }
}
