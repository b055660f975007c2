/*
 * Presents a regex match's groups as a read-only collection. Size is groupCount + 1, so group 0,
 * the whole match, is included. getGroup pairs each group's text with its span. The iterator
 * lazily maps indices 0 to size−1 through this collection.
 */
package unnamed;

import java.util.Iterator;
import java.util.Objects;
import java.util.regex.Matcher;

import kotlin.collections.AbstractCollection;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.MatchGroup;

public final class GroupCollection extends AbstractCollection {
  public final RegexMatch matchResult;

  public GroupCollection(RegexMatch matchResult) {
    this.matchResult = matchResult;
  }

  @Override
  public final int getSize() {
    return this.matchResult.matcher.groupCount() + 1;
  }

  @Override
  public final boolean contains(Object element) {
    // Any non-null element that is not a MatchGroup gives false; null is passed on to the base
    // check.
    return element != null && !(element instanceof MatchGroup) ? false : super.contains((MatchGroup)element);
  }

  public final MatchGroup getGroup(int index) {
    Matcher matcher = this.matchResult.matcher;
    IntRange range = RangesKt.until(matcher.start(index), matcher.end(index));
    // A group that did not take part in the match has start -1 from the Matcher, so it yields null
    // instead of a MatchGroup.
    return range.getFirst() < 0 ? null : new MatchGroup(Objects.requireNonNull(matcher.group(index)), range);
  }

  @Override
  public final Iterator iterator() {
    LazyIterable indices = new LazyIterable(1, new IntRange(0, size() - 1));
    Function1 mapper = index -> getGroup((Integer) index);
    Sequence iterable = SequencesKt.map(indices, mapper);
    return iterable.iterator();
  }

  @Override
  public final boolean isEmpty() {
    // Never empty, since group 0 is always counted.
    return false;
  }
}
