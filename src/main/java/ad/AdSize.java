package ad;

import androidx.annotation.NonNull;

import java.io.Serializable;

/** Ad size dimensions e.g. {@code 300x200} */
public final class AdSize implements Serializable {

  /** Ad width and height dimension */
  public int width;

  /**
   * toString prints width then height.
   */
  public int height;

  /** Ad state e.g. expanded, collapsed */
  public boolean expanded;

    /** Returns the size as {@code WIDTHxHEIGHT} */
  @NonNull
  @Override
  public final String toString() {
    // For example, width 300 and height 250 give "300x250". Expanded is left out.
    return width + "x" + height;
  }

}
