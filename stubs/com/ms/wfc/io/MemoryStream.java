// Stand-in for the old Windows UI library's MemoryStream: a growing byte buffer with a position.
package com.ms.wfc.io;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class MemoryStream implements DataStream {
    private byte[] buf = new byte[64];
    private int length;
    private int position;

    public void writeInt(int value) {
        if (position + 4 > buf.length)
            buf = Arrays.copyOf(buf, Math.max(buf.length * 2, position + 4));
        ByteBuffer.wrap(buf).putInt(position, value);
        position += 4;
        length = Math.max(length, position);
    }

    public int readInt() {
        if (position + 4 > length)
            throw new IndexOutOfBoundsException("read past the end of the stream");
        int v = ByteBuffer.wrap(buf).getInt(position);
        position += 4;
        return v;
    }

    public void setPosition(long position) {
        this.position = (int) position;
    }

    public long getLength() {
        return length;
    }

    public void setLength(long length) {
        if (length > buf.length)
            buf = Arrays.copyOf(buf, (int) length);
        Arrays.fill(buf, (int) Math.min(length, this.length), buf.length, (byte) 0);
        this.length = (int) length;
        position = Math.min(position, this.length);
    }
}
