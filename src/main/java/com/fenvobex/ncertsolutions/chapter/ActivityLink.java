package com.fenvobex.ncertsolutions.chapter;

/**
 * The image resource and index default to 0 when a constructor leaves them out.
 */
public class ActivityLink {

    /**
     * Public, so it can be set directly as well as through the setter.
     */
    public Class targetActivity;
    private int imageResource = 0, index = 0;
    private String label;

    public ActivityLink(String label, int imageResource){
        this.label = label;
        this.imageResource = imageResource;
    }

    public ActivityLink(String label, int imageResource, int index){
        this.label = label;
        this.imageResource = imageResource;
        this.index = index;
    }

    /**
     * Only the label is kept. Path is not stored, and imageResource and index stay 0.
     */
    public ActivityLink(String label, String path) {
        this.label = label;
    }

    public Class getTargetActivity() {
        return targetActivity;
    }

    public int getIndex() {
        return index;
    }

    public int getImageResource() {
        return imageResource;
    }

    public String getLabel() {
        return label;
    }

    public void setTargetActivity(Class targetActivity) {
        this.targetActivity = targetActivity;
    }
}
