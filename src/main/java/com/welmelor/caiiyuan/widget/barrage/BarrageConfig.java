package com.welmelor.caiiyuan.widget.barrage;

import com.welmelor.caiiyuan.bean.Barrage;

import java.util.List;

/**
 * 弹幕设置: the barrages to show and the colour of their text.
 */
public class BarrageConfig {

    private List<Barrage> barrages;
    private int textColor;

    public List<Barrage> getBarrages() {
        return barrages;
    }

    public void setBarrages(List<Barrage> barrages) {
        this.barrages = barrages;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
