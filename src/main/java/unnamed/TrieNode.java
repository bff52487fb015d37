package unnamed;

public final class TrieNode {
    /**
     * Null on leaf nodes.
     */
    public final Object table;
    public int value;
    public int bitCount;

    // Kind 1 builds a table of child nodes, any other kind a table of ints.
    public TrieNode(int kind) {
        if (kind != 1) {
            this.table = new int[256];
            return;
        }
        this.table = new TrieNode[256];
        this.value = 0;
        this.bitCount = 0;
    }

    // Leaf node; a bit count that is a multiple of 8 is stored as 8.
    public TrieNode(int value, int bits) {
        this.table = null;
        this.value = value;
        // Keeps the low three bits, so 13 gives 5, while 16 and 0 both give 8.
        int remainder = bits & 7;
        this.bitCount = remainder == 0 ? 8 : remainder;
    }
}
