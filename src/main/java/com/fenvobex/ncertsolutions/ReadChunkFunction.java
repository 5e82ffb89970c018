/*
 * Wraps one buffered read as a Kotlin no-argument function. Each invoke reads up to buffer.length
 * bytes, stores the count in the shared IntRef and returns it, with -1 at end of stream, so
 * DownloadService's loop can test and use the count.
 */
package com.fenvobex.ncertsolutions;

import java.io.BufferedInputStream;
import java.io.IOException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

final class ReadChunkFunction extends Lambda<Integer> implements Function0<Integer> {
    final Ref.IntRef bytesRead;
    final BufferedInputStream input;
    final byte[] buffer;

    ReadChunkFunction(Ref.IntRef bytesRead, BufferedInputStream input, byte[] buffer) {
        super(0);
        this.bytesRead = bytesRead;
        this.input = input;
        this.buffer = buffer;
    }

    public final int readChunk() {
        try {
            return (bytesRead.element = input.read(buffer));
        } catch (IOException e) {
            // passes the checked exception on unchanged so the caller can tell its type
            throw rethrow(e);
        }
    }

    @Override
    public Integer invoke() {
        return readChunk();
    }

    /**
     * The cast to T is erased and unchecked, so the original exception is thrown as is without
     * being declared; the RuntimeException return type only lets callers write throw rethrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
