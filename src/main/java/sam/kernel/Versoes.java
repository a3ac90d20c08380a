/*
 * Version constants; Inicializacao joins prefix, mid and sulfix with dots when logging the
 * version.
 */
package sam.kernel;

public class Versoes {
  public static final int prefix = 3;
  public static final int mid    = 1;
  public static final int sulfix = 463;
  public static final int samDic = 580;
  public static final String dt = "06/06/2018";
  public static final boolean test = false;
}
