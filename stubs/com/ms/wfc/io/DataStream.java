// Stand-in for the old Windows UI library's DataStream: int arrays over a stream of 4-byte ints.
package com.ms.wfc.io;

public interface DataStream {
    void writeInt(int value);

    int readInt();

    default void writeInts(int[] values) {
        for (int v : values)
            writeInt(v);
    }

    default int[] readInts(int count) {
        int[] r = new int[count];
        for (int i = 0; i < count; i++)
            r[i] = readInt();
        return r;
    }
}
