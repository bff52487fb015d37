/*
 * Describes six fixed parameter sets, each pairing a level of 3 or 5 with an error level from 1 to
 * 3. The level fixes three codeword counts and a SHA-384 or SHA-512 digest. The total and data
 * counts are derived from those three counts.
 */
package unnamed;

import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.digests.SHA384Digest;
import org.bouncycastle.crypto.digests.SHA512Digest;

public final class QrSymbolVersion {
  public static final QrSymbolVersion VERSION_3_LOW = new QrSymbolVersion(3, 1);
  public static final QrSymbolVersion VERSION_3_MEDIUM = new QrSymbolVersion(3, 2);
  public static final QrSymbolVersion VERSION_3_QUARTILE = new QrSymbolVersion(3, 3);
  public static final QrSymbolVersion VERSION_5_LOW = new QrSymbolVersion(5, 1);
  public static final QrSymbolVersion VERSION_5_MEDIUM = new QrSymbolVersion(5, 2);
  public static final QrSymbolVersion VERSION_5_QUARTILE = new QrSymbolVersion(5, 3);


  public final int primaryCodewords;
  public final int secondaryCodewords;
  public final int tertiaryCodewords;
  public final int totalCodewords;
  public final int dataCodewords;
  public final int errorLevel;
  /**
   * Each instance creates its own digest object, so the six constants do not share one.
   */
  public final Digest errorCorrection;

  public QrSymbolVersion(int levelNr, int errorLevel) {
    // Only levels 3 and 5 are accepted; any other level throws before a field is set.
    switch (levelNr) {
      case 3:
        this.primaryCodewords = 68;
        this.secondaryCodewords = 32;
        this.tertiaryCodewords = 48;
        this.errorCorrection = new SHA384Digest();
        break;
      case 5:
        this.primaryCodewords = 96;
        this.secondaryCodewords = 36;
        this.tertiaryCodewords = 64;
        this.errorCorrection = new SHA512Digest();
        break;
      default:
        throw new IllegalArgumentException("No valid version. Please choose one of the following: 3, 5");
    }

    // Example: level 3 gives a total of 68+32+48 = 148 and data of 32+48 = 80; level 5 gives 196
    // and 100.
    this.totalCodewords = this.primaryCodewords + this.secondaryCodewords + this.tertiaryCodewords;
    this.dataCodewords = this.secondaryCodewords + this.tertiaryCodewords;
    // errorLevel is stored without a range check, so the constructor accepts any value.
    this.errorLevel = errorLevel;
  }
}
