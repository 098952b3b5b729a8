package pub.kaoyan.a502.model;

import java.io.Serializable;

/**
 * One word of the lab: its text, the root that is highlighted, its meanings and its state.
 */
public class Word implements Serializable {
    public String word;
    public String root;
    public String[] means;
    public int pics_length;
    public long lastTime;
    public boolean isStar;
    public boolean isTrashed;

    public String getMainMean() {
        return means[0];
    }

    public void setStar(boolean star) {
        isStar = star;
    }

    public void setTrashed(boolean trashed) {
        isTrashed = trashed;
    }
}
