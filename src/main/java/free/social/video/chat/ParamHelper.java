package free.social.video.chat;

import shared.core.lib.util.codec.ParamEncoder;

public final class ParamHelper {
  private static final ParamEncoder encoder = new ParamEncoder();

  /**
   * Hands url and the fixed pair ads=ksd to the shared ParamEncoder.
   */
  public static String withParams(String url) {
    return encoder.encode(url, "ads=ksd");
  }
}
