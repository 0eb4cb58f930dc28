/*
 * Wraps a native selection handle held in m_nDocEditSelectionPtr. It exposes the selection's start
 * and end as SpyXMLData nodes plus text positions, each fetched by a native call. Node getters
 * return null when the returned handle is not positive.
 */
package RalneVio;

public class SpyDocEditSelection {
  public void ReleaseInstance() {
    IReleaseInstance(m_nDocEditSelectionPtr);
    m_nDocEditSelectionPtr = 0;
  }

  public SpyXMLData GetEnd() {
    SpyXMLData obj = null;
    long nHelp = IGetEnd(m_nDocEditSelectionPtr);
    if (nHelp > 0) {
      obj = new SpyXMLData();
      obj.m_nXMLDataPtr = nHelp;
    }
    return obj;
  }

  public long GetEndTextPosition() {
    return IGetEndTextPosition(m_nDocEditSelectionPtr);
  }

  public SpyXMLData GetStart() {
    SpyXMLData obj = null;
    long nHelp = IGetStart(m_nDocEditSelectionPtr);
    if (nHelp > 0) {
      obj = new SpyXMLData();
      obj.m_nXMLDataPtr = nHelp;
    }
    return obj;
  }

  public long GetStartTextPosition() {
    return IGetStartTextPosition(m_nDocEditSelectionPtr);
  }

  /**
   * Releases the handle on collection. ReleaseInstance zeroes it first, so an earlier explicit
   * release leaves 0 to pass here.
   */
  protected void finalize() throws Throwable {
    try {
      ReleaseInstance();
    } finally {
      super.finalize();
    }

  }

  private native long IGetEnd(long nDocEditSelectionPtr);

  private native long IGetEndTextPosition(long nDocEditSelectionPtr);

  private native long IGetStart(long nDocEditSelectionPtr);

  private native long IGetStartTextPosition(long nDocEditSelectionPtr);

  private native void IReleaseInstance(long nDocEditSelectionPtr);

  public long m_nDocEditSelectionPtr = 0;

  static {
    System.loadLibrary("XmlSpyLib");
  }

}
