/*
 * Subtitle cue list held as two parallel arrays, with cues[i] tied to the time cueTimesUs[i]. Each
 * lookup searches cueTimesUs and, for cue retrieval, reads cues at the position found.
 */
package media.subtitle;

import java.util.Collections;
import java.util.List;

import nb.b_2;
import nb.e_2;
import zb.a_2;
import zb.g0_2;

final class StaticCueList implements e_2 {

  private final b_2[] cues;
  private final long[] cueTimesUs;

  
  public StaticCueList(b_2[] cues, long[] cueTimesUs) {
    this.cues = cues;
    this.cueTimesUs = cueTimesUs;
  }

  @Override
  public int a(long timeUs) {
    int index = g0_2.d(cueTimesUs, timeUs, false, false);
    // A position at or past the end of cueTimesUs is reported as -1.
    return index < cueTimesUs.length ? index : -1;
  }

  @Override
  public long b(int index) {
    // Both checks keep index within 0 to cueTimesUs.length - 1 before the array read.
    a_2.a(index >= 0);
    a_2.a(index < cueTimesUs.length);
    return cueTimesUs[index];
  }

  @Override
  public List<b_2> c(long timeUs) {
    int cueIdx = g0_2.f(cueTimesUs, timeUs, true, false);
    // A -1 position or a null slot gives an empty list rather than a list holding null.
    if (cueIdx == -1 || cues[cueIdx] == null) {
      return Collections.emptyList();
    } else {
      return Collections.singletonList(cues[cueIdx]);
    }
  }

  @Override
  public int d() {
    return cueTimesUs.length;
  }
}
