package com.fenvobex.ncertsolutions.chapter;

/**
 * Plain holder for one chapter row. Fields a constructor does not set stay null, false or 0 until
 * a setter runs.
 */
public class ChapterItem {


    private String path;
    private String label;
    private int pageCount;
    private boolean downloaded;
    private String fileName;
    private String url;
    /**
     * Starts at 0, as does progress.
     */
    private int position = 0;
    private String folder;
    private int progress = 0;
    private boolean pinned;
    private boolean available;

    public ChapterItem() {
    }

    /**
     * The flag is dropped because no field keeps it.
     */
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

    public int getPageCount() {
        return pageCount;
    }

    /**
     * Boxed from the primitive field, so it is never null.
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

    public int getPosition() {
        return position;
    }

    public String getFolder() {
        return folder;
    }

    public int getProgress() {
        return progress;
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

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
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

    public void setPosition(int position) {
        this.position = position;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
