/*
 * Holds the state of one chapter entry: where its file lives (path, folder, file name, url), its
 * download status and progress, and pinned and available flags. Callers such as Chap7Activity
 * build it through a constructor, fill it through the setters and read it back through the
 * getters. Nothing here checks or links the values, so progress, byte count, length and the
 * downloaded flag are kept only as set.
 */
package com.fenvobex.ncertsolutions.chapter;

public class ChapterItem {


    /**
     * path has no setter and comes only from a constructor; pinned has no setter either, so it
     * stays false.
     */
    private String path;
    private String label;
    private int downloadedBytes;
    private boolean downloaded;
    private String fileName;
    private String url;
    /**
     * Starts at 0, as does fileLength.
     */
    private int progressPercent = 0;
    private String folder;
    private int fileLength = 0;
    private boolean pinned;
    private boolean available;

    /**
     * Leaves path, label, fileName, url and folder null until set.
     */
    public ChapterItem() {
    }

    public void setHighlighted(boolean highlighted){
        // Not stored.
    }

    public ChapterItem(String path) {
        this.path = path;
    }

    public ChapterItem(String path, String fileName) {
        this.path = path;
        this.fileName = fileName;
    }

    public String getPath() {
        return path;
    }

    public String getLabel(){
        return label;
    }

    public int getDownloadedBytes() {
        return downloadedBytes;
    }

    /**
     * The primitive field is boxed on return, so the result is never null and callers that unbox
     * it cannot hit a null.
     */
    public Boolean isDownloaded() {
        return downloaded;
    }

    public String getFileName() {
        return fileName;
    }

    public String getUrl() {
        return url;
    }

    public int getProgressPercent() {
        return progressPercent;
    }

    public String getFolder() {
        return folder;
    }

    public int getFileLength() {
        return fileLength;
    }


    public boolean isPinned() {
        return pinned;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setDownloadedBytes(int downloadedBytes) {
        this.downloadedBytes = downloadedBytes;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setProgressPercent(int progressPercent) {
        this.progressPercent = progressPercent;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    public void setFileLength(int fileLength) {
        this.fileLength = fileLength;
    }
}
