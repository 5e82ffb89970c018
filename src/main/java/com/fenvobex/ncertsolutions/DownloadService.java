/*
 * Downloads one file from the URL in the starting intent into a path under the app's files
 * directory, running on IntentService's worker thread. The intent also carries a ResultReceiver, a
 * relative target path and a chapter position. After each chunk that ReadChunkFunction reads, the
 * service sends progress to that receiver under a fixed result code. On any exception it sends a
 * single bundle holding an error message instead. The loop and ReadChunkFunction share the byte
 * buffer and an IntRef that holds the last read count.
 */
package com.fenvobex.ncertsolutions;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import androidx.annotation.Nullable;

import app.strings.StringDecoder;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.util.Objects;

import kotlin.jvm.internal.Ref;

public final class DownloadService extends IntentService {

    /**
     * Code sent with every progress and error bundle; Companion.getResultCode exposes it so
     * receivers can match it.
     */
    private static final int resultCode = 8344;
    public static final Companion Companion = new Companion();

    public static final int getResultCode() {
        return DownloadService.resultCode;
    }

    public DownloadService() {
        // The name given to the superclass is used for the worker thread that runs onHandleIntent.
        super(StringDecoder.decode(6187877715679226721L));
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        Bundle bundle;

        String url = intent.getStringExtra(Constants.INSTANCE.getUrlExtraKey());

        // A missing receiver fails here with a NullPointerException before the try block, so
        // nothing is reported back.
        ResultReceiver mReceiver =
                Objects.requireNonNull(intent.getParcelableExtra(StringDecoder.decode(6187878840960658273L)));
        BufferedInputStream input1 = null;
        FileOutputStream output = null;
        try


        {
            URL URL = new URL(url);
            URLConnection connection = URL.openConnection();
            connection.connect();
            // Total byte count from the response headers, used as the denominator of the progress
            // percent.
            int fileLength = connection.getContentLength();


            // download the file
            InputStream input = connection.getInputStream();
            input1 = new BufferedInputStream(input);
            String PATH = getFilesDir().getPath();
            String filePath = intent.getStringExtra(StringDecoder.decode(6187878445823667041L));
            // The intent's relative path is joined onto the files directory and may contain
            // separators or .. segments, which the canonical check below resolves.
            PATH = new File(PATH, filePath).getPath();
            File baseDir = getFilesDir().getCanonicalFile();
            File target = new File(PATH).getCanonicalFile();
            // Both sides are canonicalised so .. segments and symlinks are resolved before
            // comparing. Requiring the trailing separator rejects sibling directories that share
            // the prefix, and rejects the files directory itself. A rejected path throws
            // FileNotFoundException, which the catch reports as that case.
            if (!target.getPath().startsWith(baseDir.getPath() + File.separator)) {
                throw new FileNotFoundException(PATH);
            }
            output = new FileOutputStream(target);

            byte[] data = new byte[1024];
            long total = 0;
            Ref.IntRef bytesRead = new Ref.IntRef();
            bytesRead.element = 0;
            // Each pass reads up to 1024 bytes into data and stores the count in bytesRead, with
            // -1 marking end of stream; an IOException from the read leaves the loop through the
            // catch below.
            while (new ReadChunkFunction(bytesRead,input1, data).invoke() != -1) {
                total += bytesRead.element;
                bundle = new Bundle();
                // total is a long, so total * 100 cannot overflow int before the division; for
                // example, 512 bytes out of 2048 gives 512 * 100 / 2048 = 25.
                bundle.putInt(Constants.INSTANCE.getChapterFolderPrefix(), (int) (total * 100 / fileLength));
                bundle.putInt(Constants.fileLengthKey, fileLength);
                bundle.putInt(Constants.downloadedBytesKey, (int) total);
                bundle.putInt(Constants.chapterPositionKey, intent.getIntExtra(Constants.chapterPositionKey,0));

                mReceiver.send(getResultCode(), bundle);

                // Only bytesRead.element bytes are written, because the final read usually fills
                // just part of the buffer.
                output.write(data, 0, bytesRead.element);
            }
            output.flush();
            output.close();
            input1.close();
        } catch (Exception e) {
            e.printStackTrace();
            bundle = new Bundle();
            bundle.putInt(Constants.chapterPositionKey, intent.getIntExtra(Constants.chapterPositionKey,0));
            // FileNotFoundException and UnknownHostException are both IOExceptions, so they are
            // tested before the IOException branch, which would otherwise give them its message.
            // Every other exception gets the last message, and all messages go under the same key.
            if (e instanceof FileNotFoundException)
                bundle.putString(StringDecoder.decode(6187878424348830561L), StringDecoder.decode(6187878407168961377L));
            else if (e instanceof UnknownHostException)
                bundle.putString(StringDecoder.decode(6187878424348830561L), StringDecoder.decode(6187878037801773921L));
            else if (e instanceof IOException)
                bundle.putString(StringDecoder.decode(6187878424348830561L), StringDecoder.decode(6187877878887983969L));
            else
                bundle.putString(StringDecoder.decode(6187878424348830561L), StringDecoder.decode(6187877805873539937L));
            mReceiver.send(getResultCode(), bundle);
        } finally {
            // A failed read, write or path check closes the streams too; a second close is harmless.
            try {
                if (output != null) output.close();
                if (input1 != null) input1.close();
            } catch (IOException ignored) {
            }
        }

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // After killing the service, the system does not recreate it unless intents are still
        // pending.
        return START_NOT_STICKY;
    }


    public static final class Companion {
        private Companion() {
        }

        /**
         * gets result code for receivers.
         *
         * @return integer value
         */
        public final int getResultCode() {
            return DownloadService.getResultCode();
        }
    }
}
