package com.fenvobex.ncertsolutions.chapter;

/**
 * Group and index default to 0 when a constructor leaves them out.
 */
public class ActivityLink {

    /**
     * Public, so it can be set directly as well as through the setter.
     */
    public Class targetActivity;
    private int group = 0, index = 0;
    private String label;

    public ActivityLink(String label, int group){
        this.label = label;
        this.group = group;
    }

    public ActivityLink(String label, int group, int index){
        this.label = label;
        this.group = group;
        this.index = index;
    }

    /**
     * Only the label is kept. Path is not stored, and group and index stay 0.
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

    public int getGroup() {
        return group;
    }

    public String getLabel() {
        return label;
    }

    public void setTargetActivity(Class targetActivity) {
        this.targetActivity = targetActivity;
    }
}
