/*
 * Wraps a j0 and looks up elements in it. findTaggedObject walks the elements from r() in order
 * and stops at the first m0 whose b is 128 and whose c equals tagNo. With a negative expectedTag
 * it returns that element's p() as a primitive; otherwise it maps expectedTag to one constant and
 * returns o(true, constant). toASN1Primitive returns the wrapped j0 itself.
 */
package unnamed;

import java.util.Enumeration;

public final class TaggedObjectFinder extends z {
    public final j0 sequence;

    public TaggedObjectFinder(j0 asn1Sequence) {
        this.sequence = asn1Sequence;
    }

    /**
     * Returns null when no element matches. An m0 with the right c but a different b is skipped
     * like any non-m0 element.
     */
    public final g0 findTaggedObject(int tagNo, int expectedTag) {
        j universalType;
        Enumeration objects = this.sequence.r();
        while (true) {
            boolean hasMoreElements = objects.hasMoreElements();
            universalType = null;
            if (hasMoreElements) {
                p encodable = (p) objects.nextElement();
                if (encodable instanceof m0) {
                    m0 taggedObject = (m0) encodable;
                    if (taggedObject.b == 128 && taggedObject.c == tagNo) {
                        // A negative expectedTag returns the content as found, with no type check.
                        if (expectedTag < 0) {
                            return taggedObject.p().toASN1Primitive();
                        }
                        // Handled values are 1 to 8, 10, 12, 13, 16 to 28 and 30. Values such as
                        // 0, 9, 11, 14, 15 and 29 match no branch and leave universalType null.
                        if (expectedTag == 1) {
                            universalType = m.b;
                        } else if (expectedTag == 2) {
                            universalType = x.c;
                        } else if (expectedTag == 3) {
                            universalType = k.b;
                        } else if (expectedTag == 4) {
                            universalType = d0.b;
                        } else if (expectedTag == 5) {
                            universalType = y.a;
                        } else if (expectedTag == 6) {
                            universalType = c0.c;
                        } else if (expectedTag == 7) {
                            universalType = a0.b;
                        } else if (expectedTag == 8) {
                            universalType = u.p;
                        } else if (expectedTag == 10) {
                            universalType = s.c;
                        } else if (expectedTag == 12) {
                            universalType = z10.b;
                        } else if (expectedTag == 13) {
                            universalType = h0.c;
                        } else if (expectedTag == 16) {
                            universalType = j0.b;
                        } else if (expectedTag == 17) {
                            universalType = k0.c;
                        } else {
                            // This inner chain adds the values from 18 to 28 and 30 that the outer
                            // chain does not cover.
                            if (expectedTag == 30) {
                                universalType = i10.b;
                            } else if (expectedTag == 27) {
                                universalType = l10.b;
                            } else if (expectedTag == 28) {
                                universalType = a20.b;
                            } else if (expectedTag == 20) {
                                universalType = w10.b;
                            } else if (expectedTag == 21) {
                                universalType = b20.b;
                            } else if (expectedTag == 18) {
                                universalType = q10.b;
                            } else if (expectedTag == 19) {
                                universalType = t10.b;
                            } else if (expectedTag == 22) {
                                universalType = o10.b;
                            } else if (expectedTag == 26) {
                                universalType = c20.b;
                            } else if (expectedTag == 23) {
                                universalType = n0.b;
                            } else if (expectedTag == 24) {
                                universalType = v.b;
                            } else if (expectedTag == 25) {
                                universalType = n10.b;
                            }
                        }
                        if (universalType != null) {
                            // The true argument and the chosen constant are passed through to o
                            // unchanged.
                            return taggedObject.o(true, universalType);
                        }
                        // An unlisted expectedTag, such as 9, throws IllegalArgumentException
                        // whose message joins this text with the number. The search stops at the
                        // first matching element even when it throws, so later elements with the
                        // same tag are never tried.
                        throw new IllegalArgumentException(s3.d("unsupported UNIVERSAL tag number: ", expectedTag));
                    }
                }
            } else {
                // Every element was checked without a match.
                return null;
            }
        }
    }

    @Override
    public final g0 toASN1Primitive() {
        return this.sequence;
    }
}
