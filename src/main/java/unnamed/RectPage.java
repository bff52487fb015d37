package unnamed;

public final class RectPage implements Page {
    public final int width;
    public final int height;

    public RectPage(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RectPage)) {
            return false;
        }
        RectPage rectPage = (RectPage) other;
        return this.width == rectPage.width && this.height == rectPage.height;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 * width + height, so width 2 and height 3 give 65. It agrees with equals,
        // which compares both fields.
        return Integer.hashCode(this.height) + (Integer.hashCode(this.width) * 31);
    }

    @Override
    public final String toString() {
        return new StringBuilder("RectPage(width=").append(this.width).append(", height=").append(this.height).append(')').toString();
    }
}
