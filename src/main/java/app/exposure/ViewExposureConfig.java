/*
 * Immutable value holding an optional area ratio and a visual diagnosis flag, with field-wise
 * equals, hashCode and toString.
 */
package app.exposure;

import kotlin.jvm.internal.Intrinsics;

public final class ViewExposureConfig {

  public final Float areaRatio;

  public final Boolean visualDiagnosis;

  public ViewExposureConfig(Float areaRatio, Boolean visualDiagnosis) {
    this.areaRatio = areaRatio;
    this.visualDiagnosis = visualDiagnosis;
  }

  public ViewExposureConfig() {
    // The default has no area ratio and diagnosis turned off.
    this(null, Boolean.FALSE);
  }

  @Override
  public boolean equals(Object obj) {
    // Fields are compared null-safely, so two configs that both have a null ratio and the same
    // flag are equal.
    if (this != obj) {
      if (obj instanceof ViewExposureConfig) {
        ViewExposureConfig other = (ViewExposureConfig)obj;
        if (!Intrinsics.areEqual(this.areaRatio, other.areaRatio)) {
          return false;
        }

        if (!Intrinsics.areEqual(this.visualDiagnosis, other.visualDiagnosis)) {
          return false;
        }
      } else {
        return false;
      }
    }

    return true;
  }

  @Override
  public int hashCode() {
    Float ratio = this.areaRatio;
    // Combines as 31 times the ratio hash plus the flag hash, with nulls counting as 0; the
    // default config hashes to Boolean.FALSE.hashCode().
    int result = (ratio != null ? ratio.hashCode() : 0) * 31;
    Boolean diagnosis = this.visualDiagnosis;
    return result + (diagnosis != null ? diagnosis.hashCode() : 0);
  }

  @Override
  public String toString() {
    // The default config prints as ViewExposureConfig(areaRatio=null, visualDiagnosis=false).
    StringBuilder builder = new StringBuilder("ViewExposureConfig(areaRatio=");
    builder.append(this.areaRatio);
    builder.append(", visualDiagnosis=");
    builder.append(this.visualDiagnosis);
    builder.append(")");
    return builder.toString();
  }


}
